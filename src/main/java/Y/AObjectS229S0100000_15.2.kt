package Y

import X.ApiCallDescriptor
import X.ApiHookTracker
import X.BooleanFlagGC
import X.CollageStateFactory
import X.ConfigEntry3673
import X.DialogStyle
import X.DialogUtils4
import X.DraftSession
import X.EditHostA
import X.EditPreviewComponent2
import X.EditStateValue
import X.EditTransferUtils
import X.EffectRemover
import X.EncodedText
import X.EventValue
import X.FilterController
import X.FilterPresenter
import X.FollowUpTracker
import X.LogForwarder
import X.MainThreadRunner8
import X.MultiEditConverter
import X.MultiEditTimelineManager
import X.MusicSelectedStateUpdate
import X.MusicStartChangeOp
import X.NoWhenBranchException
import X.PdHolder
import X.PreviewEventLogger
import X.RecordEndRequest
import X.ResultClosedEvent
import X.ResultRetryEvent
import X.ResultSavedEvent
import X.ScreenPresenter
import X.ServiceLocator30
import X.ToggleController
import X.TrackOperation
import X.ValueObserver
import X.Video2StickerController
import X.ViewUtils5
import android.app.Activity
import android.view.KeyEvent
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.aweme.shortvideo.ui.TTEPVideoSaveActivity
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewScene
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishFullPagePreviewScene
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEEditor
import dmt.av.video.VEEditorAutoStartStopArbiter
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS26S0001000_15
import kotlin.jvm.internal.AwS374S0200000_15
import kotlin.jvm.internal.AwS577S0100000_15

// Live-data change callbacks that push new values into the editor, playback, and related views.
open class AObjectS229S0100000_15 : ValueObserver {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onChanged43(owner: AObjectS229S0100000_15, input: Any?) {
            val presenter = owner.target as FilterPresenter
            presenter.bufferPercent = input as DraftSession?
            val controller = presenter.controller
            controller.apply {
                val session = (owner.target as FilterPresenter).bufferPercent
                draftSession = session
                session?.let {
                    timelineManager = MultiEditTimelineManager(it, editAdjustModel2, publishEditModel)
                }
                videoImageMixedPresenter2.draftSession = session
            }
            if (ConfigEntry3673.lazyValue.value as Boolean) {
                (owner.target as FilterPresenter).previewComponent.releaseLiveDataRaw.observe(
                    owner.target as FilterPresenter,
                    AObserverS202S0100000_15(owner.target as FilterPresenter, 37)
                )
            } else {
                (owner.target as FilterPresenter).applyDraftSession((owner.target as FilterPresenter).bufferPercent)
            }
        }

        @JvmStatic
        fun onChanged44(owner: AObjectS229S0100000_15, input: Any?) {
            val presenter = owner.target as FilterPresenter
            if (presenter.editModel.isUploadVideo) {
                (owner.target as FilterPresenter).handleUploadVideo()
            }
        }

        @JvmStatic
        fun onChanged45(owner: AObjectS229S0100000_15, input: Any?) {
            (owner.target as FilterPresenter).controller.reloadSegments(false)
        }

        @JvmStatic
        fun onChanged46(owner: AObjectS229S0100000_15, input: Any?) {
            (owner.target as FilterPresenter).controller.reloadSegments(false)
        }

