/*
 * Drives layout capture on the camera. It trims surplus recorded segments, grabs a single still
 * frame sized to the encoder output, and ends video recording with a finishing request. The
 * camera, record panel and effect panel come from factories that are resolved lazily on first use,
 * so building the controller touches none of them. Selected and captured media sit in subjects
 * that callers read through wrapped observables. stopRecording depends on isVideoRecording having
 * been set to true elsewhere; otherwise it only logs.
 */
package app.ui

import android.graphics.Bitmap

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia

import app.effect.panel.EffectPanelView

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS555S0100000_28

class CameraLayoutRecordController(
    layoutMediaApi: LayoutMediaApi,
    layoutStateApi: LayoutStateApi,
    public final val cameraApiFactory: Function0<LiveCameraApi>,
    public final val recordApiFactory: Function0<RecordPanelApi>,
    public final val effectPanelFactory: Function0<EffectPanelView>,
    public final val viewModelFactory: Function0<ChooseMusicApi2>,
) {
    public final var isPaused: Boolean = false

    public final var isVideoRecording: Boolean = false

    public final var isStopping: Boolean = false

    public final val layoutMediaApi: LayoutMediaApi = layoutMediaApi

    public final val layoutStateApi: LayoutStateApi = layoutStateApi

    public final val selectedMedia: BehaviorSubject2<LayoutItemMedia> = BehaviorSubject2<LayoutItemMedia>()

    public final val selectedMediaObservable: Observable4<LayoutItemMedia> = ObservableWrapper(selectedMedia)

    private final val recordEndSubject: EventSubject<Unit> = EventSubject<Unit>()

    public final val recordEndEvents: Observable4<Unit> = ObservableWrapper(recordEndSubject)

    public final val photoSubject: BehaviorSubject2<LayoutItemMedia> = BehaviorSubject2<LayoutItemMedia>()

    public final val photoEvents: Observable4<LayoutItemMedia> = ObservableWrapper(photoSubject)

    private final val frameSubject: EventSubject<Bitmap> = EventSubject<Bitmap>()

    private final val cameraApiLazy: LazyValue<LiveCameraApi> =
        LazyFactory2.create<LiveCameraApi>(AwS555S0100000_28(this, 1217))
    private final val recordApiLazy: LazyValue<RecordPanelApi> =
        LazyFactory2.create<RecordPanelApi>(AwS555S0100000_28(this, 1218))
    private final val effectPanelLazy: LazyValue<EffectPanelView> =
        LazyFactory2.create<EffectPanelView>(AwS555S0100000_28(this, 1219))

    public final val cameraApi: LiveCameraApi
        get() = cameraApiLazy.getValue()

    public final val recordApi: RecordPanelApi
        get() = recordApiLazy.getValue()

    /**
     * Compares the segment list with the layout's item count. When there are more segments, it
     * logs both sizes and drops the newest one. Only one segment is removed per call, so an item
     * count of 2 with 4 segments leaves 3.
     */
    public final fun cleanupDirtyLayoutSegmentIfNecessary(): Unit {
        val currentItemCount = layoutStateApi.itemCount()
        if (this.layoutMediaApi.layoutSegments().size > currentItemCount) {
            CameraLayoutRegistrar.logError(
                "CameraLayoutRecordController",
                "${StringBuilder(
                    "cleanupDirtyLayoutSegmentIfNecessary currentItemCount="
                ).append(currentItemCount)
                    .append(
                        ", layoutSegments.size="
                    )
                    .append(this.layoutMediaApi.layoutSegments().size)}"
            )
            this.layoutMediaApi.layoutSegments().removeAt(
                this.layoutMediaApi.layoutSegments().size - 1
            )
        }
    }

    /**
     * The frame size is fitted from the camera render size and the encoder video resolution, so
     * the still matches the dimensions of the recorded output.
     */
    public final fun startRecordFrame(): Unit {
        val renderSize = this.cameraApi.recorder().session().config.cameraSettings.renderSize
        val videoRes = this.cameraApi.recorder().session().config.encodeSettings.videoRes
        val resolution =
            CameraLayoutRegistrar.fitSize(renderSize, videoRes.width, videoRes.height)
        val animator = this.effectPanelLazy.getValue().animator
        // Effect usage is recorded only when the sticker config asks for tracking and the API
        // version is 2. Otherwise no current effect is read and nothing is recorded.
        val isEnabled = animator.stickerConfig().shouldTrackEffect && ApiVersionProvider.currentVersion() == 2
        val selectedEffect: Effect? = if (isEnabled) animator.currentEffect() else null
        if (isEnabled && selectedEffect != null) {
            RecentEffectHelper.recordUsage(
                selectedEffect,
                "record_video"
            )
        }
        // Requests one normal frame with full effects, center-cropped to the fitted size.
        // RecordPhotoCallback, holding this controller, receives the result.
        val builder = ViewInsetsAnimationCallback()
        val request = builder.request
        request.mode = GetFrameMode.NORMAL_GET_FRAME_MODE
        request.effectType = FrameEffectType.FULL_EFFECT
        request.scaleType = FrameScaleType.CENTER_CROP
        request.targetSize = resolution
        request.callback =
            RecordPhotoCallback(this)
        this.cameraApi.recorder().session().captureFrame(builder.request)
    }

    public final fun stopRecording(): Unit {
        // Guards against ending a recording that was never started. The call logs an error and
        // leaves all state unchanged.
        if (!this.isVideoRecording) {
            CameraLayoutRegistrar.logError(
                "CameraLayoutRecordController",
                "stop recording but isVideoRecording is false"
            )
            return
        }
        // The flag is cleared before the request is built, so a second call returns at the guard
        // instead of sending another end request.
        this.isVideoRecording = false
        val recordApiValue = this.recordApi
        // The end request is marked as finishing and carries the current segment list. It is
        // handed to the record panel, and the panel's enabled flag is then set back to true.
        val stopRequest = RecordEndRequest("record end")
        stopRequest.isFinish = true
        stopRequest.stopType = 7
        stopRequest.segments = this.layoutMediaApi.layoutSegments()
        recordApiValue.setCameraOrientation(stopRequest)
        this.recordApi.setEnabledFlag(true)
    }
}
