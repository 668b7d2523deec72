/*
 * Bundles nine deferred jobs into one Runnable, and taskId picks which job runs, while the untyped
 * first, second and key fields carry that job's arguments. run hands off to a static runner in the
 * companion, which wraps the work in TraceLogger.begin/end under a matching label. Every runner
 * except the profile-page one catches throwables, drops those ExceptionFilter calls ignorable and
 * rethrows the rest. Each runner casts first and second to the types its job expects, so whoever
 * builds an instance must pair the taskId with matching argument types or a cast fails. Four jobs
 * read those fields through instance methods: the pay notification, avatar preload, search bubble
 * and tab-exit report.
 */
package Y

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.ui.AdSessionController
import app.ui.AvatarMode
import app.ui.CashierEventReporter
import app.ui.CashierLogger
import app.ui.CashierPayHandler
import app.ui.CustomDotType
import app.ui.EcomSearchServiceProvider
import app.ui.EventTracker43
import app.ui.ExceptionFilter
import app.ui.ImagePriority
import app.ui.ImageRequestFactory
import app.ui.ImageUrlModelsKt
import app.ui.PayResultQuery
import app.ui.PhotoImageLightenHolder
import app.ui.PhotoSizeMode
import app.ui.Result2
import app.ui.ResultFailure
import app.ui.RootNode
import app.ui.SchemaOpener2
import app.ui.ShopTabReachReqExtraBodyParams
import app.ui.SidebarHelper
import app.ui.StoryAvatarPresenter
import app.ui.StringBuilderUtils
import app.ui.TabStaytimeInfo
import app.ui.TraceLogger
import app.ui.ViewUtils5
import app.ui.WhiteScreenConfigHolder
import com.bytedance.pipo.stellar.base.fragment.StellarViewAssem
import com.bytedance.pipo.stellar.base.model.StellarTooltipDO
import com.ss.android.ugc.aweme.ecommerce.mall.MallServiceManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.panel.bubble.EcomSearchMallBubbleComponent
import org.json.JSONObject

