/*
 * Routes observed value changes to the editing, recording and publishing objects that react to
 * them. An observer holds one target. Each static handler casts that target, and the incoming
 * value, to the types it expects, then updates the target's lists, views or model. Handlers that
 * rebuild option or label groups follow the same order: clear the stored list, fill it, then ask
 * the owner to refresh. Other handlers write settings to shared preferences, privacy state or the
 * draft model.
 */
package Y

import X.AudioCopyrightConfig
import X.AudioCopyrightHelper2
import X.AudioRecordSaver
import X.CameraComponent
import X.CombineMoreOptionsComponentA
import X.CombineMoreOptionsComponentB
import X.ContentLabelScene
import X.EditAudioPanelComponent
import X.EditControlComponent
import X.EditorState3
import X.ExecutorHolder11
import X.FrameCallbackComponent
import X.ImageEditScene
import X.LazyDebugFlag
import X.NleVideoEditor
import X.OptionController
import X.OptionItemFactory
import X.OriginMusicData
import X.PermissionAction
import X.PhotoTemplateChecker
import X.PrefsCommitter
import X.PresetEffectsController
import X.PrivacyController
import X.PrivacySettingsScene
import X.PublishAsTemplateComponent
import X.PublishContextHolder
import X.PublishOptionItemInfo
import X.PublishShareSection
import X.RecordEndRequest
import X.SharedPrefsProvider2
import X.ShowSettingEvent
import X.SubscribeOnlyPrivacyConfig
import X.TaskExecutor9
import X.ToggleController
import X.ValueObserver
import X.ViewUtils5
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.port.`in`.IAVMixFeedService

/**
 * Carries no logic of its own; the handlers below get the observer passed in, so a handler bound
 * to an observer whose target is of another type fails with a ClassCastException on its first
 * cast.
 */
class TargetValueObserver : ValueObserver {

    /**
     * 观察者的持有对象
     */
    @JvmField
    var target: Any? = null

