/*
 * Binds one info or image sticker, held in observable sticker state, to a slot in the editor's
 * timeline model and keeps its view container in step with that slot. At construction it reuses
 * the slot whose uuid matches the state, or picks or creates a sticker track and builds a new slot
 * through bindTrackSlot. It then passes copies carrying the slot's layer to both states'
 * subscribe, stores the slot uuid, and registers field selectors that call onRefresh. onRefresh
 * runs scheduleLayout, which calls updateLayout to send the container's size, position and the
 * slot rotation to applyContainerLayout.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentImageSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel
import com.ss.android.vesdk.VESize
import java.util.concurrent.TimeUnit

/**
 * Holds two views of the same sticker: infoStickerState for info-specific fields and stickerState
 * for the shared transform and timing fields; the constructor keeps their zIndex and uuid aligned
 * with the bound slot.
 */
class InfoStickerPresenter(
    val editorContext: EditSessionProvider?,
    val previewSize: VESize,
    val infoStickerState: ObservableState<InfoStickerModel>,
    val stickerState: ObservableState<BaseStickerModel>,
    val lifecycleOwner: LifecycleOwner,
    val container: FrameLayout
) : BaseStickerPresenter( editorContext, previewSize, stickerState, lifecycleOwner, container) {
    /**
     * Uses the editor from the session provider when one is given, otherwise one made by
     * EditorFactory, so a null editorContext still yields a usable editor.
     */
    val editor: NLEEditor = editorContext?.getEditor() ?: EditorFactory.createEditor()
    /**
     * Fallback slot length of 3,000,000 microseconds, used by bindTrackSlot when the parameters
     * carry no end time.
     */
    val defaultDurationMicros = TimeUnit.SECONDS.toMicros(3L)
    /**
     * Last listener attached by scheduleLayout, kept so the next call can detach it before adding
     * another.
     */
    private var layoutListener: View.OnLayoutChangeListener? = null

    init {
        val slotUuid: String
        // The two branches repeat the same slot lookup and track choice; they differ only in the
        // segment kind and in the fields passed to bindTrackSlot.
        if (infoStickerState.value.isImageSticker) {
            var currentState = infoStickerState.value
            val sticker = currentState.baseStickerModel

            val session = editor.LJIIIIZZ()

            var targetSlot = NLETrackSlot()
            val stickerUuid = currentState.uuid
            var found = false
            var targetTrack: NLETrack? = null

            // Reuse the slot that already carries this sticker's uuid, if any.
            if (StringUtil.isNotEmpty(stickerUuid) && stickerUuid != null) {
                // Every track is scanned without stopping early, so if several tracks hold a slot
                // with this uuid, the last one scanned wins.
                for (track in session.tracks) {
                    val matchedSlot = track.LJIILLIIL().firstOrNull { it.uuid == stickerUuid }
                    if (matchedSlot != null) {
                        targetTrack = track
                        targetSlot = matchedSlot
                        found = true
                    }
                }
            }

            // Maps a pixel offset from the preview centre to a normalised coordinate, with Y
            // flipped; e.g. translateX 90 on a 360-wide preview gives 0.5, and translateY 90 on a
            // 640-high preview gives -0.28125.
            targetSlot.transformX = (sticker.translateX * 2) / previewSize.width
            targetSlot.transformY = -(sticker.translateY * 2) / previewSize.height
            // Negates and wraps the angle into (-360, 360); e.g. 450 becomes -90 and -30 becomes
            // 30.
            targetSlot.rotation = (-sticker.rotation) % 360
            targetSlot.setExtra("StickerSourceType", currentState.sourceType.toString())

            if (targetTrack == null) {
                var layerNew = 0
                // Model times are in milliseconds and are multiplied by 1000 for the timeline,
                // e.g. 1500 becomes 1,500,000.
                targetTrack = TimelineQueries.findFreeTrackForRange(
                    currentState.baseStickerModel.startTime.toLong() * 1000,
                    session,
                    currentState.baseStickerModel.endTime.toLong() * 1000)

                if (targetTrack == null) {
                    targetTrack = NLETrack()
                    val stickerInfoTracks = TimelineQueries.getInfoOrImageStickerTracks(session)
                    // A new track gets a layer above all sticker tracks only when at least one of
                    // them sits on layer 0; e.g. layers 0, 0 and 2 give 3, while layers 1 and 2
                    // leave the new track's layer unchanged.
                    if (targetTrack.layer == 0) {
                        if(stickerInfoTracks.isNotEmpty()) {
                            val zeroLayerCount = stickerInfoTracks.count { it.layer == 0 }
                            if (zeroLayerCount >= 1) {
                                val maxLayer = stickerInfoTracks.maxOfOrNull { it.layer } ?: 0
                                layerNew = maxLayer + 1
                                targetTrack.layer = layerNew
                            }
                        }
                    }
                }
            }

            // Applied to reused, free and new tracks alike, so every target track is enabled and
            // tagged as a sticker track before a slot is bound.
            targetTrack.apply {
                setEnable(true)
                setExtra("track_type", "sticker")
                LJJI(TrackType.STICKER)
            }

            val stickerParam = InfoStickerParam(
                stickerIcon = currentState.path,
                resourcePath = currentState.path,
                imageStickerWidth = currentState.imageStickerModel?.width ?: 0.5f,
                imageStickerHeight = currentState.imageStickerModel?.height ?: 0.5f,
                startTime = sticker.startTime.toLong() * 1000,
                endTime = sticker.endTime.toLong() * 1000,
                layer = targetTrack.layer,
                slotLayer = currentState.baseStickerModel.zIndex,
                targetTrack = targetTrack,
                targetSlot = targetSlot
            )

            val transformParam = StickerTransformParam(
                translateX = currentState.baseStickerModel.translateX,
                translateY = currentState.baseStickerModel.translateY,
            )

            // A reused slot keeps its segment and only receives the transform, rotation and
            // source-type extra written above.
            if (!found) {
                // No existing slot for this sticker: create and attach one.
                targetSlot = bindTrackSlot(this, StickerKind.IMAGE, stickerParam, transformParam)
            }
            // The slot layer becomes the model's zIndex, so the state follows the layer that
            // bindTrackSlot or the reused slot actually has.
            currentState = currentState.copy(baseStickerModel = sticker.copy(zIndex = targetSlot.layer))
            infoStickerState.subscribe({ currentState }, true)
            stickerState.subscribe({ currentState.baseStickerModel }, true)
            editorContext?.editorState?.setInfoStickerRestoreMode(1)
            // A slot without a uuid yields an empty string, which later becomes the presenter's
            // uuid.
            slotUuid = targetSlot.uuid ?: ""
        } else {
            var currentState = infoStickerState.value
            val sticker = currentState.baseStickerModel
            val session = editor.LJIIIIZZ()

            var targetSlot = NLETrackSlot()
            val stickerUuid = currentState.uuid
            var found = false
            var targetTrack: NLETrack? = null

            // Reuse the slot that already carries this sticker's uuid, if any.
            if (StringUtil.isNotEmpty(stickerUuid) && stickerUuid != null) {
                for (track in session.tracks) {
                    val matchedSlot = track.LJIILLIIL().firstOrNull { it.uuid == stickerUuid }
                    if (matchedSlot != null) {
                        targetTrack = track
                        targetSlot = matchedSlot
                        found = true
                    }
                }
            }

            targetSlot.transformX = (sticker.translateX * 2) / previewSize.width
            targetSlot.transformY = -(sticker.translateY * 2) / previewSize.height
            targetSlot.rotation = (-sticker.rotation) % 360
            targetSlot.setExtra("StickerSourceType", currentState.sourceType.toString())

            if (targetTrack == null) {
                var layerNew = 0
                targetTrack = TimelineQueries.findFreeTrackForRange(
                    currentState.baseStickerModel.startTime.toLong() * 1000,
                    session,
                    currentState.baseStickerModel.endTime.toLong() * 1000)

                if (targetTrack == null) {
                    targetTrack = NLETrack()
                    val stickerInfoTracks = TimelineQueries.getInfoOrImageStickerTracks(session)
                    if (targetTrack.layer == 0) {
                        if(stickerInfoTracks.isNotEmpty()) {
                            val zeroLayerCount = stickerInfoTracks.count { it.layer == 0 }
                            if (zeroLayerCount >= 1) {
                                val maxLayer = stickerInfoTracks.maxOfOrNull { it.layer } ?: 0
                                layerNew = maxLayer + 1
                                targetTrack.layer = layerNew
                            }
                        }
                    }
                }
            }

            targetTrack.apply {
                setEnable(true)
                setExtra("track_type", "sticker")
                LJJI(TrackType.STICKER)
            }

            val stickerParam = InfoStickerParam(
                stickerIcon = currentState.iconPath,
                resourcePath = currentState.path,
                stickerId = currentState.stickerId,
                resId = if (currentState.effectType != 10) currentState.resId else null,
                panel = if (currentState.effectType != 10) {
                    if (StringUtil.isNotEmpty(currentState.panel)) {
                        currentState.panel
                    } else {
                        "infostickerv2"
                    }
                } else {
                    null
                },
                params = if (!currentState.extra.isNullOrEmpty()) arrayListOf(currentState.extra ?: "") else null,
                layer = targetTrack.layer,
                slotLayer = currentState.baseStickerModel.zIndex,
                targetTrack = targetTrack,
                targetSlot = targetSlot
            )

            val transformParam = StickerTransformParam(
                translateX = currentState.baseStickerModel.translateX,
                translateY = currentState.baseStickerModel.translateY,
                scale = currentState.baseStickerModel.scale,
                rotation = currentState.baseStickerModel.rotation,
                alpha = currentState.baseStickerModel.alpha,
                visible = currentState.visible
            )

            if (!found) {
                // No existing slot for this sticker: create and attach one.
                targetSlot = bindTrackSlot(this, StickerKind.INFO, stickerParam, transformParam)
            }
            currentState =
                currentState.copy(baseStickerModel = sticker.copy(zIndex = targetSlot.layer))
            infoStickerState.subscribe({ currentState }, true)
            stickerState.subscribe({ currentState.baseStickerModel }, true)
            editorContext?.editorState?.setInfoStickerRestoreMode(1)
            slotUuid = targetSlot.uuid ?: ""
        }

        // Both the presenter and the info state's model get the slot uuid; the model is changed in
        // place rather than through a new copy.
        uuid = slotUuid
        infoStickerState.value.uuid = slotUuid

        // Each selector is registered with lifecycleOwner and Lifecycle.State.STARTED, and every
        // one of them leads to the same onRefresh, so a change to any listed field redoes the
        // whole layout.
        stickerState.select(BaseStickerModel::translateX).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { onRefresh() }
        stickerState.select(BaseStickerModel::translateY).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { onRefresh() }
        stickerState.select(BaseStickerModel::scale).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { onRefresh() }
        stickerState.select(BaseStickerModel::rotation).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { onRefresh() }
        stickerState.select(BaseStickerModel::startTime).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { onRefresh() }
        stickerState.select(BaseStickerModel::endTime).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { onRefresh() }
        stickerState.select(BaseStickerModel::zIndex).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { onRefresh() }
        infoStickerState.select(InfoStickerModel::visible).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { onRefresh() }
        stickerState.select(BaseStickerModel::alpha).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { onRefresh() }
        infoStickerState.select(InfoStickerModel::path).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { onRefresh() }
        infoStickerState.select(InfoStickerModel::enable).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { onRefresh() }
    }

    companion object {
        @JvmStatic
        fun bindTrackSlot(
            presenter: InfoStickerPresenter,
            kind: StickerKind,
            param: InfoStickerParam,
            transformParam: StickerTransformParam
        ): NLETrackSlot {
            val model = presenter.editor.LJIIIIZZ()
            // Uses the caller's track and slot when given, so the constructor's chosen track and
            // blank slot are filled in place.
            val track = param.targetTrack ?: NLETrack()
            val slot = param.targetSlot ?: NLETrackSlot()
            // When StickerLayers supports the model, its next sticker layer overrides
            // param.slotLayer for both kinds.
            val autoLayer = if (StickerLayers.isSupported(model)) {
                StickerLayers.nextLayer(model, LayerCategory.STICKER)
            } else {
                null
            }
            if (kind == StickerKind.INFO) {
                slot.layer = autoLayer ?: param.slotLayer
                // Without a start time, the player position is divided by 1000 and then multiplied
                // by 1000 through MILLISECONDS.toMicros, so e.g. 2,500,750 becomes 2,500,000; a
                // missing session or player gives 0.
                slot.startTime = param.startTime ?: TimeUnit.MILLISECONDS.toMicros(
                    (presenter.editorContext?.getEditorSession()?.player?.currentPosition ?: 0L) / 1000
                )
                // A missing end time becomes start plus defaultDurationMicros, e.g. 2,500,000
                // gives 5,500,000.
                slot.endTime = param.endTime ?: (slot.startTime + presenter.defaultDurationMicros)
                slot.setExtra("previewIconPath", param.stickerIcon)
                val segment = NLESegmentInfoSticker()
                val resource = NLEResourceNode()
                resource.LJIIIIZZ(param.resourcePath)
                resource.LJIIL(ResourceType.INFO_STICKER)
                val stickerId = param.stickerId
                if (stickerId != null) {
                    resource.LJIIIZ(stickerId)
                }
                if (StickerFeatures.bizResIdEnabled) {
                    val panel = param.panel
                    // Only a non-null, non-empty panel adds the composed biz_res_id extra, and
                    // only when the feature flag is on.
                    if (panel != null && panel.length != 0) {
                        resource.setExtra("biz_res_id", BizResIds.compose(param.resId, param.panel))
                    }
                }
                segment.LJIIJ(resource)
                segment.LJI(transformParam.alpha)
                slot.LJJIZ(segment)
                slot.transformX = (transformParam.translateX * 2) / presenter.previewSize.width
                slot.transformY = -(transformParam.translateY * 2) / presenter.previewSize.height
                // Same normalisation as in the constructor: pixel offsets scaled by twice the
                // preview size with Y negated, and the angle negated modulo 360.
                slot.rotation = (-transformParam.rotation) % 360
                slot.setMirror_X(transformParam.mirrorX)
                slot.setMirror_Y(transformParam.mirrorY)
                slot.setScale(transformParam.scale)
            } else {
                slot.layer = autoLayer ?: param.slotLayer
                slot.setExtra("previewIconPath", param.stickerIcon)
                slot.transformX = (transformParam.translateX * 2) / presenter.previewSize.width
                slot.transformY = -(transformParam.translateY * 2) / presenter.previewSize.height
                slot.startTime = param.startTime ?: TimeUnit.MILLISECONDS.toMicros(
                    (presenter.editorContext?.getEditorSession()?.player?.currentPosition ?: 0L) / 1000
                )
                slot.endTime = param.endTime ?: (slot.startTime + presenter.defaultDurationMicros)
                val segment = NLESegmentImageSticker()
                val resource = NLEResourceNode()
                resource.LJIIIIZZ(param.resourcePath)
                resource.LJIIL(ResourceType.IMAGE_STICKER)
                segment.LJIIJ(resource)
                slot.LJJIZ(segment)
                slot.setRelativeWidth(param.imageStickerWidth)
                slot.setRelativeHeight(param.imageStickerHeight)
                // Image stickers get a fixed scale of 0.4 and their size from the relative width
                // and height rather than from transformParam.
                slot.setScale(0.4f)
            }
            // The track's layer is set from the parameters here, overwriting any value it held
            // before.
            track.layer = param.layer
            track.setExtra("track_type", "sticker")
            track.LJJI(TrackType.STICKER)
            track.setExtra("StickerTrackType", "INFO")
            TimelineQueries.prepareStickerTrack(track)
            track.LIZIZ(slot)
            val tracks = model.tracks
            // The track is added to the model only if the model does not already contain it, so
            // reusing a free track does not add it a second time.
            if (tracks.none { it == track }) {
                model.addTrack(track)
            }
            presenter.editor.LIZJ()
            return slot
        }
    }

    override fun onRefresh() {
        // Always asks for the update to be posted to the main scheduler.
        scheduleLayout(true)
    }

    fun updateLayout(postToMain: Boolean) {
        // Does nothing until the presenter is active.
        if (!active) {
            return
        }

        val left = container.left
        val top = container.top
        // Uses the measured size once it is positive, otherwise the width or height from the
        // layout params.
        val width = if (container.width > 0) container.width else container.layoutParams.width
        val height = if (container.height > 0) container.height else container.layoutParams.height

        val slot = findSlot()
        // With no slot found, no update runs and no task is posted.
        if (slot != null) {
            // Rotation and uuid are read now, so a posted update uses the values from the time of
            // the call even if the slot changes before it runs.
            val rotation = slot.rotation
            val trackSlotId = slot.uuid
            val update = {
                applyContainerLayout(trackSlotId, width, height, rotation, left, top)
            }
            if (postToMain) {
                TaskScheduler.run(SchedulerType.MAIN) { update() }
            } else {
                update()
            }
        }
    }

    fun scheduleLayout(postToMain: Boolean) {
        updateLayout(postToMain)
        // When the container still sits at 0,0, a layout listener is added that reruns
        // updateLayout on each layout change; any earlier listener is removed first, so at most
        // one is attached from here.
        if (container.left == 0 && container.top == 0) {
            layoutListener?.let { container.removeOnLayoutChangeListener(it) }
            val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateLayout(postToMain)
            }
            layoutListener = listener
            container.addOnLayoutChangeListener(listener)
        }
    }

    override fun getPresenterType(): Int {
        // This presenter always reports type 0.
        return 0
    }

}
