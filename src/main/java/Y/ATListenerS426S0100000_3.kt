/*
 * Routes touch events from several unrelated views through one View.OnTouchListener. The kind
 * value picks one of ten static handlers, and target holds the object that handler casts to and
 * changes: a fragment, panel, preview container, widget or root view. Each handler reads the
 * MotionEvent action and updates state on its target, such as press coordinates, dragging flags or
 * child visibility. It may also post or put events on the target's data channel, or launch a
 * coroutine. The return value tells Android whether the event was consumed, and any kind outside 0
 * to 9 consumes nothing.
 */
package Y

import X.AiBeautyLogger
import X.BeautyPanel
import X.CheckNeedZoomOutContinuation
import X.ComposerFilterSlideHelper
import X.CoroutineLauncher6
import X.DimensionUtils2
import X.DisplayUtils3
import X.DpConverter2
import X.EffectBoardCache
import X.FragmentCoroutines
import X.GestureArea
import X.GestureFrameSync
import X.GuestLayoutInfo
import X.IoDispatcher
import X.KClassHelper
import X.LivePreviewContainer
import X.Logger20
import X.PreviewWidgetHost
import X.PreviewWidgetRegistry
import X.SearchViewCreatedAction
import X.ServiceLocator26
import X.StickerSearchPanel
import X.StringBuilderUtils
import X.VideoModeContainer
import X.ViewUtils5
import X.ZoomStatus

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwnerKt

import com.bytedance.android.live.effect.api.ActionEvent
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.LiveGoalOverlayEvent
import com.bytedance.android.live.effect.api.PreviewRevisionClickMoreEvent
import com.bytedance.android.live.effect.karaoke.fragments.KaraokeSearchSongListFragment
import com.bytedance.android.live.effect.livegoal.LiveGoalBackgroundDialogFragment
import com.bytedance.android.live.effect.panel.LiveEnhanceDialogFragment
import com.bytedance.android.livesdk.broadcast.PreviewHideKeyboardEvent
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewGuestLayoutZoomSurfaceWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewReverseCameraRevisionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionMoreWidget
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastBeautyCompareIntervalTime
import com.bytedance.android.widget.Widget
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections

/**
 * target is mutable and each handler casts it without a check, so it must match the kind; a
 * mismatch throws ClassCastException on the first event.
 */
