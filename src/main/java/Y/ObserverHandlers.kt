package Y

import X.AIGCEntranceScene
import X.AITheaterGenerationLogicComponent
import X.AnchorScene
import X.AudioCopyrightComponent
import X.AudioCopyrightDetectManager
import X.CaptionPanelGate
import X.CollageStateFactory
import X.ComponentGroup
import X.ComponentImpl
import X.CopyrightCheckBlock
import X.CopyrightMobHelper
import X.CopyrightState
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.CreativeServiceLocator
import X.CutVideoEvent
import X.DraftModelChecker
import X.EditModelUtils
import X.EditRootScene
import X.EditorScene
import X.EmptyCoroutineScope
import X.HandlerUtils
import X.ListUtils17
import X.LiveDataObserver
import X.LoaderTask
import X.MemeAudioController
import X.MixEditingView
import X.MixMaterialGate
import X.NamedTask
import X.PanelVisibilityApi
import X.PublishEditPresenter
import X.Refreshable2
import X.SceneNavigationUtils
import X.SettingsManager2
import X.ShowSettingEvent
import X.StickerUtils
import X.StringParser
import X.TextModeTracker
import X.Toast2
import X.ToastFactory
import X.UploadSpeedReporter
import X.Video2StickerController
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.texttoimage.choose.TextToImageChooseScene
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VESize
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS226S0000000_6
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS533S0100000_6
import kotlin.jvm.internal.AwS542S0100000_15

