/*
 * Refreshes chat bubble data after login. It optionally calls fetchIds for the current uid, reads
 * the current bubble ID, and preloads resources for the scene that fits. It then caches the bubble
 * style and stores the ID. The steps run in this order because preloading, caching and storing all
 * depend on the fetched ID.
 */
package app.ui

import com.ss.android.ugc.aweme.ChatCustomizeHelper
import com.ss.android.ugc.aweme.experiment.ChatCustomizePreloadLogicSetting
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.utils.IChatCustomizeResourceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * RefreshDataOnLogin
 * 1. 获取当前气泡配置
 * 2. 预加载气泡资源
 */
suspend fun ChatCustomizeHelper.refreshDataOnLogin(
    scope: CoroutineScope,
    currentUid: String,
    isInboxEnterFirstLoad: Boolean
) {
    // 1. 预取基础数据
    if (ChatCustomizePreloadLogicSetting.getSetting().enablePrefetchCurrentBubble > 0){
        IMContactApi.getInstance().bizService().fetchIds("im_login", listOf(currentUid), true, false, false);
    }
    // Returns before the bubble fetch if the scope was cancelled during the prefetch.
    if (!scope.coroutineContext.isActive) return

    // 2. 获取当前气泡数据
    val currentBubbleId = fetchBubbleId()

    // 3. 获取气泡资源
    if (currentBubbleId != null) {
        if (isInboxEnterFirstLoad) {
            // On first inbox entry, the inbox-scene preload runs only when its setting is above 0
            // and a preload is pending. Otherwise the generic preload runs.
            if (ChatCustomizePreloadLogicSetting.getSetting().enablePreloadOnInboxFirstLoad > 0 && isPreloadPending){
                 IChatCustomizeResourceHelper.getInstance()?.preloadResources(BubblePreloadScene.INBOX_ENTER, currentBubbleId)
            }else{
               preloadBubbleResources()
            }
        } else {
            IChatCustomizeResourceHelper.getInstance()?.preloadResources(BubblePreloadScene.APP_START, currentBubbleId)
        }
    } else {
        preloadBubbleResources()
    }

    // 4. 更新缓存状态
    currentBubbleStyle = IChatCustomizeResourceHelper.getInstance()?.getBubbleStyle(currentBubbleId)
    // A null ID erases the stored value instead of keeping a stale one.
    LastBubbleIdStore.setLastBubbleId(currentBubbleId)
}
