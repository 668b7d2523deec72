/*
 * Builds and drives the live-photo preview for a single image on an NLE editor. prepare3 assembles
 * a model whose main track receives a live slot (when live info exists) and then an image slot,
 * writes the combined length back to the live info and sets the track end time from it. bind
 * resets the editor, prepares the player and seeks to zero. bindPlayerListener, reached through
 * attachPlayer, puts a play listener on the session player only when the album holds exactly one
 * image, and commit takes it off again. The playerListener field links these calls: each bind
 * removes the previously stored listener before adding a new one.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentTransition
import kotlinx.coroutines.launch

class LiveModelMode : LivePhotoEditorBase() {

    /**
     * Listener this mode last added to the session player, kept so the next bind or commit can
     * remove it; removal does not clear it, so it may still refer to a detached listener.
     */
    @JvmField
    var playerListener: PlayListener? = null

    /**
     * Removes any stored listener, then, only when the album has exactly one image, adds a fresh
     * one and plays if z is true. With the pro-mode experiment on, the listener is a
     * DelayedEditorListener, otherwise a LiveModelPlayListener. A null editor returns without
     * touching the player.
     */
    fun bindPlayerListener(ju: MediaSwitchModel, z: Boolean) {
        if (LivePhotoProModeExperiment.isEnabled()) {
            val d = ju.editor ?: return
            // Kept as a lambda so the image count is read again on each call; a null album or list
            // compares as null == 1 and gives false, as does a list of two images.
            val canPlay = { ju.creativeModel.imageAlbumModel?.imageList?.size == 1 }

            if (canPlay()) {
                val kin = playerListener
                if (kin != null) {
                    val st = NleModelProvider.getEditorSession(d)
                    st?.session?.let { l ->
                        l.nlePlayer?.let { kie -> kie.removePlayListener(kin) }
                    }
                }

                // The lambda itself, not its current result, is handed over, so the listener can
                // repeat the check later.
                val additionalListener = DelayedEditorListener(d, canPlay)
                val st = NleModelProvider.getEditorSession(d)
                st?.session?.let { l ->
                    l.nlePlayer?.let { kie -> kie.addPlayListener(additionalListener) }
                }

                playerListener = additionalListener
                if (z) {
                    val st1 = NleModelProvider.getEditorSession(d)
                    st1?.session?.let { l ->
                        l.nlePlayer?.let { kie -> kie.play() }
                    }
                }
            } else {
                val kin = playerListener
                if (kin != null) {
                    val st = NleModelProvider.getEditorSession(d)
                    st?.session?.let { l ->
                        l.nlePlayer?.let { kie -> kie.removePlayListener(kin) }
                    }
                }
            }
        } else {
            val d = ju.editor ?: return

            val imageList = ju.creativeModel.imageAlbumModel?.imageList
            if (imageList != null && imageList.size == 1) {
                val kin = playerListener
                if (kin != null) {
                    val st = NleModelProvider.getEditorSession(d)
                    st?.session?.let { l ->
                        l.nlePlayer?.let { kie -> kie.removePlayListener(kin) }
                    }
                }

                val singleImageListener = LiveModelPlayListener(ju, d, this)
                playerListener = singleImageListener
                val st = NleModelProvider.getEditorSession(d)
                st?.session?.let { l ->
                    l.nlePlayer?.let { kie -> kie.addPlayListener(singleImageListener) }
                }

                if (z) {
                    val st1 = NleModelProvider.getEditorSession(d)
                    st1?.session?.let { l ->
                        l.nlePlayer?.let { kie -> kie.play() }
                    }
                }
                // Returning here skips the removal below, which would otherwise detach the
                // listener just added.
                return
            }

            val kin = playerListener
            if (kin != null) {
                val st = NleModelProvider.getEditorSession(d)
                st?.session?.let { l ->
                    l.nlePlayer?.let { kie -> kie.removePlayListener(kin) }
                }
            }
        }
    }

    override fun prepare3(ju: MediaSwitchModel) {
        val d = ju.editor ?: return

        val nleModel = LivePhotoNleUtils.buildNleModel(ju)
        // i becomes 1 whenever a transition path is set, even if no live slot exists, and later
        // decides whether the overlap is subtracted from the total.
        var i = 0
        d.isReady = false
        // Overlap of the live slot with the image slot when a transition is applied
        val transitionDurationMicros = 200000L

        nleModel.mainTrack?.LJFF()

        val liveInfo = ju.singleImageData.srcLiveInfo
        val buildLiveSlot = if (liveInfo != null) LivePhotoNleUtils.buildLiveSlot(liveInfo) else null

        val livePhotoModel = ju.creativeModel.livePhotoModel
        val transitionPath = livePhotoModel?.livePhotoTransitionEffectParam?.effectPath

        if (StringParser.isNotEmpty(transitionPath)) {
            i = 1
            if (buildLiveSlot != null) {
                val transition = NLESegmentTransition()
                transition.LJII(200000L)

                val resourceNode = NLEResourceNode()
                resourceNode.LJIIIIZZ(transitionPath)

                transition.LJFF(resourceNode)
                transition.LJI(true)

                buildLiveSlot.LJJIL(transition)
            }
        } else {
            // With no path, fetchTransitionEffect is launched on a background dispatcher without
            // waiting, so this build gets no transition and no offset.
            val dispatcher = Dispatchers2.backgroundDispatcher
            val scope = EmptyCoroutineScope.INSTANCE
            scope.launch(dispatcher) {
                fetchTransitionEffect(livePhotoModel)
            }
        }

        if (buildLiveSlot != null) {
            nleModel.mainTrack?.LIZIZ(buildLiveSlot)
        }

        val imageData = ju.singleImageData
        val imageInfo = imageData.srcImageInfo
        // 0 when there is no live slot; passed to buildImageSlot as its second argument.
        val liveSlotDuration = buildLiveSlot?.getDuration() ?: 0L

        val imageSlot = LivePhotoNleUtils.buildImageSlot(imageInfo, liveSlotDuration, null, null)
        nleModel.mainTrack?.LIZIZ(imageSlot)

        // The model is applied before the live info duration and the track end time below are
        // written.
        d.applyModel(nleModel)

        val updatedLiveInfo = ju.singleImageData.srcLiveInfo
        if (updatedLiveInfo != null) {
            // Example: a 3,000,000 µs image slot plus a 2,000,000 µs live slot with a transition
            // gives 5,000,000 − 200,000 = 4,800,000 µs, which toDurationMillis converts before
            // storing.
            val totalDurationMicros = imageSlot.getDuration() + (buildLiveSlot?.getDuration() ?: 0L)
            val transitionOffset = if (i != 0) transitionDurationMicros else 0L
            updatedLiveInfo.setDuration(toDurationMillis(totalDurationMicros - transitionOffset))
        }

        // Converts the stored millisecond duration back to microseconds; without live info the
        // fallback 3000 gives 3,000,000.
        nleModel.mainTrack?.setEndTime(
            (ju.singleImageData.srcLiveInfo?.duration ?: 3000).toLong() * 1000
        )
    }

    override fun getMediaPath(): String = "live_model"

    /**
     * Always asks for playback after binding the listener.
     */
    override fun attachPlayer(ju: MediaSwitchModel) {
        bindPlayerListener(ju, true)
    }

    /**
     * Null when the image has no live info.
     */
    override fun durationOf(ju: MediaSwitchModel): Int? {
        return ju.singleImageData.srcLiveInfo?.duration
    }

    /**
     * Only detaches the listener; returns early when either the editor or a stored listener is
     * missing.
     */
    override fun commit(ju: MediaSwitchModel) {
        val recordContext = ju.editor ?: return
        val kin = playerListener ?: return

        val st = NleModelProvider.getEditorSession(recordContext)
        st?.session?.let { l ->
            l.nlePlayer?.let { kie -> kie.removePlayListener(kin) }
        }
    }

    /**
     * Resets editor state before the model is built, and calls onStart before the editor null
     * check, so the callback gets onStart even when the method then returns.
     */
    override fun bind(ju: MediaSwitchModel, jck: EditCallback?) {
        ju.editor?.resetState()

        val nleModel = LivePhotoNleUtils.buildNleModel(ju)
        jck?.onStart()

        val editor = ju.editor ?: return
        // Throws ClassCastException if the editor is not an NleVideoEditor.
        val k = editor as NleVideoEditor

        val data = ju.singleImageData
        ImageNleCompileUtils.replaceFilterIfNeeded(k, nleModel, data)

        k.player.session.playerView.setScaleMode(ScaleMode4.FILL)
        k.player.session.nlePlayer.prepare()

        // Seeks to the start, handing the editor, callback, this mode and the model to
        // ExportCallback.
        k.seekTo(0, ExportCallback(editor, jck, this, ju))
    }
}