open class ObserverHandlers(
    @JvmField var target: Any?
) : LiveDataObserver {

    companion object {

        @JvmStatic
        fun `onChanged$8`(holder: ObserverHandlers, value: Any?) {
            (holder.target as MixEditingView).syncPlayback()
        }

        @JvmStatic
        fun `onChanged$9`(holder: ObserverHandlers, value: Any?) {
            val op = value as VEVolumeChangeOp
            if (op.mType == 1) {
                val player = (holder.target as MixEditingView).mediaPlayer()
                player?.setVolume(op.mVolume / 2)
            }
        }

        @JvmStatic
        fun `onChanged$72`(holder: ObserverHandlers, value: Any?) {
            val controller = holder.target as Video2StickerController
            val event = value as CutVideoEvent
            when (event.type) {
                1 -> {
                    controller.tracker.reportCutResult(event.success)
                    if (controller.tracker.isCutFinished()) {
                        controller.bottomBarApi.showLoading()
                    }
                    if (event.success) {
                        controller.runAction(AFwS242S0000000_15.`get$arr$`(179))
                    }
                }

                2 -> {
                    controller.tracker.reportGenerateResult(event.success)
                    controller.bottomBarApi.hideLoading()
                    if (event.success) {
                        controller.runAction(AFwS242S0000000_15.`get$arr$`(180))
                    }
                }

                3 -> {
                    controller.tracker.reportTrim(event.startTimeMS, event.endTimeMS, null)
                    controller.bottomBarApi.hideLoading()
                }
            }
        }

        @JvmStatic
        fun `onChanged$73`(holder: ObserverHandlers, value: Any?) {
            val visible = value as Boolean
            if (visible) {
                val component = holder.target as ComponentImpl
                val viewModel = component.stickerViewModel()
                val stickerState = viewModel?.stickerState()?.value
                val storyStickerData = component.publishEditModel().creativeModel.storyEventStickerData.commonStickerData
                val size = VESize(
                    storyStickerData.width,
                    storyStickerData.height
                )
                component.updateStickerLayout(stickerState, size)
                component.refreshSticker()
            }
        }

        @JvmStatic
        fun `onChanged$74`(holder: ObserverHandlers, value: Any?) {
            val model = holder.target as LoaderTask
            model.hasResult.setValue(value != null)
        }

        @JvmStatic
        fun `onChanged$75`(holder: ObserverHandlers, value: Any?) {
            if (value != null) {
                @Suppress("UNCHECKED_CAST")
                val callback = holder.target as Function1<Any?, Any?>
                callback.invoke(value)
            }
        }

        @JvmStatic
        fun `onChanged$76`(holder: ObserverHandlers, value: Any?) {
            (holder.target as UploadSpeedReporter).reported = true
            CreativeServiceLocator.get().getPublishService().uploadSpeedService().monitor().start()
        }

        @JvmStatic
        fun `onChanged$77`(holder: ObserverHandlers, value: Any?) {
            val scene = holder.target as TextToImageChooseScene
            val event = value as ShowSettingEvent
            val viewModel = scene.chooseViewModel.value as Refreshable2
            viewModel.showSetting(event)
        }

        @JvmStatic
        fun `onChanged$78`(holder: ObserverHandlers, value: Any?) {
            val component = holder.target as AITheaterGenerationLogicComponent
            val draftScenes = Collections.singletonList(AIGCEntranceScene.DRAFT)
            val entranceInfo = component.aigcModel().entranceInfo
            if (!ListUtils17.contains(draftScenes, entranceInfo?.sceneName)) {
                component.exitGeneration()
            }

            val callback = component.generationCallback() ?: return
            callback.setLoading(false)
        }

        @JvmStatic
        fun `onChanged$79`(holder: ObserverHandlers, value: Any?) {
            (holder.target as AITheaterGenerationLogicComponent).refreshGeneration()
        }

        @JvmStatic
        fun `onChanged$80`(holder: ObserverHandlers, value: Any?) {
            (holder.target as AITheaterGenerationLogicComponent).refreshGeneration()
        }

        @JvmStatic
        fun `onChanged$81`(holder: ObserverHandlers, value: Any?) {
            val scene = holder.target as EditRootScene
            if (VideoEditPageUtils.isPhotoEditEntryShown(scene.editModel)) {
                val previewController = scene.previewController() ?: return
                val player = previewController.player ?: return
                val videoInfo = player.videoInfo() ?: return
                val durationSeconds = videoInfo.duration.toInt() / 1000
                scene.updateDuration(durationSeconds, true)
            }
        }

        @JvmStatic
        fun `onChanged$82`(holder: ObserverHandlers, value: Any?) {
            if (value == true) {
                val t = holder.target as AudioCopyrightComponent
                t.prepareCopyrightCheck()
                t.copyrightChecked = CopyrightState.checked
                val repo = Keva.getRepo("copyright_auto_check")
                val currentUserID = CreativeServiceLocator.get().getAccountService().getCurrentUserID()
                val autoCheckAllowed = repo.getBoolean(currentUserID, false)
                if (t.isCopyrightCheckEnabled() && !EditModelUtils.isCopyrightCheckSkipped(t.editModel())) {
                    val anchorInfo = t.anchorInfo
                    val model = t.editModel()
                    if (anchorInfo != null) {
                        val service = ServiceManager.get().getService(IECommerceAnchorService::class.java)
                        val isEcommerce = anchorInfo.scene() == AnchorScene.ECOMMERCE.scene
                        service.reportAnchorCheck(
                            model.creationId,
                            isEcommerce,
                            model.mShootWay,
                            if (model.draftId > 0) model.draftId.toString() else null,
                            EditModelUtils.creationType(model),
                            EditModelUtils.contentType(model),
                            model.musicId
                        )
                    }
                    if (t.copyrightChecked || autoCheckAllowed) {
                        t.startCopyrightCheck()
                        if (!t.copyrightChecked) {
                            if (t.taskScheduler() != null) {
                                t.taskScheduler()?.submit(
                                    NamedTask(
                                        "AudioCopyrightUpdateCheckTask",
                                        AwS533S0100000_6(t, 693),
                                        AFwS226S0000000_6.`get$arr$`(128)
                                    )
                                )
                            } else {
                                CoroutineLauncher6.launch(
                                    EmptyCoroutineScope.INSTANCE,
                                    CoroutineDispatchers.background,
                                    null,
                                    CopyrightCheckBlock(t, null),
                                    2
                                )
                            }
                        }
                        CopyrightState.reset()
                        CopyrightMobHelper.logCheck(t.anchorInfo, t.editModel(), 2)
                        return
                    }
                    t.requestAutoCheckPermission(AwS542S0100000_15(t, 478))
                }
            }
        }

        @JvmStatic
        fun `onChanged$83`(holder: ObserverHandlers, value: Any?) {
            val t = holder.target as AudioCopyrightComponent
            val authorized = value as Boolean?
            t.copyrightAuthorized = authorized

            val model = t.editModel()
            AudioCopyrightDetectManager.saveStatus(t.copyrightStatus(), model.creationId)

            t.refreshCopyrightEntry()
        }

        @JvmStatic
        fun `onChanged$84`(holder: ObserverHandlers, value: Any?) {
            val t = holder.target as AudioCopyrightComponent
            val authorized = value as Boolean?
            t.copyrightAuthorized = authorized

            val model = t.editModel()
            AudioCopyrightDetectManager.saveStatus(t.copyrightStatus(), model.creationId)

            t.refreshCopyrightEntry()
        }

        @JvmStatic
        fun `onChanged$85`(holder: ObserverHandlers, value: Any?) {
            val t = holder.target as AudioCopyrightComponent

            if (!MixMaterialGate.isBypassed() &&
                SettingsManager2.getInstance().getBooleanSetting(
                    31744,
                    "tudio_mix_material_forbid_transcode_audio_frequency",
                    true,
                    false
                )
            ) {
                val state = t.mixMaterialState
                if (state != null) {
                    if (state.isMixMaterial()) {
                        return
                    }
                }
            }
            if (t.shouldRestartCheck()) {
                t.startCopyrightCheck()
            } else {
                t.editModel().creativeModel.audioCopyrightDetectModel.setDetectResults(null)

                val status = t.copyrightStatus()
                t.lastCopyrightStatus = status

                val model = t.editModel()
                AudioCopyrightDetectManager.saveStatus(status, model.creationId)
            }
        }

        @JvmStatic
        fun `onChanged$86`(holder: ObserverHandlers, value: Any?) {
            val t = holder.target as MemeAudioController
            val type = value as Int?
            when (type) {
                0, 1 -> {
                    val toolbar = t.editToolbar()
                    toolbar?.setTabState(15, false)
                }
                2 -> {
                    val toolbar = t.editToolbar()
                    toolbar?.setTabState(15, true)
                }
            }
        }

        @JvmStatic
        fun `onChanged$87`(holder: ObserverHandlers, value: Any?) {
            val t = holder.target as MemeAudioController
            val textStickers = t.textStickerApi()?.textStickers()
            val captionSticker = textStickers?.firstOrNull { StickerUtils.isCaptionSticker(it) }
            val hasCaptionSticker = captionSticker != null
            val captionDialogShowing = t.captionDialog()?.isShowing() ?: false
            if (value != null && hasCaptionSticker && !captionDialogShowing) {
                t.openCaptionEditor("forced")
            }
            val panelApi = t.getDiContainer().LJI(ComponentGroup::class.java, null).getApi(PanelVisibilityApi::class.java)
            // The music callback is skipped while the panel holds the change.
            if (panelApi == null || !panelApi.isPanelShowing()) {
                val callback = t.onMusicChanged
                callback?.invoke(value)
            }
        }

        @JvmStatic
        fun `onChanged$88`(holder: ObserverHandlers, value: Any?) {
            val t = holder.target as MemeAudioController
            val musicApi = t.musicPanelApi()
            val event = musicApi?.musicChangeEvent
            val music = event?.LJI()

            val callback = t.onMusicChanged
            callback?.invoke(music)
        }

        @JvmStatic
        fun `onChanged$89`(holder: ObserverHandlers, value: Any?) {
            val t = holder.target as MemeAudioController
            val musicApi = t.musicPanelApi()
            val event = musicApi?.musicChangeEvent
            val music = event?.LJI()

            val callback = t.onMusicChanged
            callback?.invoke(music)
        }

        @JvmStatic
        fun `onChanged$90`(holder: ObserverHandlers, value: Any?) {
            val t = holder.target as MemeAudioController
            val enabled = value as Boolean
            if (enabled) {
                t.isPlaying()
            }
        }

        @JvmStatic
        fun `onChanged$91`(holder: ObserverHandlers, value: Any?) {
            val t = holder.target as MemeAudioController
            val model = t.publishEditModel()

            if (CaptionPanelGate.canShowCaptionPanel(model) && t.isPlaying()) {
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.kvj)
                (ToastFactory.INSTANCE.createToast(t.hostActivity(), 6017, builder) as Toast2).show()
            }
        }

        @JvmStatic
        fun `onChanged$92`(holder: ObserverHandlers, value: Any?) {
            val t = holder.target as PublishEditPresenter
            val music = value as AVMusic?

            val savedMusicId = t.savedMusicId
            if (StringParser.isNotEmpty(savedMusicId)) {
                val musicId = music?.getMusicId()
                if (musicId == t.savedMusicId) {
                    val refIDsModel = t.publishEditModel().creativeModel.reuseAwemeTTSAndVCRefIDsModel

                    val ttsVoiceIDs = t.publishEditModel().creativeModel.reuseAwemeTTSAndVCRefIDsModel.ttsVoiceIDs
                    val ttsVoiceRefIDs = t.publishEditModel().creativeModel.reuseAwemeTTSAndVCRefIDsModel.ttsVoiceRefIDs
                    val list = ArrayList<String>()
                    if (ttsVoiceIDs != null) {
                        list.addAll(ttsVoiceIDs)
                    }
                    if (ttsVoiceRefIDs != null) {
                        list.addAll(ttsVoiceRefIDs)
                    }
                    refIDsModel.curMusicTTSRedIDs = list
                } else {
                    val refIDsModel = t.publishEditModel().creativeModel.reuseAwemeTTSAndVCRefIDsModel

                    refIDsModel.curMusicTTSRedIDs = ArrayList()
                }
            }
        }

        @JvmStatic
        fun `onChanged$93`(holder: ObserverHandlers, value: Any?) {
            val t = holder.target as PublishEditPresenter
            val refIDsModel = t.publishEditModel().creativeModel.reuseAwemeTTSAndVCRefIDsModel
            if (refIDsModel.originMusicRemoveTTS != true) {
                val curMusicTTSRedIDs = t.publishEditModel().creativeModel.reuseAwemeTTSAndVCRefIDsModel.curMusicTTSRedIDs
                if (curMusicTTSRedIDs != null && curMusicTTSRedIDs.isNotEmpty()) {
                    val musicId = t.publishEditModel().musicId

                    t.savedMusicId = musicId
                }

                t.applyMusicChange()
            }
        }

        @JvmStatic
        fun `onChanged$94`(holder: ObserverHandlers, value: Any?) {
            val t = holder.target as EditRootScene
            val containerScene = t.mParentScene as? VideoEditContainerScene ?: return
            containerScene.refreshContainer()
        }

        @JvmStatic
        fun `onChanged$95`(holder: ObserverHandlers, value: Any?) {
            val t = holder.target as EditRootScene
            val textModeScene = t.textModeScene()
            val textEditor = textModeScene?.textEditor()
            val hasText = (textEditor?.isEdited() == true)

            val model = t.editModel
            if (!EditModelUtils.isTextMode(model)) return

            if (t.firstEnter) {
                if (!DraftModelChecker.isRestored(t.editModel) && !t.restoreTextMode) {
                    t.textModeController().enterNew()
                } else {
                    t.textModeController().enterRestore()
                    if (!t.editModel.isFromCrash) {
                        if (!t.editModel.mIsFromDraft) {
                            t.textModeViewModel().restoreDraftState()
                        }
                    }
                }
                t.firstEnter = false
                t.textModeViewModel().collageState().setValue(
                    CollageStateFactory.create()
                )
            }
            HandlerUtils.postDelayed(t, IndexedRunnable(t, hasText, 6), 300L)

            val enterModel = t.editModel

            val argsHolder = SceneNavigationUtils.findArgsHolder(t)
            val bundle = argsHolder?.argumentsSafely
            val enterMethod = bundle?.getString("extra_text_mode_enter_method")
            val currentEditor = t.textModeScene()?.textEditor()
            val textLength = currentEditor?.editTextStr?.length ?: 0
            TextModeTracker.logEnter(
                enterModel,
                hasText,
                enterMethod,
                textLength
            )
        }

        @JvmStatic
        fun `onChanged$96`(holder: ObserverHandlers, value: Any?) {
            val editState = value as Boolean?
            if (editState != null) {
                val t = holder.target as EditorScene
                t.updateEditState(editState)
            }
        }
    }
}