        @JvmStatic
        fun onChanged47(owner: AObjectS229S0100000_15, input: Any?) {
            val speed = input as Float
            val presenter = (owner.target as FilterPresenter)
            val channel = presenter.dataChannel
            val seekTime = channel?.run {
                val editState = presenter.editViewModel.stateHolder.editState
                if (editState != null && editState == 1) multiSeekTime else singleSeekTime
            } ?: 0L
            val entryIndex = (owner.target as FilterPresenter).editViewModel.stateHolder.currentEditOriginIndex

            val speedValue = speed
            val segmentIndex = entryIndex
            val seekRange = (owner.target as FilterPresenter).seekRange

            presenter.controller.apply {
                timelineManager?.let { timeline ->
                    if (EditTransferUtils.isIndexZero(timeline.segmentState)) {
                        if (!timeline.segmentState.isLocked) {
                            ListProtector.get(timeline.recordData.segmentDataList, segmentIndex).setVideoSpeed(speedValue)
                        }
                        val params = timeline.cachedTimelineParams ?: MultiEditConverter.toTimelineParams(timeline.recordData)
                        if (segmentIndex >= 0 && segmentIndex < params.speed.size) {
                            params.speed[segmentIndex] = speedValue.toDouble()
                        }
                        if (BooleanFlagGC.isFlagEnabled()) {
                            timeline.editorPlayer.applyTimelineParams(params, true, segmentIndex, false)
                        } else {
                            timeline.editorPlayer.applyTimelineParams(params, true, -1, false)
                        }
                    }
                }
                timelineManager?.seekToRange(seekRange.first.toInt(), seekRange.second.toInt())
                playerController2.seekToWithMode(seekTime, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, true)
            }

            (owner.target as FilterPresenter).run {
                editViewModel.setStateImmediate(AFwS242S0000000_15.`get$arr$`(137))
                val channel2 = (owner.target as FilterPresenter).dataChannel
                val time = channel2?.selectedTime ?: 0.0f
                editViewModel.updateSelectedTime(time)
                (owner.target as FilterPresenter).anchorId = true
            }
        }

        @JvmStatic
        fun onChanged48(owner: AObjectS229S0100000_15, input: Any?) {
            val state = input as Int
            (owner.target as FilterPresenter).editViewModel.setState(AwS26S0001000_15(state, 15))
        }

        @JvmStatic
        fun onChanged49(owner: AObjectS229S0100000_15, input: Any?) {
            (owner.target as FilterPresenter).atEmoteList = true
        }

        @JvmStatic
        fun onChanged5(owner: AObjectS229S0100000_15, input: Any?) {
            val connected = input as Boolean
            val icon = (owner.target as ToggleController).toggleIcon
            ViewUtils5.setViewVisibility(icon, if (connected) 0 else 8)
        }

        @JvmStatic
        fun onChanged50(owner: AObjectS229S0100000_15, input: Any?) {
            (owner.target as FilterPresenter).atEmoteList = true
        }

        @JvmStatic
        fun onChanged51(owner: AObjectS229S0100000_15, input: Any?) {
            (owner.target as FilterPresenter).atEmoteList = true
        }

        @JvmStatic
        fun onChanged52(owner: AObjectS229S0100000_15, input: Any?) {
            (owner.target as FilterPresenter).atEmoteList = true
        }

        @JvmStatic
        fun onChanged53(owner: AObjectS229S0100000_15, input: Any?) {
            val mode = input as Int?
            val accelerometer = (owner.target as FilterController).accelerometer
            ViewUtils5.setVisibilityOf(if (mode == 2) 4 else 0, accelerometer)
        }

        @JvmStatic
        fun onChanged54(owner: AObjectS229S0100000_15, input: Any?) {
            val ready = input as Boolean?
            if ((owner.target as PdHolder).musicEditEnabled && ready!!) {
                (owner.target as FilterPresenter).pendingMusic = false
                val request = (owner.target as FilterPresenter).previewComponent.selectedEffect.value as MusicStartChangeOp? ?: return

                (owner.target as PdHolder).prepareMusicSession()

                val currentId = (owner.target as PdHolder).musicHost!!.musicInfo?.musicId ?: ""
                val targetId = (owner.target as PdHolder).editModel.creativeModel.musicBuzModel.music?.let {
                    MusicBeanUtilKt.getMusicId(it)
                } ?: ""

                if (v4.isPhotoEditEntryShown((owner.target as PdHolder).editModel) && currentId != targetId) {
                    (owner.target as PdHolder).let { holder ->
                        holder.musicHost!!.applyMusic(MusicBeanUtilKt.extractAVMusic(holder.editModel.creativeModel.musicBuzModel))
                    }
                }

                (owner.target as PdHolder).musicHost!!.let { host ->
                    host.applyRange(request.startMillis, request.startMillis + request.durationMillis)
                }
            }
        }

        @JvmStatic
        fun onChanged55(owner: AObjectS229S0100000_15, input: Any?) {
            val event = input as EventValue?
            val update = event?.payload as MusicSelectedStateUpdate?
            if (update != null && update.music != null) {
                return
            }
            (owner.target as PdHolder).applySelectedMusic(null, update?.selectedKey)
        }

