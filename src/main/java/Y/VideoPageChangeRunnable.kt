/*
 * Runs one of two deferred tasks, chosen by taskIndex: reacting to a shop-tab video page change,
 * or scrolling a friends photo list so an anchor view lines up with the detail bottom bar. Both
 * use the same TraceLogger bracket and ExceptionFilter rethrow rule, casting owner and target for
 * the chosen task. The page-change path does exactly one thing, in this priority: clear a one-shot
 * reach flag, request a reach config refetch, or send a trigger-request reach event. The alignment
 * path compares the screen positions of both views and turns their offset into a nestedScrollBy
 * distance.
 */
package Y

import X.AlignModeHolder
import X.AppContextHolder
import X.CustomDotType
import X.ErrorReporter22
import X.EventType14
import X.ExceptionFilter
import X.IconEventKey
import X.IconFailReason
import X.Logger16
import X.MallBubbleTracker
import X.Result2
import X.ResultFailure
import X.StringBuilderUtils
import X.SubAwemeEvent
import X.TraceLogger
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3DetailBridgeAssem
import java.util.concurrent.CancellationException

/**
 * owner and target must match the chosen task. fromResume is passed to the config request in one
 * task and decides whether the scroll may be skipped in the other.
 */
class VideoPageChangeRunnable(var owner: Any?, var target: Any?, var fromResume: Boolean, val taskIndex: Int) : Runnable {
  override fun run() {
    when (taskIndex) {
      0 -> runHandleVideoPageChange()
      1 -> runAlignDetailToAnchor()
    }
  }

