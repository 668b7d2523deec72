/*
 * Runs one of six small tasks on a shared Runnable, picked by taskIndex. payload is cast to the
 * type each task needs: Aweme, PoiDetailSlashFragment, KeyboardStateController, or one of two POI
 * holder types. The userId string serves as the entry source, a navigation target, tooltip
 * listener content, or a URL, depending on the task. run() sends every call through a companion
 * wrapper that traces the task and rethrows any throwable that ExceptionFilter does not suppress.
 */
package Y

import X.AbilityRegistry
import X.AbilityScope
import X.AvatarEntryRegistry
import X.EventTracker43
import X.ExceptionFilter
import X.KeyboardStateController
import X.MapUtils6
import X.ParamsBuilder
import X.PoiLogHelper
import X.PoiThirdPartyHolder
import X.PoiThirdPartyHolderV2
import X.PoiUtils2
import X.PopupPosition4
import X.StoryLogger
import X.StringBuilderUtils
import X.TooltipBuilder2
import X.TraceLogger
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import com.ss.android.ugc.aweme.slash.component.navigation.QuickNavigationContext
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS100S1000000_22

open class ARunnableS25S1100000_22(
    @JvmField var payload: Any?,
    @JvmField var userId: String?,
    @JvmField val taskIndex: Int
) : Runnable {

    fun logMetaPoiShow() {
        val aweme = payload as Aweme
        // The event is logged only when POI info can be built. userId is used both to build it and
        // as enter_from.
        val poiInfo = PoiUtils2.buildPoiInfo(aweme, "meta_info", userId)
        if (poiInfo != null) {
            val params = ParamsBuilder()
            params.putSanitized("enter_from", userId)
            params.putSanitized("enter_method", "meta_poi")
            PoiLogHelper.putShowFields(params, aweme)
            params.putSanitized("poi_id", poiInfo.poiId)
            // Collect info is added after poi_id, and the full params map is passed to the
            // tracker.
            MapUtils6.putCollectInfo(params, poiInfo.collectInfo)
            EventTracker43.trackEventAll("meta_poi_show", params.params)
        }
    }

    fun scrollToTargetComponent() {
        val fragment = payload as PoiDetailSlashFragment
        val targetDid = userId
        // runCatching swallows any failure in the lookup or in updateIndex, and the index then
        // stays unchanged.
        runCatching {
            val navContext = AbilityRegistry.getAbility(
                AbilityScope.forFragment(fragment, null),
                QuickNavigationContext::class.java,
                null
            )
            val target = navContext?.resolveTarget(targetDid)
            // The index falls back to 0 when there is no navigation context, no target, or the
            // target cannot be selected. Example: a selectable target at index 3 scrolls to 3, and
            // an unselectable one scrolls to 0.
            fragment.updateIndex(
                targetDid,
                if (navContext != null && target != null && target.isSelectable) target.targetIndex else 0
            )
        }
    }

    fun showStickerTip() {
        val helper = payload as KeyboardStateController
        // Returns without a tooltip when the icon is detached from a parent or has no context.
        if (helper.iconView?.parent == null || helper.iconView?.context == null) {
            return
        }
        val content = userId
        val tooltip = TooltipBuilder2(helper.iconView!!.context)
        tooltip.config.anchorView = helper.iconView
        tooltip.config.position = PopupPosition4.TOP
        tooltip.setTextRes(R.string.sz7)
        // The tooltip stays for 5000 ms, which is five seconds.
        tooltip.config.duration = 5000L
        tooltip.setListener(AwS100S1000000_22(content, 7))
        // The tooltip is stored on the helper before it is shown, so the helper holds the instance
        // on screen.
        helper.tooltip = tooltip
        tooltip.build().show()
    }

    private fun setPoiThirdPartyUrl() {
        val holder = payload as PoiThirdPartyHolder
        // A null userId is sent as an empty string, not skipped.
        holder.viewModel?.urlLiveData?.setValue(userId ?: "")
    }

    private fun setPoiThirdPartyUrlV2() {
        val nextUrl = userId ?: ""
        // These two values are dropped before the cast, so they never reach the LiveData, and the
        // payload cast does not run for them.
        if (nextUrl == "aweme://webview" || nextUrl == "about:blank") {
            return
        }
        val holder = payload as PoiThirdPartyHolderV2
        holder.viewModel?.urlLiveData?.setValue(nextUrl)
    }

    fun dispatchUserStoryUpdate() {
        // The identity hash tells apart Aweme instances that may be equal for the same user.
        // payload must be an Aweme, or the cast throws before anything is logged.
        val message = StringBuilderUtils.build(
            StringBuilderUtils.obtain()
                .append("dispatching update: uid: ")
                .append(userId)
                .append(", aweme instance: ")
                .append(System.identityHashCode(payload as Aweme))
        )
        StoryLogger.log("AvatarEntryManager", message)
        // Listeners registered for this user first, then the wildcard ones.
        AvatarEntryRegistry.listeners[userId]?.forEach { it.onUpdated() }
        // Wildcard listeners are notified for every user, after the listeners registered for that
        // user.
        AvatarEntryRegistry.listeners["*"]?.forEach { it.onUpdated() }
    }

    final override fun run() {
        // Any taskIndex outside 0 to 5 makes run() do nothing.
        when (taskIndex) {
            0 -> runLogMetaPoiShow(this)
            1 -> runScrollToTargetComponent(this)
            2 -> runShowStickerTip(this)
            3 -> runSetPoiThirdPartyUrl(this)
            4 -> runSetPoiThirdPartyUrlV2(this)
            5 -> runDispatchUserStoryUpdate(this)
        }
    }

    override fun toString(): String = buildString { append(taskIndex); append("_") }.toString() + super.toString()

    companion object {
        @JvmStatic
        fun runLogMetaPoiShow(task: ARunnableS25S1100000_22) {
            TraceLogger.beginSection("PoiMetaInfoComponent@d6f.notifyDecisionDone$1")
            try {
                task.logMetaPoiShow()
            } catch (e: Throwable) {
                // A suppressed throwable lets the trace section close. A rethrown one skips
                // endSection.
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("PoiMetaInfoComponent@d6f.notifyDecisionDone$1")
        }

        @JvmStatic
        fun runScrollToTargetComponent(task: ARunnableS25S1100000_22) {
            TraceLogger.beginSection("PoiDetailSlashFragment@9df6.handleScrollToTargetComponent$1")
            try {
                task.scrollToTargetComponent()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("PoiDetailSlashFragment@9df6.handleScrollToTargetComponent$1")
        }

        @JvmStatic
        fun runShowStickerTip(task: ARunnableS25S1100000_22) {
            TraceLogger.beginSection("CommentStickerHelper@4015.tryShowStickerTip$1")
            try {
                task.showStickerTip()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("CommentStickerHelper@4015.tryShowStickerTip$1")
        }

        @JvmStatic
        fun runSetPoiThirdPartyUrl(task: ARunnableS25S1100000_22) {
            // The wrapper calls the private setter, so the setter is reached only through run()
            // with taskIndex 3.
            TraceLogger.beginSection("PoiThirdPartySccHandler@7008.addCustomClient$1\$shouldInterceptRequest$1")
            try {
                task.setPoiThirdPartyUrl()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("PoiThirdPartySccHandler@7008.addCustomClient$1\$shouldInterceptRequest$1")
        }

        @JvmStatic
        fun runSetPoiThirdPartyUrlV2(task: ARunnableS25S1100000_22) {
            TraceLogger.beginSection("PoiThirdPartySccHandlerV2@666e.addCustomClient$1\$shouldInterceptRequest$1")
            try {
                task.setPoiThirdPartyUrlV2()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("PoiThirdPartySccHandlerV2@666e.addCustomClient$1\$shouldInterceptRequest$1")
        }

        @JvmStatic
        fun runDispatchUserStoryUpdate(task: ARunnableS25S1100000_22) {
            TraceLogger.beginSection("AvatarEntryManager@5541.notifyUserStoryUpdated$1")
            try {
                task.dispatchUserStoryUpdate()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("AvatarEntryManager@5541.notifyUserStoryUpdated$1")
        }
    }
}