    /**
     * The handlers are static and take the observer explicitly, so one observer class can serve
     * many unrelated targets.
     */
    companion object {

        @JvmStatic
        fun onShowSettingEventChanged(observer: TargetValueObserver, value: Any?) {
            val scene = observer.target as ImageEditScene
            // A null event, or a scene that is still animating, leaves the scroll lock unchanged.
            val showSettingEvent = value as ShowSettingEvent?
            if (showSettingEvent != null && !scene.isAnimating) {
                scene.setScrollLocked(showSettingEvent.isShow)
            }
        }

        /**
         * The value is cast without a null check, so this handler expects a non-null
         * RecordEndRequest.
         */
        @JvmStatic
        fun onRecordEnded(observer: TargetValueObserver, value: Any?) {
            val component = observer.target as CameraComponent
            val flag =
                value as RecordEndRequest
            // The camera is reset only when exactly one piece has been recorded; with two or more
            // pieces it is left as it is.
            if (component.shortVideoContext.pieceList.size == 1) {
                component.resetCamera()
            }
            // Any code other than 1 stores the BGM delay and the loudness figures in the "publish"
            // preferences. Code 1 writes nothing.
            if (flag.code != 1) {
                val bgmDelay = component.shortVideoContext.recordBGMDelay
                val editor = SharedPrefsProvider2.getSharedPreferences(PublishContextHolder.context, 0, "publish").edit()
                editor.putInt("record_bgm_delay", bgmDelay)
                PrefsCommitter.commit(editor)
                val param = component.shortVideoContext.loudnessBalanceParam
                // The loudness values are committed in a second, separate edit, and only when a
                // balance parameter exists; the BGM delay is committed either way.
                param?.let {
                    val loudnessEditor = SharedPrefsProvider2.getSharedPreferences(PublishContextHolder.context, 0, "publish").edit()
                    loudnessEditor.putFloat("edit_peak_loudness", it.peakLoudness.toFloat())
                    loudnessEditor.putFloat("edit_avg_loudness", it.avgLoudness.toFloat())
                    loudnessEditor.putFloat("edit_bgm_loudness", it.bgmLoudness.toFloat())
                    PrefsCommitter.commit(loudnessEditor)
                }
            }
        }

        @JvmStatic
        fun onCutSameChanged(observer: TargetValueObserver, value: Any?) {
            (observer.target as FrameCallbackComponent).cutSameHelper.setVisible(true)
        }

        // 第一组 Label Item 更新
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onFirstGroupItemsChanged(observer: TargetValueObserver, value: Any?) {
            // The incoming list replaces the group completely rather than being merged, so an
            // empty list leaves the first group empty.
            val infos = value as List<PublishOptionItemInfo>
            val scene = observer.target as ContentLabelScene
            scene.firstGroupItems.clear()
            val items = infos.map {
                OptionItemFactory.create(it)
            }
            // Positions are marked on the new items before they join the group, so the label
            // update below sees them already placed.
            scene.markPositions(items)
            scene.firstGroupItems.addAll(items)
            scene.requestLabelUpdate()
        }

        @JvmStatic
        fun onStitchStateChanged(observer: TargetValueObserver, value: Any?) {
            // This only ever dims and locks the title. A context that is not a stitch leaves the
            // views untouched, and nothing here restores them.
            val controller = observer.target as ToggleController
            val context = controller.shortVideoContextViewModel.shortVideoContext
            if (context.isStitch()) {
                val stitchParams = context.stitchContext.stitchParams
                controller.titleView.isClickable = false
                ViewUtils5.setViewAlpha(0.5f, controller.titleView)
                // Image alpha 127 is about half of 255, which matches the 0.5 view alpha set on
                // the title.
                controller.imageView.setImageAlpha(127)
                if (context.isStitchWithMusic()) {
                    // With stitch music the title shows the music name, or an empty string when
                    // there is none, and the early return keeps the title layout visible.
                    controller.titleView.text = stitchParams.music?.musicName ?: ""
                    return
                }
                // INVISIBLE hides the layout but keeps its space, so the surrounding layout does
                // not shift.
                ViewUtils5.setVisibility(controller.titleLayout, View.INVISIBLE)
            }
        }

        // 第二组 Label Item 更新
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onSecondGroupItemsChanged(observer: TargetValueObserver, value: Any?) {
            // This mirrors the first-group handler but rebuilds the second group's items.
            val infos = value as List<PublishOptionItemInfo>
            val scene = observer.target as ContentLabelScene
            scene.secondGroupItems.clear()
            val items = infos.map {
                OptionItemFactory.create(it)
            }
            scene.markPositions(items)
            scene.secondGroupItems.addAll(items)
            scene.requestLabelUpdate()
        }

        // 第三组 Label Item 更新
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onThirdGroupItemsChanged(observer: TargetValueObserver, value: Any?) {
            // This mirrors the first-group handler but rebuilds the third group's items.
            val infos = value as List<PublishOptionItemInfo>
            val scene = observer.target as ContentLabelScene
            scene.thirdGroupItems.clear()
            val items = infos.map {
                OptionItemFactory.create(it)
            }
            scene.markPositions(items)
            scene.thirdGroupItems.addAll(items)
            scene.requestLabelUpdate()
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onOptionsChanged(observer: TargetValueObserver, value: Any?) {
            // Only firstOptions is replaced. The refresh passes the component's whole optionList,
            // and it is skipped when no option controller is attached.
            val items = value as Collection<OptionController.OptionItem>
            val component = observer.target as CombineMoreOptionsComponentB
            component.firstOptions.clear()
            component.firstOptions.addAll(items)
            component.optionController?.refreshOptions(component.optionList)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onFirstOptionsChanged(observer: TargetValueObserver, value: Any?) {
            val items = value as Collection<OptionController.OptionItem>
            val component = observer.target as CombineMoreOptionsComponentA
            component.firstOptions.clear()
            component.firstOptions.addAll(items)
            component.optionController?.refreshOptions(component.optionList)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onSecondOptionsChanged(observer: TargetValueObserver, value: Any?) {
            // Only the second option set is replaced. The refresh still receives the component's
            // combined optionList.
            val items = value as Collection<OptionController.OptionItem>
            val component = observer.target as CombineMoreOptionsComponentA
            component.secondOptions.clear()
            component.secondOptions.addAll(items)
            component.optionController?.refreshOptions(component.optionList)
        }

        @JvmStatic
        fun onPrivacyChanged(observer: TargetValueObserver, value: Any?) {
            val target = observer.target as PrivacyController
            // Index 4 marks subscribe-only. isPrivate takes the value 4 only when
            // SubscribeOnlyPrivacyConfig is enabled, but the subscribe-only flag is set in either
            // case.
            val index = value as Int?
            if (index != null && index == 4) {
                if (SubscribeOnlyPrivacyConfig.isEnabled()) {
                    target.model.isPrivate = index
                }
                target.model.creativeModel.privacySettingModel.isSubscribeOnly = true
            } else {
                target.model.isPrivate = index
                target.model.creativeModel.privacySettingModel.isSubscribeOnly = false
            }
            // With an anchor update pending, the permission callback may intercept the change. If
            // it returns true, i18nPrivacy is not touched and notifyPermissionIndex is not called
            // from here.
            if (target.extensionDataRepo.updateAnchor.value != null) {
                target.extensionDataRepo.iPermissionAction = PermissionAction(index, target)
                val showPermissionAction = target.extensionDataRepo.showPermissionAction
                if (showPermissionAction != null) {
                    if (!showPermissionAction.invoke(index)) {
                        // Index 1 clears i18nPrivacy and every other index sets it; for example, 0
                        // gives true.
                        when (index!!) {
                            1 -> target.extensionDataRepo.i18nPrivacy.value = false
                            else -> target.extensionDataRepo.i18nPrivacy.value = true
                        }
                        target.notifyPermissionIndex(index)
                    }
                } else {
                    // With no permission callback, listeners are notified but i18nPrivacy keeps
                    // its previous value.
                    target.notifyPermissionIndex(index)
                }
            } else {
                // Without an anchor update, i18nPrivacy is true for every index except 1.
                target.extensionDataRepo.i18nPrivacy.value = index!! != 1
                target.notifyPermissionIndex(index)
            }
            if (ServiceManager.get().getService(IAVMixFeedService::class.java)
                    .needShowAddOrRemoveButton()
            ) {
                target.addToPlaylistOptionApi?.setEnable(
                    index!! == 0 && !AudioCopyrightHelper2.checkAudioCopyright(
                        target.model, AudioCopyrightConfig.get(), false)
                )
            }
            if (index!! == 4) {
                target.audioCopyrightHandler.refreshCopyright()
            }
            // The level is copied both to the transient post-page model and to the save-local
            // controller, when a wrapper with a PublishShareSection exists.
            target.model.creativeModel.transientPostPageModel.privacyLevel = index
            target.saveLocalWrapper?.let { wrapper ->
                val privacyLevel: Int = index!!
                (wrapper.section as PublishShareSection?)?.saveLocalController?.setPrivacyLevel(privacyLevel)
            }
            if (LazyDebugFlag.isEnabled()) {
                target.model.stopCache()
            }
        }

        /**
         * Here the target itself is the listener: it must be a one-argument function, and the
         * value is forwarded to it unchanged.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun invokeCallback(observer: TargetValueObserver, value: Any?) {
            (observer.target as (Any?) -> Any?).invoke(value)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onPrivacyOptionsChanged(observer: TargetValueObserver, value: Any?) {
            val items = value as Collection<OptionController.OptionItem>
            val scene = observer.target as PrivacySettingsScene
            scene.optionItems.clear()
            scene.optionItems.addAll(items)
            // The refresh uses buildOptionItems() rather than the stored list, so the scene
            // decides how optionItems appear.
            scene.optionController?.refreshOptions(scene.buildOptionItems())
        }

        @JvmStatic
        fun onPublishAsTemplateChanged(observer: TargetValueObserver, value: Any?) {
            val target = observer.target as PublishAsTemplateComponent
            val enable = PhotoTemplateChecker.isPublishAsTemplate(target.model)
            // The box counts as checked only when publishing as a template is allowed and the user
            // ticked it. When it is not allowed, the stored flag is forced to false, even if the
            // user ticked it earlier.
            val checked = if (!enable) {
                false
            } else {
                target.model.creativeModel.photoModeTemplateData.postAsTemplateCheckedByUser
            }
            target.model.creativeModel.photoModeTemplateData.enablePublishAsTemplate = checked

            // The UI state is copied with both flags, so visibility and the checked state change
            // together.
            target.setState { it.copy(enableVisible = enable, enable = checked) }
        }

        @JvmStatic
        fun onClearVoiceRecord(observer: TargetValueObserver, value: Any?) {
            val component = observer.target as EditAudioPanelComponent
            // Any non-null value triggers the clear, but only when a recording exists.
            if (value != null && component.editModel.hasRecord()) {
                val param = component.editModel.veAudioRecorderParam

                if (param != null) {
                    // The parameter is marked for deletion and saved through the volume API before
                    // the model drops it, and the voice volume is then taken back from that
                    // parameter.
                    param.setNeedDel(true)
                    AudioRecordSaver.saveRecord(component.editVolumeApi, param)
                    component.editModel.setVoiceVolume(param.getVoiceVolume())
                }
                // Layout flags are reset even when the recorder parameter was already null.
                component.editPreviewApi?.setLayoutFlags(true, false, true)
                // The path is read before the parameter is cleared on the next line; afterwards it
                // could no longer be reached.
                val audioPath = param?.getAudioUrl()
                component.editModel.veAudioRecorderParam = null

                // 录音文件在后台线程处理
                if (!audioPath.isNullOrEmpty()) {
                    // Work on the recording file is handed to a background executor, and no
                    // continuation is given. A null or empty path skips it.
                    TaskExecutor9.call(
                        AudioUrlCallable(audioPath, 0), ExecutorHolder11.getExecutor(), null
                    )
                }
            }
        }

        @JvmStatic
        fun onToggleEnabledChanged(observer: TargetValueObserver, value: Any?) {
            val target = observer.target as ToggleController
            // The value must be a non-null Boolean. True restores full opacity (255 and 1.0), and
            // false applies the same half dimming used for stitch mode.
            if (value as Boolean) {
                target.imageView.setImageAlpha(255)
                ViewUtils5.setViewAlpha(1.0f, target.titleView)
            } else {
                target.imageView.setImageAlpha(127)
                ViewUtils5.setViewAlpha(0.5f, target.titleView)
            }
        }

        @JvmStatic
        fun onSyncOriginMusic(observer: TargetValueObserver, value: Any?) {
            //原音volume
            val controlScene = observer.target as EditControlComponent
            val music: AVMusic? =
                extractAVMusic(controlScene.editModel.creativeModel.musicBuzModel)
            val musicPath: String? = controlScene.editModel.mMusicPath
            val start: Int = controlScene.editModel.mMusicStart
            // A non-negative end gives a length, not an end position: start 2000 and end 12000
            // give 10000. A negative end falls back to the music's duration, or 0 without music.
            val end: Int =
                if (controlScene.editModel.mMusicEnd >= 0) controlScene.editModel.mMusicEnd - controlScene.editModel.mMusicStart else controlScene.music?.duration
                    ?: 0
            val volume: Float = controlScene.editModel.musicVolume
            controlScene.originMusicData = OriginMusicData(
                music,
                musicPath,
                start,
                end,
                volume
            )

            //buz track
            val buzControlScene = observer.target as EditControlComponent
            // The draft is built only once. Later calls leave an existing draftModel as it is.
            if (buzControlScene.draftModel == null) {
                val state = buzControlScene.editPreviewApi?.audioEffectController?.editorState
                // Any editor state other than NleVideoEditor leaves draftModel null, and then
                // every step below is skipped through safe calls.
                buzControlScene.draftModel = when (state) {
                    is NleVideoEditor -> {
                        state.exportModel(false)
                    }
                    else -> null
                }

                val bgmTrack =
                    buzControlScene.draftModel?.tracks?.find { it.getExtra("AudioTrackType") == "BGM" }
                bgmTrack?.let {
                    buzControlScene.draftModel?.removeTrack(it)
                }

                // Each segment of the main track is put through the same conversion and call chain
                // as in onDraftModelChanged.
                buzControlScene.draftModel?.mainTrack?.let { mainTrack ->
                    mainTrack.LJIILLIIL().forEach {
                        NLESegmentVideo.LJJIIZ(it.LJIJJLI())?.let {
                            it.LJJIZ(true)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onDraftModelChanged(observer: TargetValueObserver, value: Any?) {
            (value as NLEModel?)?.let { model ->
                //原音volume
                val controlScene = observer.target as EditControlComponent
                val music: AVMusic? =
                    extractAVMusic(controlScene.editModel.creativeModel.musicBuzModel)
                val musicPath: String? = controlScene.editModel.mMusicPath
                val start: Int = controlScene.editModel.mMusicStart
                // The length is worked out exactly as in onSyncOriginMusic.
                val end: Int =
                    if (controlScene.editModel.mMusicEnd >= 0) controlScene.editModel.mMusicEnd - controlScene.editModel.mMusicStart else controlScene.music?.duration
                        ?: 0
                val volume: Float = controlScene.editModel.musicVolume
                controlScene.originMusicData = OriginMusicData(
                    music,
                    musicPath,
                    start,
                    end,
                    volume
                )

                //buz track
                val buzControlScene = observer.target as EditControlComponent
                // Unlike onSyncOriginMusic, this always replaces draftModel with the incoming
                // model before removing its BGM track.
                buzControlScene.draftModel = model
                val bgmTrack =
                    model.tracks?.find { it.getExtra("AudioTrackType") == "BGM" }
                bgmTrack?.let {
                    buzControlScene.draftModel?.removeTrack(it)
                }

                buzControlScene.draftModel?.mainTrack?.let { mainTrack ->
                    mainTrack.LJIILLIIL().forEach {
                        NLESegmentVideo.LJJIIZ(it.LJIJJLI())?.let {
                            it.LJJIZ(true)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onPreviewDurationChanged(observer: TargetValueObserver, value: Any?) {
            // Null states are ignored, and the observer stays registered until a non-null one
            // arrives.
            val state = value as EditorState3?
            if (state != null) {
                val controller = observer.target as PresetEffectsController
                // 只需要第一次拿到的时长
                controller.editPreviewApi.durationLiveData.removeObserver(
                    observer
                )
                // Every sticker's end time and UI end time are stretched to the full preview
                // length; for example, a duration of 15000 sets both to 15000.
                val duration: Int = state.duration
                controller.editModel.previewInfo.previewVideoLength = duration

                controller.editModel.infoStickerModel?.stickers?.forEach {
                    it.endTime = duration
                    it.uiEndTime = duration
                }
            }
        }
    }
}