  fun runHandleVideoPageChange() {
    TraceLogger.begin("CustomDotVMV2@ba3d.handleVideoPageChangeEvent\$1")
    try {
      handleVideoPageChange()
    } catch (e: Throwable) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e
      }
    }
    TraceLogger.end("CustomDotVMV2@ba3d.handleVideoPageChangeEvent\$1")
  }

  fun runAlignDetailToAnchor() {
    TraceLogger.begin("FriendsV3DetailBridgeAssem@a28a.navigateToDetail\$2")
    try {
      alignDetailToAnchor()
    } catch (e: Throwable) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e
      }
    }
    TraceLogger.end("FriendsV3DetailBridgeAssem@a28a.navigateToDetail\$2")
  }

  fun handleVideoPageChange() {
    val customDotVMV2 = owner as CustomDotVMV2
    val subAwemeEvent = target as SubAwemeEvent
    // Debuggable and non-debuggable runs make the same decisions. Only the non-debuggable branch
    // catches failures and reports them to ErrorReporter22; in a debuggable run an exception goes
    // on to runHandleVideoPageChange's filter.
    if (AppContextHolder.isDebuggable()) {
      Logger16.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ShopTab VideoPageChange aid: ").append(customDotVMV2.currentAweme?.aid).append(" isFromPageResume: ").append(subAwemeEvent.isFromPageResume)))
      // isReachEnabled works as a one-shot flag. The first page change after it is set clears it
      // and sends a trigger-request event without checking for a refetch.
      if (customDotVMV2.isReachEnabled) {
        customDotVMV2.isReachEnabled = false
        MallBubbleTracker.sendShopTabReach(EventType14.TRIGGER_REQUEST, IconEventKey.HOME_TAB_VIDEO_CHANGE, false, null)
        return
      }
      Logger16.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ShopTab VideoPageChange aid: ").append(customDotVMV2.currentAweme?.aid).append(" isFromPageResume: ").append(subAwemeEvent.isFromPageResume)))
      // A config refetch replaces the trigger event only when all four hold: not on an ads page, a
      // fetch is pending, the last failure was an ads video showing, and it is outside the freeze
      // time.
      if (customDotVMV2.isNotAdsPage() && customDotVMV2.reachConfig.needFetch && customDotVMV2.reachConfig.lastReachFailReason == IconFailReason.HOME_TAB_ADSVIDEO_SHOWING.value && !customDotVMV2.isInFreezeTime) {
        customDotVMV2.requestReachConfigTraceBack(fromResume, CustomDotType.HOME_TAB_VIDEO_CHANGE, null, null)
        return
      }
      MallBubbleTracker.sendShopTabReach(EventType14.TRIGGER_REQUEST, IconEventKey.HOME_TAB_VIDEO_CHANGE, false, null)
      Result2.constructor_impl(Unit)
      return
    }
    try {
      Logger16.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ShopTab VideoPageChange aid: ").append(customDotVMV2.currentAweme?.aid).append(" isFromPageResume: ").append(subAwemeEvent.isFromPageResume)))
      if (customDotVMV2.isReachEnabled) {
        customDotVMV2.isReachEnabled = false
        MallBubbleTracker.sendShopTabReach(EventType14.TRIGGER_REQUEST, IconEventKey.HOME_TAB_VIDEO_CHANGE, false, null)
        return
      }
      Logger16.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ShopTab VideoPageChange aid: ").append(customDotVMV2.currentAweme?.aid).append(" isFromPageResume: ").append(subAwemeEvent.isFromPageResume)))
      if (customDotVMV2.isNotAdsPage() && customDotVMV2.reachConfig.needFetch && customDotVMV2.reachConfig.lastReachFailReason == IconFailReason.HOME_TAB_ADSVIDEO_SHOWING.value && !customDotVMV2.isInFreezeTime) {
        customDotVMV2.requestReachConfigTraceBack(fromResume, CustomDotType.HOME_TAB_VIDEO_CHANGE, null, null)
        return
      }
      MallBubbleTracker.sendShopTabReach(EventType14.TRIGGER_REQUEST, IconEventKey.HOME_TAB_VIDEO_CHANGE, false, null)
      Result2.constructor_impl(Unit)
      return
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      // Failures other than cancellation are reported and swallowed
      ErrorReporter22.report(e)
      Result2.constructor_impl(ResultFailure(e))
      return
    }
  }

  fun alignDetailToAnchor() {
    val friendsV3DetailBridgeAssem = owner as FriendsV3DetailBridgeAssem
    val view = target as View?
    if (view == null) {
      // With no anchor view nothing is scrolled, and the same holds below when the photo list or
      // bottom bar is null.
      return
    }
    val photoRv = friendsV3DetailBridgeAssem.photoAbility.value as RecyclerView?
    if (photoRv != null) {
      val detailBottomBar = friendsV3DetailBridgeAssem.bottomBarAbility.value as View?
      if (detailBottomBar != null) {
        // All positions are screen y coordinates. Centers use integer halving, so a height of
        // 101px adds 50.
        val barHeight = detailBottomBar.getMeasuredHeight()
        val barLocation = IntArray(2)
        detailBottomBar.getLocationOnScreen(barLocation)
        val barTop = barLocation[1]
        val barBottom = barTop + barHeight
        val barCenter = (barHeight / 2) + barTop
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)
        val viewTop = viewLocation[1]
        val viewBottom = view.getMeasuredHeight() + viewTop
        val viewCenter = (view.getMeasuredHeight() / 2) + viewTop
        // The view already lies fully within the bar's vertical bounds
        if (fromResume && viewTop > barTop && viewBottom < barBottom) {
          // The skip needs fromResume, and its checks are strict, so a view touching either edge
          // of the bar still scrolls.
          return
        }
        // If AlignModeHolder holds false, the view's center is moved to the bar's center. If it
        // holds true, only the overhanging edge is corrected, and a view already inside scrolls by
        // 0. For example, with bar top 1000 and height 200 (center 1100) and view top 900 and
        // height 100 (center 950), the scroll is -150 in center mode and 900 - 1000 = -100 in edge
        // mode.
        photoRv.nestedScrollBy(0, if (!(AlignModeHolder.current.value as Boolean)) viewCenter - barCenter else if (viewTop < barTop) viewTop - barTop else if (viewBottom > barBottom) viewBottom - barBottom else 0)
      }
    }
  }

  override fun toString(): String {
    return "${taskIndex}_${super.toString()}"
  }
}
