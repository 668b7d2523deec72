/*
 * Handles photo-mode image text, whose translation is never requested remotely: translateRemote
 * reports success at once and emits true. The item id is the image's major language from its
 * translation info, or empty when absent. The object keeps its own lazily created CacheRepo.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

object PhotoTextRepo : RealtimePerfTracker() {
    val TAG = PhotoTextRepo::class.java.simpleName

    private val repo by lazy {
        CacheRepo(64, false)
    }

    override fun getItemType(item: Any?): TranslationItemType {
        return TranslationItemType.PHOTO_TEXT
    }

    override fun getItemId(item: Any?): String {
        // The cast throws for a null item; any missing link in the chain gives an empty id.
        return (item as Aweme).photoModeImageInfo?.translationInfo?.iamgeMajorLanguage ?: ""
    }

    override fun getLogTag(): String {
        return TAG
    }

    override fun getCacheRepo(): CacheRepo {
        return repo
    }

    override fun translateRemote(
        item: Any?,
        listener: TranslationListener?,
        target: String,
        prefetchListener: TranslationPrefetchListener?,
        authToken: String?
    ): Observable<Boolean> {
        // image text is not fetched remotely, success is reported directly
        val itemType = getItemType(null)

        // No size is known, so null is passed.
        onTranslationSuccess(
            itemType,
            listener,
            null
        )
        return Observable.just(true)
    }
}