        @JvmStatic
        fun onChanged56(owner: AObjectS229S0100000_15, input: Any?) {
            val request = input as MusicStartChangeOp?
            val component = owner.target as EditPreviewComponent2
            component.applyMusicChange(component.editor, request)
            request!!.musicInfo?.notifyChanged()
        }

        @JvmStatic
        fun onChanged57(owner: AObjectS229S0100000_15, input: Any?) {
            val mode = input as CollageStateFactory?
            (owner.target as EditPreviewComponent2).editor?.applyCollageState(mode)
        }

        @JvmStatic
        fun onChanged58(owner: AObjectS229S0100000_15, input: Any?) {
            val enabled = input as Boolean
            (owner.target as EditPreviewComponent2).arbiter?.autoStartFlag = enabled
        }

        @JvmStatic
        fun onChanged59(owner: AObjectS229S0100000_15, input: Any?) {
            val request = input as TrackOperation?
            (owner.target as EditPreviewComponent2).editor?.run {
                MainThreadRunner8.runTask(this, "", taskKey, AwS374S0200000_15(this, request, 189))
            }
        }

        @JvmStatic
        fun onChanged6(owner: AObjectS229S0100000_15, input: Any?) {
            val request = input as MusicStartChangeOp?
            val player = (owner.target as EditHostA).player
            if (player != null) {
                val start = request!!.startMillis
                player.seekTo(start, request.durationMillis + start)
            }
        }

        @JvmStatic
        fun onChanged60(owner: AObjectS229S0100000_15, input: Any?) {
            val change = input as VEVolumeChangeOp?
            (owner.target as EditPreviewComponent2).editor?.applyVolumeChange(change)
        }

        @JvmStatic
        fun onChanged61(owner: AObjectS229S0100000_15, input: Any?) {
            val effect = input as EditStateValue?
            (owner.target as EditPreviewComponent2).editorVideo?.run {
                MainThreadRunner8.runWithName(
                    "EditPreviewComponent#changeNormalEffect",
                    this,
                    AwS374S0200000_15(owner.target as EditPreviewComponent2, effect, 50)
                )
            }
        }