class ATListenerS426S0100000_3(@JvmField var target: Any?, @JvmField val kind: Int) : View.OnTouchListener {
    /**
     * Dispatch depends on kind alone, and the view and event are passed through unchanged; unknown
     * kinds return false so the view's default handling still runs.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean = when (kind) {
        0 -> onTouch0(this, view, event)
        1 -> onTouch1(this, view, event)
        2 -> onTouch2(this, view, event)
        3 -> onTouch3(this, view, event)
        4 -> onTouch4(this, view, event)
        5 -> onTouch5(this, view, event)
        6 -> onTouch6(this, view, event)
        7 -> onTouch7(this, view, event)
        8 -> onTouch8(this, view, event)
        9 -> onTouch9(this, view, event)
        else -> false
    }

    companion object {
        @JvmStatic
        fun onTouch0(listener: ATListenerS426S0100000_3, view: View, event: MotionEvent): Boolean {
            val velocityX: Float
            val fragment: LiveEnhanceDialogFragment = listener.target as LiveEnhanceDialogFragment
            // The tracker is created lazily on the first event and then reused, so it accumulates
            // every movement this listener sees until release.
            if (fragment.velocityTracker == null) {
                fragment.velocityTracker = VelocityTracker.obtain()
            }
            (listener.target as LiveEnhanceDialogFragment).velocityTracker?.addMovement(event)
            // Release or cancel (actions 1 and 3) is finished here unless the slide helper reports
            // a slide in progress; in that case, and for every other action, the event goes to the
            // gesture detector.
            if (!ComposerFilterSlideHelper.isSliding && (event.action == 1 || event.action == 3)) {
                (listener.target as LiveEnhanceDialogFragment).velocityTracker?.computeCurrentVelocity(1000)
                val tracker: VelocityTracker? = (listener.target as LiveEnhanceDialogFragment).velocityTracker
                if (tracker != null) {
                    velocityX = tracker.xVelocity
                } else {
                    velocityX = 0.0f
                }
                Logger20.i(
                    "LiveBeautyFilterDialogFragmentOpt",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("processUpOrCancel: ACTION_UP, velocityX: ").append(velocityX))
                )
                // computeCurrentVelocity(1000) gives pixels per second, so there are three
                // outcomes: a drag that stopped dead (exactly 0) ends the slide, a fling such as
                // velocityX = -350 goes to the gesture detector, and a slow one such as 60 also
                // ends the slide.
                if ((listener.target as LiveEnhanceDialogFragment).isDragging && velocityX == 0.0f) {
                    ComposerFilterSlideHelper.INSTANCE.onSlideEnd(null)
                } else if (Math.abs(velocityX) > 100.0f) {
                    (listener.target as LiveEnhanceDialogFragment).gestureDetector?.onTouchEvent(event)
                } else {
                    ComposerFilterSlideHelper.INSTANCE.onSlideEnd(null)
                }
                (listener.target as LiveEnhanceDialogFragment).isDragging = false
                return true
            }
            (listener.target as LiveEnhanceDialogFragment).gestureDetector?.onTouchEvent(event)
            return true
        }

        @JvmStatic
        fun onTouch1(listener: ATListenerS426S0100000_3, view: View, event: MotionEvent): Boolean {
            val panel: BeautyPanel = listener.target as BeautyPanel
            // Press and release each post a runnable to the compare view through viewPost, so the
            // work runs on the view's message queue instead of inside touch dispatch.
            if (event.action == 0) {
                // Ignore presses that come too soon after the previous comparison.
                if (panel.lastCompareTime + LiveBroadcastBeautyCompareIntervalTime.getValue() > System.currentTimeMillis()) {
                    // Times are wall-clock milliseconds: with lastCompareTime 1000, interval 500
                    // and now 1400, 1500 > 1400 rejects the press; lastCompareTime is not updated
                    // here.
                    return false
                }
                AiBeautyLogger.INSTANCE.logEvent("see original", "")
                val downPanel: BeautyPanel = listener.target as BeautyPanel
                HandlerHook.viewPost(downPanel.compareView, ARunnableS88S0100000_3(downPanel, 11))
                return true
            } else if (event.action != 1) {
                return true
            } else {
                val upPanel: BeautyPanel = listener.target as BeautyPanel
                HandlerHook.viewPost(upPanel.compareView, ARunnableS88S0100000_3(upPanel, 12))
                return true
            }
        }

        @JvmStatic
        fun onTouch2(listener: ATListenerS426S0100000_3, view: View, event: MotionEvent): Boolean {
            val container: LivePreviewContainer = listener.target as LivePreviewContainer
            // Masking with 255 strips the pointer index, so the multi-touch forms of down, up and
            // move match the plain codes 0, 1 and 2.
            when (event.action and 255) {
                0 -> {
                    container.requestFocus()
                    container.dataChannel?.post(PreviewHideKeyboardEvent::class.java)
                }
                1 -> {
                    ServiceLocator26.getService(IEffectService::class.java).liveGoalEffectHelper
                    if (EffectBoardCache.isLiveGoalEnabled()) {
                        // Up puts an ActionEvent with false and the release point, and move puts
                        // one with true and the current point, but only while the live goal
                        // feature is enabled.
                        container.dataChannel?.put(LiveGoalOverlayEvent::class.java, ActionEvent(false, event.x, event.y))
                    }
                }
                2 -> {
                    ServiceLocator26.getService(IEffectService::class.java).liveGoalEffectHelper
                    if (EffectBoardCache.isLiveGoalEnabled()) {
                        container.dataChannel?.put(LiveGoalOverlayEvent::class.java, ActionEvent(true, event.x, event.y))
                    }
                }
            }
            // GestureFrameSync is refreshed before its width, height, top and left are copied into
            // the GestureArea, so the handler sees current bounds; without a gesture handler the
            // event is not consumed.
            GestureFrameSync.refresh()
            return container.gestureHandler?.let { it.handleTouch(event, GestureArea(GestureFrameSync.width, GestureFrameSync.height, GestureFrameSync.top, GestureFrameSync.left), view) } ?: false
        }

        @JvmStatic
        fun onTouch3(listener: ATListenerS426S0100000_3, view: View, event: MotionEvent): Boolean {
            val container: VideoModeContainer = listener.target as VideoModeContainer
            // touchBlocked is nullable, and only an explicit true blocks touches; null lets them
            // through.
            if (container.touchBlocked == true) {
                return false
            }
            when (event.action and 255) {
                0 -> {
                    // Press position and time are saved for the tap test on release.
                    container.downX = event.x
                    container.downY = event.y
                    container.downTime = System.currentTimeMillis()
                    container.requestFocus()
                    container.dataChannel?.post(PreviewHideKeyboardEvent::class.java)
                }
                1 -> {
                    // A quick tap in the 24dp strip just above the more widget counts as a click on it.
                    if (System.currentTimeMillis() - container.downTime < 500L) {
                        // A tap means under 500 ms and under 10 px of travel on each axis.
                        if (Math.abs(event.x - container.downX) < 10.0f && Math.abs(event.y - container.downY) < 10.0f) {
                            val buttonWidgetCache: Widget? = PreviewWidgetRegistry.getCachedWidget(KClassHelper.createKClass(PreviewRevisionMoreWidget::class.java))
                            val location: Int
                            // With no cached more widget the strip's bottom is 0, so for a
                            // non-negative press y the vertical test below never passes and no
                            // click is posted.
                            if (buttonWidgetCache != null) {
                                val position = IntArray(2)
                                buttonWidgetCache.view?.getLocationOnScreen(position)
                                // position[1] is the widget's top in screen coordinates, and it is
                                // compared directly with downY, which is relative to the touched
                                // view.
                                location = position[1]
                            } else {
                                location = 0
                            }
                            // x is the left edge of a 120dp band centred on the screen; for
                            // example, on a 1080 px screen at density 3, 120dp is 360 px and x =
                            // (1080 − 360) / 2 = 360, so the band spans 360 to 720.
                            val x: Int = (DisplayUtils3.getScreenWidth() - DimensionUtils2.roundToInt(DpConverter2.dpToPx(120))) / 2
                            val f: Float = container.downY
                            // The press must lie within 24dp above the widget top: with location
                            // 1800 and 24dp = 72 px, downY must fall strictly between 1728 and
                            // 1800.
                            if (f < location && f > location - DimensionUtils2.roundToInt(DpConverter2.dpToPx(24))) {
                                val f2: Float = container.downX
                                if (f2 > x && f2 < x + DimensionUtils2.roundToInt(DpConverter2.dpToPx(120))) {
                                    container.dataChannel?.post(PreviewRevisionClickMoreEvent::class.java)
                                }
                            }
                        }
                    }
                    // The overlay update on release runs whether or not the tap hit the strip.
                    ServiceLocator26.getService(IEffectService::class.java).liveGoalEffectHelper
                    if (EffectBoardCache.isLiveGoalEnabled()) {
                        container.dataChannel?.put(LiveGoalOverlayEvent::class.java, ActionEvent(false, event.x, event.y))
                    }
                }
                2 -> {
                    ServiceLocator26.getService(IEffectService::class.java).liveGoalEffectHelper
                    if (EffectBoardCache.isLiveGoalEnabled()) {
                        container.dataChannel?.put(LiveGoalOverlayEvent::class.java, ActionEvent(true, event.x, event.y))
                    }
                }
            }
            GestureFrameSync.refresh()
            return container.gestureHandler?.let { it.handleTouch(event, GestureArea(GestureFrameSync.width, GestureFrameSync.height, GestureFrameSync.top, GestureFrameSync.left), view) } ?: false
        }

        @JvmStatic
        fun onTouch4(listener: ATListenerS426S0100000_3, view: View, event: MotionEvent): Boolean {
            // Same flow as the LivePreviewContainer handler, but it has no tap test and passes no
            // view to handleTouch.
            val host: PreviewWidgetHost = listener.target as PreviewWidgetHost
            when (event.action and 255) {
                0 -> {
                    host.requestFocus()
                    host.dataChannel?.post(PreviewHideKeyboardEvent::class.java)
                }
                1 -> {
                    ServiceLocator26.getService(IEffectService::class.java).liveGoalEffectHelper
                    if (EffectBoardCache.isLiveGoalEnabled()) {
                        host.dataChannel?.put(LiveGoalOverlayEvent::class.java, ActionEvent(false, event.x, event.y))
                    }
                }
                2 -> {
                    ServiceLocator26.getService(IEffectService::class.java).liveGoalEffectHelper
                    if (EffectBoardCache.isLiveGoalEnabled()) {
                        host.dataChannel?.put(LiveGoalOverlayEvent::class.java, ActionEvent(true, event.x, event.y))
                    }
                }
            }
            GestureFrameSync.refresh()
            return host.gestureHandler?.let { it.handleTouch(event, GestureArea(GestureFrameSync.width, GestureFrameSync.height, GestureFrameSync.top, GestureFrameSync.left), null) } ?: false
        }

        @JvmStatic
        fun onTouch5(listener: ATListenerS426S0100000_3, view: View, event: MotionEvent): Boolean {
            // A press records its position, and a release within 5 px of it on both axes launches
            // SearchViewCreatedAction in the fragment's lifecycle scope.
            if (event.action != 0) {
                if (event.action != 1) {
                    return false
                }
                // Only a release close to the press position counts as a tap.
                if (Math.abs((listener.target as KaraokeSearchSongListFragment).downX - event.x) <= 5.0f && Math.abs((listener.target as KaraokeSearchSongListFragment).downY - event.y) <= 5.0f) {
                    CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(listener.target as KaraokeSearchSongListFragment), null, null, SearchViewCreatedAction(listener.target as KaraokeSearchSongListFragment, null), 3)
                    return false
                }
                return false
            }
            (listener.target as KaraokeSearchSongListFragment).downX = event.x
            (listener.target as KaraokeSearchSongListFragment).downY = event.y
            // Every branch returns false, so the event is never consumed here and still reaches
            // the view's own touch handling.
            return false
        }

        @JvmStatic
        fun onTouch6(listener: ATListenerS426S0100000_3, view: View?, event: MotionEvent?): Boolean {
            if (view == null) {
                return false
            }
            if (event == null) {
                return false
            }
            // With the live goal feature enabled, up hides and move shows the overlay; the lazily
            // held gesture handler then decides consumption, using the view's size and its
            // position in its parent as the area.
            if (EffectBoardCache.isLiveGoalEnabled()) {
                when (event.action and 255) {
                    1 -> (listener.target as LiveGoalBackgroundDialogFragment).setOverlayVisibility(false)
                    2 -> (listener.target as LiveGoalBackgroundDialogFragment).setOverlayVisibility(true)
                }
                return (listener.target as LiveGoalBackgroundDialogFragment).liveGoalGestureHandler.value.handleTouch(event, GestureArea(view.width, view.height, view.top, view.left), null)
            }
            (listener.target as LiveGoalBackgroundDialogFragment).overlayTouchHandler.value?.let {
                it.handle(event)
                return true
            }
            return true
        }

        @JvmStatic
        fun onTouch7(listener: ATListenerS426S0100000_3, view: View, event: MotionEvent): Boolean {
            val root: View = listener.target as View
            // If the root has no group with this id, the handler returns at once and touches
            // change nothing.
            val targetGroup: ViewGroup = root.findViewById<ViewGroup>(R.id.phk) ?: return false
            val parent: ViewParent? = view.parent
            if (parent !is ViewGroup) {
                return false
            }
            // A parent with a single child leaves the group untouched.
            if (parent.childCount <= 1) {
                return false
            }
            if (event.action == 0) {
                // Pressing the child at index i hides children i−1 and i of the group, so i = 2
                // hides 1 and 2; the first child hides only child 0, and the last child hides the
                // group's last child.
                val indexOfChild: Int = parent.indexOfChild(view)
                when (indexOfChild) {
                    // Visibility 4 is View.INVISIBLE, which hides the child but keeps its layout
                    // space.
                    0 -> ViewUtils5.setVisibility(4, targetGroup.getChildAt(0))
                    parent.childCount - 1 -> ViewUtils5.setVisibility(4, targetGroup.getChildAt(targetGroup.childCount - 1))
                    else -> {
                        ViewUtils5.setVisibility(4, targetGroup.getChildAt(indexOfChild - 1))
                        ViewUtils5.setVisibility(4, targetGroup.getChildAt(indexOfChild))
                    }
                }
                // Returns false on every path, so the touched view still handles the event itself.
                return false
            }
            // Only up (1) and cancel (3) go on to restore visibility; all other actions return
            // here.
            if (event.action != 1) {
                if (event.action != 3) {
                    return false
                }
            }
            val indexOfChild: Int = parent.indexOfChild(view)
            when (indexOfChild) {
                // Visibility 0 is View.VISIBLE, and the index mapping mirrors the press case, so
                // release shows exactly the children that press hid.
                0 -> ViewUtils5.setVisibility(0, targetGroup.getChildAt(0))
                parent.childCount - 1 -> ViewUtils5.setVisibility(0, targetGroup.getChildAt(targetGroup.childCount - 1))
                else -> {
                    ViewUtils5.setVisibility(0, targetGroup.getChildAt(indexOfChild - 1))
                    ViewUtils5.setVisibility(0, targetGroup.getChildAt(indexOfChild))
                }
            }
            return false
        }

        @JvmStatic
        fun onTouch8(listener: ATListenerS426S0100000_3, view: View, event: MotionEvent): Boolean {
            // Only presses are examined; every other action returns immediately.
            if ((event.action and 0xFF) != 0) {
                return false
            }
            val widget: PreviewGuestLayoutZoomSurfaceWidget = listener.target as PreviewGuestLayoutZoomSurfaceWidget
            // The rest of the check applies only while the widget is zoomed in.
            if (widget.zoomStatus != ZoomStatus.ZOOM_IN) {
                Logger20.d(widget.logTag, "Do not in zoomin status.")
                return false
            }
            Logger20.d(widget.logTag, StringBuilderUtils.release(StringBuilderUtils.obtain().append("event: ").append(event.x).append(" - ").append(event.y)))
            val reverseCameraWidget: Widget? = PreviewWidgetRegistry.getCachedWidget(KClassHelper.createKClass(PreviewReverseCameraRevisionWidget::class.java))
            // A press over the visible reverse camera widget is left to that widget, and location
            // receives its window coordinates for isTouchInView.
            val interceptViews: List<View?> = Collections.singletonList(reverseCameraWidget?.view)
            val location = IntArray(2)
            for (interceptView in interceptViews) {
                if (interceptView != null && interceptView.visibility == 0) {
                    interceptView.getLocationInWindow(location)
                    if (PreviewGuestLayoutZoomSurfaceWidget.isTouchInView(location, interceptView.width, interceptView.height, event)) {
                        Logger20.d(widget.logTag, "checkInterceptViews intercept...")
                        return false
                    }
                }
            }
            // Missing layout info or a null position ends the check without action.
            val guestLayoutInfo: GuestLayoutInfo = widget.getGuestLayoutInfo() ?: return false
            val pos: IntArray = guestLayoutInfo.position ?: return false
            val widthInfo: GuestLayoutInfo = widget.getGuestLayoutInfo() ?: return false
            val width: Int = widthInfo.width
            val heightInfo: GuestLayoutInfo = widget.getGuestLayoutInfo() ?: return false
            val height: Int = heightInfo.height
            Logger20.d(widget.logTag, StringBuilderUtils.release(StringBuilderUtils.obtain().append("isTouchInView(pos, width, height, event): ").append(PreviewGuestLayoutZoomSurfaceWidget.isTouchInView(pos, width, height, event))))
            // A press outside the guest layout area launches CheckNeedZoomOutContinuation on the
            // IO dispatcher within the fragment's lifecycle.
            if (!PreviewGuestLayoutZoomSurfaceWidget.isTouchInView(pos, width, height, event)) {
                val fragment: Fragment = widget.widgetCallback.getFragment()
                FragmentCoroutines.launchInLifecycle(fragment, IoDispatcher.dispatcher, CheckNeedZoomOutContinuation(widget, null), 2)
                return false
            }
            return false
        }

        @JvmStatic
        fun onTouch9(listener: ATListenerS426S0100000_3, view: View, event: MotionEvent): Boolean {
            // On press the panel collects its current search data; every event is consumed, so the
            // view's own onTouchEvent never runs.
            if ((event.action and 0xFF) == 0) {
                val panel: StickerSearchPanel = listener.target as StickerSearchPanel
                panel.collectSearchData(panel.searchContext.searchData)
            }
            return true
        }
    }
}
