package app.ui

import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentRoomDatabase
import kotlin.jvm.internal.AFwS181S0000000_7

class AlbumAiContentRepository2 {

    val databaseLazy: DeferredValue2 = LazyFactory2.of(AFwS181S0000000_7.`get$arr$`(279))

    fun getDao(): AiSelfContentRepository {
        val factory = databaseLazy.value as UserScopedCache2
        val db = factory.get() as AlbumAiContentRoomDatabase
        return db.aiContentDao()
    }

    @Synchronized
    fun getAll(): List<AlbumAiContent> {
        return getDao().getAll()
    }

    @Synchronized
    fun getCount(): Int {
        return getDao().count()
    }

    @Synchronized
    fun insert(aiContent: AlbumAiContent) {
        getDao().insert(aiContent)
    }

    @Synchronized
    fun getLimit(limit: Int): List<AlbumAiContent> {
        return getDao().queryLimit(limit)
    }

    @Synchronized
    fun searchByKeyword(keyword: String): List<AlbumAiContent> {
        return getDao().queryByFragmentIds(keyword)
    }

    @Synchronized
    fun findByDraftId(draftId: String): List<AlbumAiContent> {
        return getDao().queryByDraftId(draftId)
    }
}
