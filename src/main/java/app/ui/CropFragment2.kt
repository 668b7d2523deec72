/*
 * Runs a crop panel for one video clip. prepareCropPreview builds a standalone model holding only
 * the selected slot, plus its linked origin audio when there is one, with speed reset and saved
 * crop extras applied. setupEditor and bindCropSegment then start the preview on that model and
 * wire the console bar, track and crop material controllers. trackSlotHolder carries the selected
 * slot and timing values from prepareCropPreview to finish. finish releases the preview, reports
 * events and writes crop extras onto the original slot, then calls exitCropMode, which restores
 * the session models and leaves the panel.
 */
package app.ui

import android.view.View
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS143S0110000_32
import kotlin.jvm.internal.AwS559S0100000_32
import lambdas.CropRunnable

/**
 * 裁剪面板
 */
class CropFragment2(override val diContainer: DiContainer) :
    LazyStateHolder(diContainer), NleModelReceiver, DiContainerOwner {
    override val apiComponent: NleModelReceiver = this
    /**
     * Each dependency is resolved from diContainer through the delegate and is only used through
     * safe calls, so a missing binding silently skips that step.
     */
    val nleCropApi by DiInjector.inject(diContainer, Player3::class.java, null)
    val cropAlignApi by DiInjector.inject(diContainer, CropPanel::class.java, null)
    val consoleBarApi by DiInjector.inject(diContainer, CropConsoleBarViewModel::class.java, null)
    val trackApi by DiInjector.inject(diContainer, TrackSlotController3::class.java, null)
    private val cropPanelApi by DiInjector.inject(diContainer, CropMaterialController::class.java, null)
    private val bottomApi by DiInjector.inject(diContainer, InboxView::class.java, null)
    val panelNavApi by DiInjector.inject(diContainer, ExitablePanel2::class.java, null)
    val previewApi by DiInjector.inject(diContainer, TrackMaterialManager::class.java, null)
    val panelContext by DiInjector.inject(diContainer, EditorPanel::class.java, null)

    private val editorListener: TimelinePlaybackListener = TimelinePlaybackListener(this)
    private val delayedRunner2: DelayedRunner2 = DelayedRunner2(state)
    /**
     * Shared by prepareCropPreview, finish and exitCropMode: it holds trackSlot, startTime,
     * startedAt and endTime between those calls.
     */
    private val trackSlotHolder: TrackSlotHolder3 = TrackSlotHolder3(state)

    /**
     * Read fresh on every access; when it is null, every event report in this class is skipped.
     */
    val publishEditModel: VideoPublishEditModel?
        get() = EditModelHolder.get().editModel

    /**
     * Returns before touching anything if there is no state or editor session, and in that case
     * panelNavApi.exit is not called either.
     */
    private fun exitCropMode(confirmed: Boolean) {
        val s = state ?: return
        val session = s.editorSession ?: return
        s.player.stopPlayback()
        // Puts the project model and the current model back into the session, replacing the cloned
        // preview model.
        session.setModel(s.project.model)
        session.setTrackModel(s.currentModel())
        cropAlignApi?.disable()
        panelContext?.editorCache?.context?.putFlag("IS_ACTIVE_TRACKPANEL", true)
        // startTime holds the player duration captured in prepareCropPreview and is scaled by 1000
        // here, so 2500 is scheduled as 2,500,000.
        trackSlotHolder.timer.schedule(
            trackSlotHolder.startTime * 1000,
            IntCallbackDispatcher(CropRunnable(this, 0x78), 4),
            true, true
        )
        panelNavApi?.exit(confirmed)
    }

    /**
     * Shows the align UI and attaches a ModelSyncTask consumer before the preview starts, so the
     * consumer is in place for the first model. The playback listener is set last.
     */
    private fun setupEditor(model: NLEModel, startTime: Long) {
        cropAlignApi?.show()
        nleCropApi?.editor?.addConsumer(ModelSyncTask(this))
        nleCropApi?.startPreview(
            state?.editorSession,
            CropMath.fromModel(model),
            startTime,
            AwS559S0100000_32(this, 635)
        )
        nleCropApi?.setPlaybackListener(editorListener)
    }

    /**
     * Reads the model back from the crop editor and uses slot 0 of its main track, which is the
     * only video slot prepareCropPreview put there. Returns early if the model, track or slot is
     * missing.
     */
    private fun bindCropSegment(time: Long) {
        val model = nleCropApi?.editor?.LJIIIIZZ() ?: return
        val track = model.mainTrack ?: return
        val slot = track.LJIILJJIL(0) ?: return
        previewApi?.apply {
            setMaterialType("VideoCropMaterial")
            bindSlot(model.mainTrack, slot)
        }

        // The slot length divided by 1000, e.g. start 0 and end 5,000,000 give 5000. The console
        // bar and track both seek to this value, while time goes to their progress and time
        // updates.
        val progress = (slot.measuredEndTime - slot.measuredStartTime).div(1000)

        consoleBarApi?.apply {
            seekTo(progress)
            updateProgress(time)
        }
        trackApi?.apply {
            seekTo(progress)
            setTrackSlot(slot)
            updateTime(time)
        }
        cropPanelApi?.apply {
            setApplyListener(ConfirmCropListener(this@CropFragment2))

            // The ep_crop_mode extra is the ordinal that finish stores: "2" maps to
            // CropMode.values()[2]. A missing extra falls back to FREE.
            val cropMode = getSafeIntExtra(slot, "ep_crop_mode", null)?.let { CropMode.values()[it] }
                ?: CropMode.FREE

            applyMode(cropMode)
            publishEditModel?.let { pm ->
                state?.let { s ->
                    EventReporter12.reportCropMode(cropMode, pm, s)
                }
            }
        }
    }

    /**
     * Looked up again on every access and null when no preview service is available.
     */
    val previewPanel: PreviewPanelApi?
        get() {
            val service = PreviewServiceProvider.getPreviewService() ?: return null
            val api = service.getPreviewPanelApi()
            return api
        }

    val stickerPreview: ClipPreviewView?
        get() {
            val service = PreviewServiceProvider.getStickerPreviewService() ?: return null
            val api = service.getStickerPreviewApi()
            return api
        }

    fun applyTrackPanel(editApi: EditorPanel) {
        onModelUpdated(editApi.model)
    }

    /**
     * A null model is ignored. Track interaction is turned off only when an editor cache exists,
     * and the chained preview listener is added only in that case.
     */
    override fun onModelUpdated(model: NLEModel?) {
        if (model == null) return
        panelNavApi?.refreshPanel()
        panelContext?.editorCache?.deactivateTrack()
        if (panelContext?.editorCache != null) {
            EditorTrackController.setInteractive(false)
        }

        val current = panelContext
        if (current != null && current.editorCache != null) {
            val listener = AwS559S0100000_32(this, 634)
            val wrappedListener = AwS559S0100000_32(listener, 550)
            previewPanel?.addPreviewListener(AwS559S0100000_32(wrappedListener, 656))
        }

        bottomApi?.setTitle(ResourceHelper4.getStringRes(R.string.i3r))
        bottomApi?.setUserInfo(CropDialogExitCallback(this))
    }

    /**
     * Does nothing when panelNavApi is null or inactive. Otherwise it dismisses the align view,
     * passing confirmed on in the callback.
     */
    override fun exit(confirmed: Boolean) {
        if (PanelUtils.isNullOrInactive(panelNavApi)) return
        cropAlignApi?.dismiss(true, AwS143S0110000_32(this, confirmed, 6))
    }

    /**
     * The preview is paused and released and the track slot cleared before any result is read, so
     * the crop editor is no longer running during reporting.
     */
    fun finish(confirmed: Boolean) {
        nleCropApi?.pause()
        nleCropApi?.release()
        trackApi?.clearSlot()

        // Both stay null unless the user confirmed and a CropMaterial is registered under
        // "VideoCropMaterial".
        var cropMode: CropMode? = null
        var result: CropResult? = null

        if (confirmed) {
            previewApi?.let { manager ->
                val mat = manager.findMaterial("VideoCropMaterial") as CropMaterial?
                if (mat != null) {
                    result = mat.cropResult
                    val view = mat.controller.cropView
                    cropMode = view?.cropMode
                    if (result != null) {
                        panelNavApi?.applyResult(result)
                    }
                }
            }
        }
        publishEditModel?.let { pm ->
            state?.let { s ->
                if (!confirmed) {
                    EventReporter12.reportCropCancel(pm, s)
                } else {
                    // Counts as a crop only when a result exists and the crop editor's LIZIZ()
                    // returns true. The mode falls back to FREE when the crop view is missing.
                    val hasCrop = result != null && nleCropApi?.editor?.LIZIZ() == true
                    EventReporter12.reportCropConfirm(
                        cropMode ?: CropMode.FREE,
                        hasCrop, pm, s
                    )
                }
            }
        }

        // Crop time accumulates across sessions: a stored 1200 plus 3000 ms elapsed since
        // startedAt is written back as "4200".
        val st = trackSlotHolder
        st.trackSlot?.let { slot ->
            val total = EventReporter12.readSlotDuration(slot, "edit_crop_duration") +
                (System.currentTimeMillis() - st.startedAt)
            EventReporter12.putSlotExtra(slot, "edit_crop_duration", total.toString())

            if (result != null) {
                val res = result!!
                // Writes the mode index that bindCropSegment reads back the next time this clip is
                // cropped.
                slot.setExtra("ep_crop_mode", res.modeIndex.toString())
                if (res.cropData != null) {
                    slot.setExtra("is_editorpro_crop_video", "1")
                }
            }
        }
        // Runs last, so the slot extras are already written when the session models are restored.
        exitCropMode(confirmed)
    }

    override fun onCreate() {
        super.onCreate()
        // Registers the material before applyTrackPanel runs, so later findMaterial calls in
        // finish can find it.
        previewApi?.registerMaterial("VideoCropMaterial", CropMaterial(diContainer))
        panelContext?.let { applyTrackPanel(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        nleCropApi?.release()
    }

    override fun onPause() {
        super.onPause()
        consoleBarApi?.onSeekRequested(PlayState5.PAUSE)
        nleCropApi?.pause()
    }

    override fun onResume() {
        super.onResume()
        nleCropApi?.resume()
    }

    /**
     * The model comes from the let block. A return inside it leaves the whole method when there is
     * no edit model.
     */
    fun prepareCropPreview() {

        val model = trackSlotHolder.let { holder ->
            val editModel = holder.editModel ?: return

            // Stores the player duration, which exitCropMode later uses as its schedule time.
            holder.startTime = editModel.player.duration

            val track = editModel.selectedTrack
            val slot = editModel.selectedSlot.also {
                holder.trackSlot = it
            }

            // With no selected track or slot, the current model is used as is and endTime keeps
            // its old value.
            if (track == null || slot == null) {
                editModel.currentModel()
            } else {
                holder.startedAt = System.currentTimeMillis()
                val startTime = editModel.player.duration

                val segment = NLETrackSlot.LJIIL(slot)?.LJIJJLI()
                val audioSegment = when (segment) {
                    null -> null
                    else -> NLESegmentVideo.LJJIIZ(segment)
                }

                // Start offset inside the clip: (player duration − slot start/1000) × absSpeed.
                // For example, 4000, 1,000,000 and 2 give (4000 − 1000) × 2 = 6000. It is 0 when
                // the slot has no video segment.
                val endTime = if (audioSegment != null) {
                    val trimmed = startTime - (slot.measuredStartTime.div(1000))
                    (trimmed * audioSegment.absSpeed).toLong()
                } else 0L

                // Standalone preview model that holds only the selected clip (and its linked origin audio).
                val clonedModel = NLEModel.dynamicCast(editModel.currentModel().deepClone(false))

                val clonedSlot = NLETrackSlot.LJIIL(slot.deepClone(false))

                SlotLinker.linkSlot(clonedModel, clonedSlot, true)

                clonedSlot.LJIIJ()
                clonedSlot.LJII()

                // Speed is reset to 1 in the clip's own direction (−1 when rewound) and absSpeed
                // to 1, so the preview plays the source at its natural length.
                val activeSegment = NLESegmentVideo.LJJIIZ(clonedSlot.LJIJJLI())
                activeSegment.apply {
                    setSpeed(if (activeSegment.rewind) -1f else 1f)
                    setAbsSpeed(1f)
                    LIZLLL()
                }

                val duration = activeSegment.LJIIZILJ() - activeSegment.LJIJ()
                // Moves the cloned slot to start at 0, with its length taken from the segment's
                // two bounds.
                clonedSlot.apply {
                    clonedSlot.setStartTime(0)
                    clonedSlot.setEndTime(clonedSlot.getStartTime() + duration)
                    LJJIZ(activeSegment)
                }
                // Reapplies the scale, translation and rotation saved from earlier crops; missing
                // extras use 1, 0, 0 and 0.
                getSafeFloatExtra(clonedSlot, "ep_crop_scale", 1.0f)?.let {
                    clonedSlot.setScale(it)
                }
                getSafeFloatExtra(clonedSlot, "ep_crop_transX", 0.0f)?.let {
                    clonedSlot.setTransformX(it)
                }
                getSafeFloatExtra(clonedSlot, "ep_crop_transY", 0.0f)?.let {
                    clonedSlot.setTransformY(it)
                }
                getSafeFloatExtra(clonedSlot, "ep_crop_degree", 0.0f)?.let {
                    clonedSlot.setRotation(it)
                }
                activeSegment.LJJIL(null)
                TimelineUtils.setBlackCanvas(activeSegment)

                val newVideoTrack = NLETrack().apply {
                    LJJIFFI(true)
                    LIZIZ(clonedSlot)
                    setDuration(clonedSlot.getDuration())
                }
                val audioSlotRef = ValueBox<NLETrackSlot?>()
                // Origin audio is carried over only when the track flag is set and the cloned slot
                // is linked to an audio resource.
                val isOriginLinked =
                    track.LJIIJJI() && isAudioResourceLinked(clonedSlot)

                if (isOriginLinked) {
                    val cloneAudios = findOriginTrack(clonedModel)?.LJIIZILJ() ?: emptyList()

                    val originAudios = editModel.currentModel().mainTrack?.LJIIZILJ()
                        ?.filter { isAudioResourceLinked(it) }
                        ?: emptyList()

                    // Pairs audio by position: only when the clone and the original have the same
                    // number of linked slots is the selected slot's index used to pick the cloned
                    // audio.
                    if (cloneAudios.size == originAudios.size) {
                        val index = originAudios.indexOf(slot)
                        val cloneAudio = ListUtils17.getOrNull(index, cloneAudios)
                        if (cloneAudio != null) {
                            val duplicatedAudio = NLETrackSlot.LJIIL(cloneAudio.deepClone(false))
                                ?.apply {
                                    NLESegmentAudio.LJ(
                                        LJIJJLI()
                                    )?.apply { setAbsSpeed(1f) }
                                    setStartTime(0)
                                    setEndTime(-2)
                                }
                            audioSlotRef.element = duplicatedAudio
                        }
                    }
                }

                // Drops every track of the clone, so the preview model ends up with only the new
                // video track and, optionally, one origin audio track.
                clonedModel.clearTrack()
                clonedModel.addTrack(newVideoTrack)

                val audioSlot = audioSlotRef.element
                if (audioSlot != null) {
                    val newAudioTrack = NLETrack().apply {
                        LJJIFFI(false)
                        setExtra("track_type", "audio")
                        LJJI(TrackType.AUDIO)
                        setLayer(0)
                        setExtra("AudioTrackType", "ORIGIN")
                        LIZIZ(audioSlot)
                        setDuration(audioSlot.getDuration())
                    }
                    clonedModel.addTrack(newAudioTrack)
                    // Realigns the audio slots once the audio track sits next to the video track.
                    AudioTrackSync.realignAllSlots(clonedModel)
                }

                // A fresh editor is loaded with a deep copy of the clone, and its model is read
                // back as the preview model.
                val editor = EditorFactory2.createEditor()
                editor.LJIILJJIL(NLEModel.dynamicCast(clonedModel.deepClone(true)))
                editor.LIZJ()
                editor.LJ()

                val editedModel = editor.LJIIIIZZ()

                // endTime is updated only on this branch.
                holder.endTime = endTime
                editedModel
            }
        }

        // Hides the normal canvas and sticker preview before starting the crop preview at endTime,
        // then schedules a callback at endTime × 1000.
        model?.let { m ->
            val startAt = trackSlotHolder.endTime
            previewPanel?.setCanvasEnabled(false)
            stickerPreview?.setVisibility(View.INVISIBLE)
            setupEditor(m, startAt)
            bindCropSegment(startAt)

            delayedRunner2.schedule(
                startAt * 1000,
                IntCallbackDispatcher(this, 3),
                false,
                true
            )
        }
    }
}
