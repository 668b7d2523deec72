/*
 * Handles touch gestures over a live camera preview, turning double taps into camera switches,
 * pinches into zoom, confirmed taps into focus and exposure taps, and vertical drags into exposure
 * compensation. onTouch runs only while the center and extended-screen panels are hidden, stores
 * the touched area in mPreviewSize, and sends events with more than one pointer to the
 * ScaleGestureDetector and the rest to a lazily created gesture detector. isInExposureArea reads
 * the bar bounds captured at each confirmed tap and, as a side effect, refreshes mHeightDimension,
 * which onScroll divides by. Zoom and focus go to mLiveStreamController when one is set, otherwise
 * to the camera from CameraServiceHelper. release must be called at the end to unregister from
 * LiveRoomManager, cancel the pending hide runnable and clear the shared ExposureBarState and
 * GestureState3 flags.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.bytedance.android.live.broadcast.api.CameraFocusViewGone
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.broadcast.api.ZoomCameraScaleEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestAnchorMaskTouchEventChannel
import com.bytedance.android.livesdk.dataChannel.InteractModeChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveExposureOptSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.bpea.basics.findCert
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS579S0100000_17
import kotlin.math.abs
import lambdas.LambdaRunnable
import java.util.ArrayList

class BillboardHelper(
    val mContext: Context,
    val mDataChannel: DataChannel,
    val pointerId: Int,
    fragment: BaseFragment
) :
    TouchHandler3(), ScaleGestureDetector.OnScaleGestureListener, SingleResultListener {
    /**
     * A value of -1 means the stream mode has not been read yet; onScale fills it once, on the
     * first pinch that has a controller.
     */
    var zoomConstant = -1f
    var currentZoomLevel = 0f
    var finishedZoomLevel = 0f
    var haveMultiTouch = false
    var mPreviewSize: GestureArea? = null
    /**
     * Registers this helper as a LiveRoomManager listener at construction, which release undoes;
     * onResult replaces the stored controller later.
     */
    var mLiveStreamController: LiveStreamController? = LiveRoomManager.addListener(false, this, false)
    var mExposureCompensationOpenFlag = false

    /**
     * Built on first access, which happens on the first single-pointer event that reaches onTouch.
     */
    @JvmField
    val mGestureDetectorLazy = lazy(AwS544S0100000_17(this, 386))
    val mScaleGestureDetector = ScaleGestureDetector(mContext, this)

    var mVerticalExposureBar: LayoutSizeController? = null
    var mExposureSx = 0
    var mExposureSy = 0
    var mExposureDy = 0
    var mExposureEndY = 0
    var mExposureBarStart = 0
    var mExposureBarEnd = 0
    /**
     * Written only by isInExposureArea, either as the screen height or as the gesture area height,
     * and used by onScroll as the divisor for the drag ratio.
     */
    var mHeightDimension = 0
    /**
     * Posted on the main handler with a 2000 ms delay after confirmed taps, finger lifts and
     * non-adjusting scrolls, and removed while exposure is being dragged and in release.
     */
    val mHideExposureBarRunnable =
        LambdaRunnable(this, 281)

    /**
     * Both observers are tied to the fragment's view lifecycle owner, so they stop when that view
     * is destroyed.
     */
    init {
        mDataChannel.observe(
            fragment.viewLifecycleOwner,
            ZoomCameraScaleEvent::class.java,
            AwS579S0100000_17(this, 605)
        )
        mDataChannel.observeEvent(
            fragment.viewLifecycleOwner,
            CameraFocusViewGone::class.java,
            AwS579S0100000_17(this, 606)
        )
    }

    override fun getTouchId(): Int {
        return pointerId
    }

    fun release() {
        MainHandler.get().removeCallbacks(mHideExposureBarRunnable)
        LiveRoomManager.listeners.remove(this)
        ExposureBarState.setAdjusting(false)
        ExposureBarState.setDefaultAdjusting(false)
        GestureState3.setActive(false)
    }

    /**
     * Controller updates are ignored on the preview page, so there the field keeps whatever value
     * it already had.
     */
    override fun onResult(liveStreamController: LiveStreamController?) {
        if (LivePageState.isPreviewPage()) {
            return
        }
        mLiveStreamController = liveStreamController
    }

    /**
     * Returns false when no gesture area has been recorded yet. With the preview page and the
     * setting off, for example, a height of 2000, mExposureSx of 300, mExposureSy of 400 and 8 dp
     * equal to 24 px put the area at y greater than 324 and less than 1576.
     */
    fun isInExposureArea(motionEvent: MotionEvent): Boolean {
        var inArea = false
        val gestureArea = mPreviewSize
        if (gestureArea != null) {
            // With the setting on, the bounds are absolute y values taken from the bar size,
            // compared strictly on both ends.
            if (LiveExposureOptSetting.enable()) {
                mHeightDimension = DisplayUtils3.getScreenHeight()
                return motionEvent.y > mExposureDy && motionEvent.y < mExposureEndY
            } else if (LivePageState.isPreviewPage()) {
                mHeightDimension = gestureArea.height.toInt()
                if (motionEvent.y > mExposureSx + DisplayUtils3.dpToPx(8.0f)
                        .toInt() && mHeightDimension - motionEvent.y > mExposureSy + DisplayUtils3.dpToPx(
                        8.0f
                    )
                        .toInt()
                ) {
                    inArea = true
                }
                return inArea
            } else {
                // On the live page the bounds are distances from the top and from the bottom of
                // the full screen height.
                mHeightDimension = DisplayUtils3.getScreenHeight()
                if (motionEvent.y > mExposureBarStart && mHeightDimension - motionEvent.y > mExposureBarEnd) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Double taps act only on the preview page; they return true only when a camera was found and
     * switched.
     */
    override fun onDoubleTap(motionEvent: MotionEvent?): Boolean {
        if (motionEvent == null) {
            return false
        }
        if (LivePageState.isPreviewPage()) {
            val gestureArea = mPreviewSize
            return if (gestureArea != null) {
                val width = gestureArea.width.toInt()
                val height = gestureArea.height.toInt()
                // Taps within a tenth of the preview edges are ignored
                val marginX = width / 10
                val marginY = height / 10
                if (motionEvent.x < marginX || width - motionEvent.x < marginX || motionEvent.y < marginY || height - motionEvent.y < marginY) {
                    return false
                }
                val switchEvent = LiveEventFactory.createEvent("livesdk_camera_switch")
                switchEvent.putValue("double_click", "event_type")
                CameraServiceHelper.attachLogs(switchEvent)
                switchEvent.send()

                // Facing values are flipped with one minus the current value, so 0 becomes 1 and 1
                // becomes 0, and the setting is saved only after the switch call.
                val currentFacing = LiveSettings3.CAMERA_FACING.getValue()

                val camera = CameraServiceHelper.getCamera(mDataChannel)
                if (camera != null) {
                    camera.switchCamera(1 - currentFacing!!, findCert("bpea-operate_camera", 1476788229))

                    LiveSettings3.CAMERA_FACING.setValue(1 - currentFacing)
                }

                camera != null
            } else false
        }

        return false
    }

    /**
     * Reporting the double-tap events as handled only on the preview page matches onDoubleTap,
     * which does nothing elsewhere.
     */
    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
        return LivePageState.isPreviewPage()
    }

    /**
     * Without a controller, the pinch goes straight to the camera, and the result is false when no
     * camera is available.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (mLiveStreamController == null) {
            val camera = CameraServiceHelper.getCamera(mDataChannel)
            return camera?.scaleCamera(detector) ?: false
        }

        if (zoomConstant == -1f) zoomConstant = mLiveStreamController!!.getStreamMode()
        if (zoomConstant <= 0f) return false

        // A pinch frame whose span did not change is not applied to the controller.
        if (detector.currentSpan - detector.previousSpan == 0f) return false

        if (mLiveStreamController != null) mLiveStreamController!!.applyScale(detector.scaleFactor)
        return true
    }

    /**
     * The flag set here is cleared in onScaleEnd, and the zoom level saved here is compared at the
     * end to label the gesture.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        if (mLiveStreamController != null) {
            mDataChannel.set(DisabledFlagKeyH::class.java, true)
            finishedZoomLevel = currentZoomLevel
        }
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        if (mLiveStreamController != null) {
            mDataChannel.set(DisabledFlagKeyH::class.java, false)
            if (!LivePageState.isPreviewPage()) {
                // Interact mode 1 logs as guest_connect, mode 2 as host_connect, and null or any
                // other value as live_take_detail.
                val interactModel = mDataChannel.get(InteractModeChannel::class.java) as Int?
                var enterFrom = "live_take_detail"
                if (interactModel != null) {
                    if (interactModel == 1) {
                        enterFrom = "guest_connect"
                    } else if (interactModel == 2) {
                        enterFrom = "host_connect"
                    }
                }
                // For example, a zoom level of 1.0 at the start and 2.0 at the end gives zoom_in,
                // and equal levels give no_change.
                val zoomType: String =
                    if (currentZoomLevel > finishedZoomLevel) "zoom_in" else if (currentZoomLevel < finishedZoomLevel) "zoom_out" else "no_change"
                val zoomEvent = LiveEventFactory.createSampledEvent(
                    "livesdk_zoom_in",
                    LiveLogSampleConfigSetting.getNO_SAMPLE()
                )
                zoomEvent.setEventPage(enterFrom)
                zoomEvent.putValue(zoomType, "hand_gesture")
                zoomEvent.send()
            }
        }
    }


    /**
     * Returns true only when the tap is not intercepted and falls inside the exposure area; every
     * other tap clears the adjusting flag and returns false.
     */
    override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
        event ?: return false

        Logger26.debug(TAG, "onSingleTapConfirmed")
        val preview = mPreviewSize ?: return false

        // Refresh the exposure bar bounds used by isInExposureArea
        mVerticalExposureBar?.getSize()?.let { size ->
            if (LiveExposureOptSetting.enable()) {
                mExposureDy = size.first
                mExposureEndY = size.second
            } else when {
                LivePageState.isPreviewPage() -> {
                    mExposureSx = size.first
                    mExposureSy = size.second
                }
                else -> {
                    mExposureBarStart = size.first
                    mExposureBarEnd = size.second
                }
            }
        }

        // Gives the multi-guest mask the first chance at the tap; when nothing is published on
        // that channel, the tap counts as not intercepted.
        val handledByCompo = mDataChannel.get(MultiGuestAnchorMaskTouchEventChannel::class.java)
            ?.interceptTouch(event) ?: false

        Logger26.debug(
            TAG, buildString {
                append("onSingleTapConfirmed")
                append(", multiIntercept: ").append(handledByCompo.not())
                append(", enableExposureCompensation: ").append(isInExposureArea(event))
            }
        )

        // Setting mExposureCompensationOpenFlag here turns on the fallback drag handling in
        // onScroll for later scrolls.
        if (handledByCompo.not() && isInExposureArea(event)) {
            Logger26.info(TAG, "exposureCompensationOpenFlag = true")
            mExposureCompensationOpenFlag = true
            setFocusPoint(event)
            mVerticalExposureBar?.setActive(true)
            ViewUtils2.postDelayed(2_000, MainHandler.get(), mHideExposureBarRunnable)

            val clickEvent =
                LiveEventFactory.createEvent("livesdk_live_focus_exposure_click")
            clickEvent.setDataChannelLogs(mDataChannel)
            clickEvent.putValue(
                0,
                "is_dual_camera"
            )
            val cameraFacing = LiveSettings3.CAMERA_FACING.getValue()
            clickEvent.putValue(
                if (cameraFacing != null && cameraFacing == 1) "front" else "back",
                "camera_type"
            )
            val selectScene = if (LivePageState.isPreviewPage()) "live_take_page"
            else ServiceLocator12.getService(
                IBroadcastService::class.java
            ).broadcastScene
            clickEvent.putValue(selectScene, "select_scene")
            val from = EntryTracker.from
            clickEvent.putValue(
                from ?: "normal_click",
                "from"
            )
            clickEvent.send()
            // On the preview page the camera gets the preview size and the raw event, while on the
            // live page the controller gets the size and the tap coordinates as integers.
            if (LivePageState.isPreviewPage()) {
                CameraServiceHelper.getCamera(mDataChannel)?.let {
                    val previewX = preview.width.toInt()
                    val previewY = preview.height.toInt()
                    it.focusAt(previewX, previewY, event)
                }
            } else {
                mLiveStreamController?.let {
                    it.onTapFocus(
                        preview.width.toInt(), preview.height.toInt(),
                        event.x.toInt(), event.y.toInt()
                    )
                    return true
                }
            }

            return true
        }
        ExposureBarState.setAdjusting(false)

        return false
    }

    /**
     * Publishes the tap as a two-element list, x first and then y.
     */
    private fun setFocusPoint(e: MotionEvent) {
        val data = ArrayList<Float>()
        data.add(e.x)
        data.add(e.y)
        mDataChannel.set(FocusPointChannel::class.java, data)
    }

    /**
     * Events are refused while the center panel or extended screen is showing, and in that case
     * mPreviewSize is not updated.
     */
    override fun onTouch(event: MotionEvent, area: GestureArea, view: View): Boolean {
        val inPreview =
            mDataChannel.get(LiveCenterStatusChannel::class.java) == CenterStatus.DISMISS &&
                    mDataChannel.get(LiveExtendedScreenStatus::class.java) === ExtendedScreenState.HIDE
        if (!inPreview) return false

        mPreviewSize = area
        // Masking with 255 keeps only the action code, so 0 is a first finger down and 1 is the
        // last finger up.
        when (event.action and 255) {
            0 -> {
                Logger26.debug(TAG, "ACTION_DOWN")
                haveMultiTouch = false
                // A touch that starts outside the area always clears adjusting; inside it, V1
                // takes the default flag, V2 clears it, and otherwise the current value is kept.
                ExposureBarState.setAdjusting(
                    if (isInExposureArea(event)) {
                        if (LiveExposureOptSetting.isV1()) {
                            ExposureBarState.getDefaultAdjusting()
                        } else if (LiveExposureOptSetting.isV2()) {
                            false
                        } else {
                            ExposureBarState.getAdjusting()
                        }
                    } else {
                        false
                    }
                )
                GestureState3.setActive(false)
            }
            // Lifting the finger ends any exposure drag, and mCanAdjustExposure goes back to false
            // so the next drag must qualify again.
            1 -> {
                Logger26.debug(TAG, "ACTION_UP")
                ViewUtils2.postDelayed(2_000, MainHandler.get(), mHideExposureBarRunnable)
                mCanAdjustExposure = false
                GestureState3.setActive(false)
                ExposureBarState.setAdjusting(false)
            }
        }

        // Once a second pointer appears, haveMultiTouch stays true until the next first-finger
        // down, so the leftover single-finger events of a pinch still go to the scale detector and
        // are not read as taps or scrolls.
        return if (event.pointerCount > 1) {
            haveMultiTouch = true
            mScaleGestureDetector.onTouchEvent(event)
        } else if (haveMultiTouch) {
            mScaleGestureDetector.onTouchEvent(event)
        } else {
            (mGestureDetectorLazy.value as GestureDetectorWrapper?)?.handleTouchEvent(event) ?: true
        }
    }

    /**
     * 标志：是否可以调整曝光度
     */
    var mCanAdjustExposure = false
    /**
     * The vertical checks compare raw positions from the start of the gesture, not the per-event
     * distances.
     */
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        Logger26.debug(TAG, "onScroll")
        if (e1 == null || e2 == null) return false

        // With the setting on, this branch always returns and the fallback drag handling below is
        // never reached.
        if (LiveExposureOptSetting.enable()) {
            if (mPreviewSize == null) {
                return false
            }
            if (GestureState3.isActive()) {
                return false
            }
            // Building this log calls isInExposureArea, which refreshes mHeightDimension before
            // the ratio below is computed.
            Logger26.debug(
                TAG,
                buildString {
                    append("onScroll, ")
                    append("enableExposureCompensation(e1): ")
                        .append(isInExposureArea(e1))
                        .append(", 2: ").append(abs(distanceY) > abs(distanceX))
                    append(", ExposureBar.adjusting: ").append(ExposureBarState.getAdjusting())
                }
            )
            if (!ExposureBarState.getEnabled()) {
                return false
            }
            var shouldAdjust = false
            // Without default adjusting, the drag must start in the area and be mostly vertical;
            // for example, a start at (100, 500) and a current point at (130, 400) qualify because
            // 100 is more than 30.
            if (!ExposureBarState.getDefaultAdjusting()) {
                if (isInExposureArea(e1) && abs(e1.rawY - e2.rawY) > abs(e1.rawX - e2.rawX)) {
                    shouldAdjust = true
                }
            } else {
                // Once adjusting is set, later scroll events in the same drag continue without
                // checking the area again; V1 accepts any drag that starts in the area, and the
                // other modes also require it to be mostly vertical.
                if (ExposureBarState.getAdjusting() ||
                    if (LiveExposureOptSetting.isV1()) isInExposureArea(e1)
                    else isInExposureArea(e1) && abs(e1.rawY - e2.rawY) > abs(e1.rawX - e2.rawX)
                ) {
                    shouldAdjust = true
                }
            }
            if (shouldAdjust) {
                ExposureBarState.setAdjusting(true)

                mVerticalExposureBar?.reset()
                MainHandler.get().removeCallbacks(mHideExposureBarRunnable)
                // distanceY is the change since the last scroll event, so a 20 px step on a 2000
                // px height gives a ratio of 10.
                val ratio = distanceY * 1000 / mHeightDimension
                val exposureCompensationValue = DimensionUtils2.toCompensation(ratio)
                Logger26.debug(
                    "VerticalExposureBar",
                    "exposureCompensationValue: $exposureCompensationValue"
                )
                mVerticalExposureBar?.adjustExposure(exposureCompensationValue)
                return true
            } else {
                ExposureBarState.setAdjusting(false)
                // A drag that does not adjust exposure schedules the hide runnable again so that
                // the bar hides after 2000 ms.
                ViewUtils2.postDelayed(2_000, MainHandler.get(), mHideExposureBarRunnable)
                return false
            }
        }

        // The fallback path runs only after a confirmed tap inside the exposure area.
        if (mExposureCompensationOpenFlag) {
            ViewUtils2.postDelayed(2_000, MainHandler.get(), mHideExposureBarRunnable)
            // Because && binds tighter than ||, a drag that has already started adjusting keeps
            // going even after it stops being mostly vertical or moves out of the area.
            if (mPreviewSize == null || !(isInExposureArea(e1)
                    && abs(e1.rawY - e2.rawY) > abs(e1.rawX - e2.rawX)) && !mCanAdjustExposure
            ) {
                return false
            }
            mCanAdjustExposure = true

            mVerticalExposureBar?.reset()
            MainHandler.get().removeCallbacks(mHideExposureBarRunnable)
            // Uses the whole drag since the gesture began; for example, dragging up 250 px gives a
            // value of 2.
            val exposureCompensationValue = (0.01 * (e1.rawY - e2.rawY)).toInt()
            mVerticalExposureBar?.adjustExposure(exposureCompensationValue)
            return true
        }
        return false
    }

    override fun onDown(motionEvent: MotionEvent): Boolean {
        return true
    }

    companion object {
        private const val TAG = "CameraGestureDetector"
    }

}
