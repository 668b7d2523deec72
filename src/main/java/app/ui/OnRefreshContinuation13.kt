/*
 * Builds one refresh page of the seller message list. The conversation fetch and the creator fetch
 * run concurrently and are both awaited, then the notice service is told the shop notice count
 * changed, conversations may be cached for IM, and title, creator item and conversations are put
 * into one list. The result is a paged result when the updated cursor reports more, otherwise a
 * plain success. The trace section opened at the start is closed just before returning.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.SellerMessageListViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.notice.NoticeDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.notice.INoticeDependencyService

suspend fun CoroutineContextHolder.onRefreshContinuation13(viewModel: SellerMessageListViewModel): Any? {
    TraceLogger.begin("SellerMessageListViewModel@16a7.onRefresh\$2")
    val cursor = SellerMessageCursor(8)
    val refreshLimitConfig = viewModel.refreshLimitConfig
    // Both requests are started before either result is awaited
    val messagesDeferred: Deferred4 = CoroutineLauncher6.launchAsync(this, block = ConversationInfoListAsyncTask(refreshLimitConfig, viewModel, cursor))
    val creatorDeferred: PendingResult = CoroutineLauncher6.launchAsync(this, block = CreatorAsyncFetchJob())
    // A null result is allowed and is treated like an empty list below.
    val rawList = messagesDeferred.await() as List<*>?
    val creatorItem = creatorDeferred.await() as ConversationItemData?
    val useMonsterPlugin = EcomSaasSwitchGate.isEnabled()
    var emptyFlag = 0
    val service: IECommerceHostService?
    if (useMonsterPlugin) {
        ServiceLocator9.ensureInitialized()
        // The time is taken just before the plugin lookup and reported together with whether a
        // service was found.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        service = NoticeDependencyService.createINoticeDependencyServicebyMonsterPlugin(false)
        val found = service != null
        EcomSaasReporter.reportServiceLookup(elapsedRealtime, 1, INoticeDependencyService::class.java.name, service?.javaClass?.name, found)
    } else {
        ServiceLocator9.ensureInitialized()
        service = ServiceLocator9.locator.get(INoticeDependencyService::class.java)
    }
    (service as INoticeDependencyService?)?.sendShopNoticeCountChangeEvent()
    val items = ArrayList<Any?>()
    // Null or empty raw lists skip conversion; filtering may still leave an empty list, which is
    // handled below the same as null.
    val conversations: List<*>? = if (rawList != null && !rawList.isEmpty()) {
        SellerMessageListViewModel.filterItems(viewModel.convertItems(rawList))
    } else {
        null
    }
    if (PigeonSdkSwitch.isEnabled() && conversations != null) {
        // Cache the conversations whose role is 1
        val sellerConversations = ArrayList<SellerConversationItem>()
        for (item in conversations) {
            // Every filtered item must be a SellerConversationItem, otherwise this cast throws.
            val conversation = item as SellerConversationItem
            if (conversation.role == 1) {
                sellerConversations.add(conversation)
            }
        }
        for (conversation in sellerConversations) {
            val clickUrl = conversation.clickUrl
            val cacheKey = SellerImCache.normalizeKey(clickUrl)
            val idText = conversation.id.toString()
            SellerImCache.store.put(SellerImCache.buildCacheKey(cacheKey), idText)
            val messageKey = SellerImCache.normalizeKey(conversation.clickUrl)
            // Missing messages are saved as an empty list.
            val messages = conversation.messages ?: EmptyList2
            SellerImCache.saveMessages(messageKey, SellerMessageMapper.extractBuyerId(conversation.clickUrl), messages)
        }
    }
    if (conversations == null || conversations.isEmpty()) {
        emptyFlag = 1
    }
    if (emptyFlag == 0) {
        if (viewModel.showTitle) {
            items.add(TitleItem(AppContextHolder.get().getString(com.ss.android.ugc.tiktok.lite.R.string.hux)))
        }
        if (creatorItem != null) {
            items.add(creatorItem)
        }
        // Conversations is non-null here because emptyFlag stays 0 only when it is non-empty; e.g.
        // a title, a creator and 3 conversations give 5 items.
        items.addAll(conversations!!)
    } else if (creatorItem != null) {
        val model = viewModel
        if (model.showTitle) {
            items.add(TitleItem(AppContextHolder.get().getString(com.ss.android.ugc.tiktok.lite.R.string.hux)))
            items.add(creatorItem)
        } else {
            // No conversations and no title: open the creator item's link directly
            val redirectUrl = creatorItem.redirectUrl
            if (redirectUrl != null) {
                // If the activity is gone, nothing opens and the returned list stays empty.
                val activity: Activity? = model.activityRef?.get()
                if (activity != null) {
                    RedirectReporter.report("redirect")
                    SmartRouter.buildRoute(activity, redirectUrl).open()
                    activity.finish()
                }
            }
        }
    }
    // The cursor advances from the raw, unfiltered list, not from the assembled items.
    val updatedCursor = SellerMessageListViewModel.updateCursor(cursor, rawList)
    val result: Any? = if (updatedCursor.hasNext) {
        MixResultFactory.createWithDefaults(ApiResult.companion, null, updatedCursor, items)
    } else {
        SuccessResult5(items)
    }
    TraceLogger.end("SellerMessageListViewModel@16a7.onRefresh\$2")
    return result
}
