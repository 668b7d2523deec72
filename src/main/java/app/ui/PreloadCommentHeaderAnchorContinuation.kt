/*
 * Prefetches comment header anchor layouts for a video ahead of display. With the refactor gate
 * on, it picks a component through CommentTopBarManager and caches that choice per item id. Under
 * the mode-one gate it then prefetches that component's custom or default layout and stops.
 * Otherwise it matches a recent cached item and prefetches that item's layout. If the item's scene
 * maps to biz types found both in settings and in the video's components, it also prefetches the
 * default layout. Every return ends the trace section begun at the start.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.comment.api.ICommentTopBarImplementService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponent

suspend fun preloadCommentHeaderAnchor(
        c: HostActivity?,
        aweme: Aweme?,
        enterFrom: String,
        feedParam: FeedParam?
) {
    TraceSection.begin("CommentHeaderAnchorManager@271c.preloadCommentHeaderAnchor\$3")
    var layoutId = com.ss.android.ugc.tiktok.lite.R.layout.ae5
    // Resolved up front only when the preload context setting is on; otherwise each branch below
    // resolves it when needed.
    val hostContext: Context? = if (PreloadContextSetting.enabledFlag && c != null) ContextResolver.resolveContext(c) else null
    if (CommentTopBarRefactorGate.isEnabled()) {
        val component: CommentTopBarComponent? = CommentTopBarManager.findAvailableComponent(c, aweme, enterFrom, feedParam)
        val bizType: Int? = component?.bizType
        // Stores -1 when no component is available, so later lookups see "evaluated, none found".
        CommentTopBarManager.cacheResult(aweme, bizType, true)
        if (SettingModeOneGate.isModeOneAndAllowed()) {
            if (component != null) {
                val bizType2: Int? = component.bizType
                var delegate: ICommentTopBarImplementService? = null
                if (bizType2 != null) {
                    delegate = CommentTopBarDelegate.resolveService(bizType2)
                }
                val customLayout = delegate?.getCustomizeTopBarViewLayout(aweme)
                var context: Context? = hostContext
                if (context == null && c != null) {
                    context = ContextResolver.resolveContext(c)
                }
                if (customLayout != null) {
                    layoutId = customLayout
                }
                // releaseView runs only for layouts that isPreloaded reports as not yet preloaded;
                // the same guard repeats below.
                if (!PageLayoutPrefetcher.isPreloaded(layoutId, context)) {
                    PageLayoutPrefetcher.releaseView(layoutId, context)
                }
            }
            TraceSection.end("CommentHeaderAnchorManager@271c.preloadCommentHeaderAnchor\$3")
            return
        }
    }
    // With the gate on but mode-one off, control reaches here after the local result was already
    // cached.
    val cachedItem = RecentItemCache.itemCache.find { it.matches(aweme, feedParam, enterFrom) }
    if (cachedItem == null) {
        TraceSection.end("CommentHeaderAnchorManager@271c.preloadCommentHeaderAnchor\$3")
        return
    }
    RecentItemCache.cacheItem(aweme?.getAid(), cachedItem)
    val cardLayoutType = cachedItem.getLayoutId(aweme)
    if (cardLayoutType != null) {
        var context2: Context? = hostContext
        if (context2 == null && c != null) {
            context2 = ContextResolver.resolveContext(c)
        }
        if (!PageLayoutPrefetcher.isPreloaded(cardLayoutType, context2)) {
            PageLayoutPrefetcher.releaseView(cardLayoutType, context2)
        }
    }
    val preloadScene = cachedItem.getScene()
    if (!CommentTopBarRefactorGate.isEnabled()) {
        TraceSection.end("CommentHeaderAnchorManager@271c.preloadCommentHeaderAnchor\$3")
        return
    }
    val presets = CommentTopBarManager.getBizTypesForKey(preloadScene)
    // Stops when the scene has no key mapping or none of its biz types is configured in settings.
    if (presets == null || !CommentTopBarBizHolder.hasMatchingBizType(presets)) {
        TraceSection.end("CommentHeaderAnchorManager@271c.preloadCommentHeaderAnchor\$3")
        return
    }
    val filteredPresets = CommentTopBarManager.getComponents(aweme)?.filter { 
        presets.contains(it.bizType) 
    }
    if (CollectionChecks.isNotEmpty(filteredPresets)) {
        var context3: Context? = hostContext
        if (context3 == null && c != null) {
            context3 = ContextResolver.resolveContext(c)
        }
        if (!PageLayoutPrefetcher.isPreloaded(com.ss.android.ugc.tiktok.lite.R.layout.ae5, context3)) {
            PageLayoutPrefetcher.releaseView(com.ss.android.ugc.tiktok.lite.R.layout.ae5, context3)
        }
    }
    TraceSection.end("CommentHeaderAnchorManager@271c.preloadCommentHeaderAnchor\$3")
}