/** Runs one of several deferred tasks, selected by [taskId]. */
open class ARunnableS26S1200000_25(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var key: String?,
    @JvmField val taskId: Int,
) : Runnable {

    /**
     * A taskId outside 0..8 matches no branch, so run returns without doing anything.
     */
    final override fun run() {
        when (taskId) {
            0 -> runNotifyPaySucceeded(this)
            1 -> runPreloadAvatar(this)
            2 -> runToProfilePage(this)
            3 -> runComputeAvatarMode(this)
            4 -> runSwitchNode(this)
            5 -> runTriggerSearchBubble(this)
            6 -> runShowTooltipFirst(this)
            7 -> runShowTooltipSecond(this)
            8 -> runReportTabExit(this)
        }
    }

    /**
     * Putting taskId in front lets logs tell apart instances of this one class; for example, task
     * 3 prints as "3_" followed by the default Object string.
     */
    override fun toString(): String = taskId.toString() + "_" + super.toString()

    companion object {
        @JvmStatic fun runNotifyPaySucceeded(instance: ARunnableS26S1200000_25) {
            TraceLogger.begin("CashierPayHelper@4352.startQueryPayResult\$queryCallback\$1\$onSuccess\$notifyJob\$1")
            try { instance.notifyPaySucceeded() } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("CashierPayHelper@4352.startQueryPayResult\$queryCallback\$1\$onSuccess\$notifyJob\$1")
        }
        @JvmStatic fun runPreloadAvatar(instance: ARunnableS26S1200000_25) {
            TraceLogger.begin("LightenHelper@f2a4.lightenPreloadDMAvatar\$1")
            try { instance.preloadAvatar() } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("LightenHelper@f2a4.lightenPreloadDMAvatar\$1")
        }
        // This runner has no try/catch, so a failed cast or a throw from toProfilePage escapes and
        // the end trace marker is never written.
        @JvmStatic fun runToProfilePage(instance: ARunnableS26S1200000_25) {
            val helper = instance.first as SidebarHelper
            val aweme = instance.second as Aweme
            TraceLogger.begin("ScrollSwitchHelper@a185.toProfilePage\$1L")
            helper.toProfilePage(aweme, instance.key)
            TraceLogger.end("ScrollSwitchHelper@a185.toProfilePage\$1L")
        }
        @JvmStatic fun runComputeAvatarMode(instance: ARunnableS26S1200000_25) {
            TraceLogger.begin("SocialAvatarEntry@9232.computeAndSetAvatarMode\$1")
            try {
                val presenter = instance.first as StoryAvatarPresenter
                // Skips delivery once the owner's lifecycle has reached DESTROYED, so a post that
                // arrives after teardown touches nothing.
                if (presenter.owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    // key holds the uid the mode was computed for, and second holds the
                    // AvatarMode, which is delivered only if the presenter still shows that same
                    // user and has a callback set.
                    if (presenter.user?.getUid() == instance.key) presenter.callback?.invoke(instance.second as AvatarMode)
                }
            } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("SocialAvatarEntry@9232.computeAndSetAvatarMode\$1")
        }
        @JvmStatic fun runSwitchNode(instance: ARunnableS26S1200000_25) {
            TraceLogger.begin("RootNode@4e6.switchNode\$1")
            try {
                // second must be a Bundle, and a missing isSmoothScroll entry means a non-smooth
                // switch.
                val smooth = (instance.second as Bundle).getBoolean("isSmoothScroll", false)
                AdSessionController.from((instance.first as RootNode).fragmentHost).switchTo(instance.key, smooth)
            } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("RootNode@4e6.switchNode\$1")
        }
        @JvmStatic fun runTriggerSearchBubble(instance: ARunnableS26S1200000_25) {
            TraceLogger.begin("EcomSearchMallBubbleComponent@785d.addVideoPlayObserver\$1\$1\$1\$1")
            try { instance.triggerSearchBubble() } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("EcomSearchMallBubbleComponent@785d.addVideoPlayObserver\$1\$1\$1\$1")
        }
        // This runner and the next do the same work and differ only in their trace labels, with
        // key and the StellarTooltipDO in second passed through to showTooltip.
        @JvmStatic fun runShowTooltipFirst(instance: ARunnableS26S1200000_25) {
            TraceLogger.begin("StellarViewAssem@2ca3.showToolTip\$1\$1")
            try { (instance.first as StellarViewAssem).showTooltip(instance.key, instance.second as StellarTooltipDO) } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("StellarViewAssem@2ca3.showToolTip\$1\$1")
        }
        @JvmStatic fun runShowTooltipSecond(instance: ARunnableS26S1200000_25) {
            TraceLogger.begin("StellarViewAssem@2ca3.showToolTip\$1\$2\$1")
            try { (instance.first as StellarViewAssem).showTooltip(instance.key, instance.second as StellarTooltipDO) } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("StellarViewAssem@2ca3.showToolTip\$1\$2\$1")
        }
        @JvmStatic fun runReportTabExit(instance: ARunnableS26S1200000_25) {
            TraceLogger.begin("TabStaytimeMobHelper@a44.enterTab\$1\$1")
            try { instance.reportTabExit() } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("TabStaytimeMobHelper@a44.enterTab\$1\$1")
        }
    }

    /**
     * Returns early, logging only, when the session for the handler's cashierKey was canceled.
     * Otherwise it fires the status callback, finishes the PayResultQuery in second, broadcasts
     * success, removes the key from reportedKeys and closes the session named by the key's string
     * form. key serves only as a log prefix.
     */
    @JvmName("notifyPaySucceeded") fun notifyPaySucceeded() {
        if (CashierEventReporter.isCanceled((first as CashierPayHandler).cashierKey)) {
            CashierLogger.get("Cashier").log(4, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(key).append(" return due to canceled")))
            return
        }
        CashierLogger.get("Cashier").log(4, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(key).append(" notify pay succ")))
        (first as CashierPayHandler).statusCallback?.onPaySuccess()
        val cashierKey = (first as CashierPayHandler).cashierKey
        (second as PayResultQuery).finishQuery(cashierKey)
        CashierEventReporter.notifyPaySuccess((first as CashierPayHandler).cashierKey)
        CashierEventReporter.reportedKeys.remove((first as CashierPayHandler).cashierKey)
        SchemaOpener2.closeSession((first as CashierPayHandler).cashierKey.toString())
    }

    /**
     * Builds an image request for the URL in key, with first as the Context and second as the
     * ImagePriority.
     */
    @JvmName("preloadAvatar") fun preloadAvatar() {
        val builder = ImageRequestFactory.newRequest(ImageUrlModelsKt.toUrlModel(key))
        builder.context = first as Context
        builder.priority = second as ImagePriority
        // The explore-feed cache check comes first and wins over the photo-mode one. When neither
        // flag is on, the builder keeps whatever cache settings newRequest gave it.
        if (WhiteScreenConfigHolder.isExploreFeedCacheEnabled()) {
            builder.cacheStrategy = PhotoSizeMode.CUSTOM
            builder.cacheKey = "explore_feed_image_cache"
        } else if (PhotoImageLightenHolder.isPhotoModeCacheEnabled()) {
            builder.cacheStrategy = PhotoSizeMode.CUSTOM
            builder.cacheKey = "photomode_image_cache_v2"
        }
        // When prefetch is enabled the request is prefetched, and otherwise it is submitted.
        if (WhiteScreenConfigHolder.isPrefetchEnabled()) builder.prefetch() else builder.submit()
    }

    /**
     * first is the Aweme being checked, second is the bubble component that records the outcome,
     * and key identifies the video in both the event and the request.
     */
    @JvmName("triggerSearchBubble") fun triggerSearchBubble() {
        if (EcomSearchServiceProvider.getEcomSearchService().canShowTabSearchBubble(first as Aweme, true, true)) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("trigger request ").append(key).append(", enableAfterFeedVideoBubble true"))
            (second as EcomSearchMallBubbleComponent).reportBubbleEvent("request", key, "")
            // If getShopIconService returns null, no binding is requested. The extra params carry
            // a JSON string such as {"after_video_gid":"<key>"}.
            MallServiceManager.getInstance().getShopIconService()?.bindShopIcon(CustomDotType.FEED_VIDEO_SEARCH, ShopTabReachReqExtraBodyParams(ViewUtils5.toJsonString(JSONObject().apply { put("after_video_gid", key) })), null)
        } else {
            // On failure the reason reported is the fixed string "feedbar&commentTop avoid".
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(key).append(" EVENT_ON_PLAYING canShowTabSearchBubble failed"))
            (second as EcomSearchMallBubbleComponent).reportBubbleEvent("fail", key, "feedbar&commentTop avoid")
        }
    }

    /**
     * first is the tab being left and second the tab being entered. Both inner puts and the final
     * track call act on the same JSONObject, so if a put throws partway, the event is still
     * tracked, carrying only the fields added before the failure.
     */
    @JvmName("reportTabExit") fun reportTabExit() {
        JSONObject().run {
            val f = first as TabStaytimeInfo
            val curPage = key
            val s = second as TabStaytimeInfo
            try {
                Result2.constructor_impl(run {
                    put("tab_name", f.tabName)
                    put("tab_location", f.tabLocation)
                    // A null or empty key is reported as "unknown_page".
                    put("page_name", if (curPage.isNullOrEmpty()) "unknown_page" else curPage)
                    put("enter_from", f.enterFrom)
                    put("enter_method", f.enterMethod)
                    // Milliseconds since the tab was entered; for example, an enterTime of 10000
                    // read at 13500 gives 3500.
                    put("duration", System.currentTimeMillis() - f.enterTime)
                    put("to_tab_name", s.tabName)
                    put("to_tab_location", s.tabLocation)
                })
            } catch (e: Throwable) {
                Result2.constructor_impl(ResultFailure(e))
            }
            EventTracker43.trackEventJson("ttinfra_tab_exit", this)
        }
    }
}
