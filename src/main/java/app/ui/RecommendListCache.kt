package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import kotlin.jvm.internal.AFwS184S0000000_10

object RecommendListCache {

    val countLazy = LazyFactory2.createLazy(AFwS184S0000000_10.`get$arr$`(604))
    val itemsLazy = LazyFactory2.createLazy(AFwS184S0000000_10.`get$arr$`(603))

    var cachedMentionItems: List<MentionDataItem>? = null

    suspend fun cacheMentionItems(items: List<MentionDataItem>?) {
        items ?: return
        cachedMentionItems = items
        CoroutineLauncher6.withContext(CoroutineDispatchers.io, MentionCacheSaveCoroutine(items, null))
    }


    fun getInitialRecommendCacheKey(): String {
        val userId = AccountProxyService.get().getAccountService().getCurrentUser()?.getUid() ?: randomUuid()
        val sb = StringBuilderUtils.toStr(
            StringBuilderUtils.newBuilder()
                .append("cache_initial_recommend_list")
                .append(userId)
        )
        return sb
    }
}