        @JvmStatic
        fun onChanged62(owner: AObjectS229S0100000_15, input: Any?) {
            if ((owner.target as EditPreviewComponent2).editor != null) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun onChanged63(owner: AObjectS229S0100000_15, input: Any?) {
            val enabled = input as Boolean
            (owner.target as EditPreviewComponent2).arbiter?.autoStopFlag = enabled
        }

        @JvmStatic
        fun onChanged64(owner: AObjectS229S0100000_15, input: Any?) {
            val code = when (input) {
                is ResultClosedEvent -> -1
                is ResultSavedEvent, is ResultRetryEvent -> 0
                else -> throw NoWhenBranchException()
            }
            val activity: Activity = owner.target as TTEPVideoSaveActivity
            val encodedText = EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhicuLvbg4Oczx062j/3pn4/fC6oHMsxkZ", null)
            val hookTracker = ApiHookTracker()
            val args = arrayOf<Any?>(code)
            val descriptor = ApiCallDescriptor(false, "(I)V", encodedText)
            // setResult goes through the API hook tracker, which may intercept the call.
            if (hookTracker.preInvoke(11071, "com/ss/android/ugc/aweme/shortvideo/ui/TTEPVideoSaveActivity", "setResult", activity, args, "void",
                    descriptor).intercepted) {
                hookTracker.postInvoke(11071, "com/ss/android/ugc/aweme/shortvideo/ui/TTEPVideoSaveActivity", "setResult", null, args, activity, descriptor,
                    false)
            } else {
                activity.setResult(code)
                hookTracker.postInvoke(11071, "com/ss/android/ugc/aweme/shortvideo/ui/TTEPVideoSaveActivity", "setResult", null, args, activity, descriptor,
                    true)
            }
            (owner.target as TTEPVideoSaveActivity).finish()
        }

        @JvmStatic
        fun onChanged65(owner: AObjectS229S0100000_15, input: Any?) {
            val removeDraft = input as Boolean
            (owner.target as VideoPublishContainerScene).apply {
                if (removeDraft) {
                    pendingPair?.let { pair ->
                        // Entries are checked for null; a non-null first entry raises a NullPointerException.
                        val iterator = (pair.secondaryValue.value as MutableList<*>).iterator()
                        if (iterator.hasNext()) {
                            val first = iterator.next()
                            if (iterator.hasNext()) {
                                first!!
                                do {
                                    iterator.next()!!
                                } while (iterator.hasNext())
                            }
                            if (first != null) {
                                throw NullPointerException()
                            }
                        }
                        (pair.secondaryValue.value as MutableList<*>).clear()
                    }
                }
                if (removeDraft) {
                    draftHelper?.dismissMoreOptions()
                }
            }
        }

        @JvmStatic
        fun onChanged66(owner: AObjectS229S0100000_15, input: Any?) {
            val context = owner.target as EffectRemover
            if (context.shortVideoContext.pic2VideoSourceList.size > 0) {
                ListProtector.remove(
                    context.shortVideoContext.pic2VideoSourceList,
                    context.shortVideoContext.pic2VideoSourceList.size - 1
                )
            }
            ServiceLocator30.getInstance().getServices().albumService
                .tryPreloadMediaAfterAlbumPermissionGranted(context.activity)
            if (context.shortVideoContext.cameraComponentModel.cameraList.isEmpty()) {
                FollowUpTracker.reportFollowUp()
            } else {
                context.removeEffects()
            }
        }

        @JvmStatic
        fun onChanged67(owner: AObjectS229S0100000_15, input: Any?) {
            if ((input as RecordEndRequest).requestCode != 1) {
                (owner.target as EffectRemover).removeEffects()
            }
        }

        @JvmStatic
        fun onChanged68(owner: AObjectS229S0100000_15, input: Any?) {
            val scene = owner.target as ImagePublishFullPagePreviewScene
            val model = scene.editModel
            val sourceId = scene.pageId
            val previousSource = scene.sourcePage
            PreviewEventLogger.logPreviewEntry(model, sourceId ?: "", previousSource, "preview_full_page", false)
            with(owner.target as ImagePublishFullPagePreviewScene) {
                if (!pageShown) {
                    exitRequested = true
                }
                try {
                    requireActivity().onKeyDown(4, KeyEvent(0, 4))
                } catch (e: IllegalStateException) {
                    LogForwarder.logMessage(e.message)
                }
            }
            with(owner.target as ImagePublishFullPagePreviewScene) {
                val callback = tabCallback
                if (callback == null) {
                    finish()
                    return
                }
                callback.removeFromNavigation()
            }
        }

        @JvmStatic
        fun onChanged69(owner: AObjectS229S0100000_15, input: Any?) {
            val hide = input as Boolean
            with(owner.target as VideoRecordNewScene) {
                if (hide) {
                    showOverlay(false, getString(R.string.kkq), DialogStyle.GONE)
                } else {
                    val dialog = loadingDialog
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                        DialogUtils4.dismissSafely(dialog)
                        loadingDialog = null
                    }
                }
            }
        }

        @JvmStatic
        fun onChanged7(owner: AObjectS229S0100000_15, input: Any?) {
            val state = input as CollageStateFactory?
            if ((owner.target as EditHostA).player?.isPlaying == true && state?.mode != 1) return
            when (state!!.mode) {
                0 -> (owner.target as EditHostA).player?.resume()
                1 -> (owner.target as EditHostA).player?.pause()
                2, 3, 4 -> (owner.target as EditHostA).player?.resume()
            }
        }

        @JvmStatic
        fun onChanged70(owner: AObjectS229S0100000_15, input: Any?) {
            val ready = input as Boolean
            if (ready) {
                (owner.target as ScreenPresenter).showLabel(AFwS242S0000000_15.`get$arr$`(171))
            } else {
                (owner.target as ScreenPresenter).showLabel(AFwS242S0000000_15.`get$arr$`(172))
            }
        }

        @JvmStatic
        fun onChanged71(owner: AObjectS229S0100000_15, input: Any?) {
            val playing = input as Boolean?

            (owner.target as Video2StickerController).run {
                (editPreviewApi83.arbiterLiveData.value as VEEditorAutoStartStopArbiter?)?.setStartStop(true, false, false)
                bottomBarApi11.reset()
                dispatchAction(AwS577S0100000_15(playing, 281))
            }
        }
    }
}
