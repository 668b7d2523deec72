package Y

import shared.AiMattingController
import shared.AiMattingTasks
import shared.AiMattingViewInitializer
import shared.AppContexts
import shared.BaseEditPreviewPresenter
import shared.CollectionJoins
import shared.CoroutineLaunchers
import shared.CutoutReporter
import shared.CutoutType
import shared.DraftBoxRefreshTask
import shared.DraftModelSync
import shared.DurationCheckSwitch
import shared.DurationChecks
import shared.EditGuideApi
import shared.EditLayoutSwitch
import shared.EditLogTags
import shared.EditLogger
import shared.EditModeChecks
import shared.EditPerfLog
import shared.EditPreviewPresenter
import shared.EditStepTracing
import shared.EditToolbarHost
import shared.EditorInitListener
import shared.EditorInitTraceSwitch
import shared.LifecycleScopes
import shared.MainDispatchers
import shared.MattingStatusEvent
import shared.MusicGuideChecks
import shared.MvResolution
import shared.NleContexts
import shared.NleEditorController
import shared.NleModelLookup
import shared.NlePreviewEditor
import shared.NleSession
import shared.NleSessionExtras
import shared.PreparableApi
import shared.PreviewEditApi
import shared.PreviewEditor
import shared.ResumeToken
import shared.StickerDeleteSceneSwitch
import shared.StickerEditApi
import shared.StringBuilderPool
import shared.TemplatePreviewHost
import shared.TemplateStepHost
import shared.TemplateSteps
import shared.Toasts
import shared.ToolbarItemTracker
import shared.VideoEditScene
import shared.ViewStates
import shared.ViewVisibility

import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLETrackMV
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.api.ITemplateService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarViewModel
import com.ss.android.ugc.aweme.services.edit.VideoInfoData
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.videolength.VideoLengthChecker
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment
import com.ss.android.ugc.gamora.editor.EditVideoInfoServiceImpl
import com.ss.android.ugc.tiktok.lite.R

import dmt.av.video.VEEditorAutoStartStopArbiter
import dmt.av.video.VEPreviewParams

import kotlin.jvm.internal.AFwS221S0000000_3
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS568S0100000_6
import kotlin.jvm.internal.AwS569S0100000_7

/**
 * Observer whose behaviour is selected by [kind]; [first] and [second] hold the captured values.
 */
open class AObserverS171S0200000_7(second: Any?, first: Any?, @JvmField val kind: Int) : Observer<Any?> {
    @JvmField
    var first: Any? = first

    @JvmField
    var second: Any? = second

    final override fun onChanged(value: Any?) {
        when (kind) {
            0 -> `onChanged$0`(this, value)
            1 -> `onChanged$1`(this, value)
            2 -> `onChanged$2`(this, value)
            3 -> `onChanged$3`(this, value)
            4 -> `onChanged$4`(this, value)
            5 -> `onChanged$5`(this, value)
            6 -> `onChanged$6`(this, value)
            7 -> `onChanged$7`(this, value)
            8 -> `onChanged$8`(this, value)
            9 -> `onChanged$9`(this, value)
            10 -> `onChanged$10`(this, value)
            11 -> `onChanged$11`(this, value)
            else -> return
        }
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `onChanged$0`(observer: AObserverS171S0200000_7, value: Any?) {
            (observer.first as Observer<Any?>).onChanged(value)
            (observer.second as LiveData<*>).removeObserver(observer)
        }

        @JvmStatic
        fun `onChanged$1`(observer: AObserverS171S0200000_7, value: Any?) {
            val info = value as PreviewEditor?
            // the length checker must be present
            observer.first as VideoLengthChecker
            val model = observer.second as VideoPublishEditModel
            if (info != null) {
                EditVideoInfoServiceImpl.getInstance().setVideoLength(model.creationId, info.getDuration())
                EditVideoInfoServiceImpl.getInstance()
                    .setVideoInfoData(
                        model.creationId,
                        VideoInfoData(
                            model.voiceVolume, model.musicVolume,
                            model.veAudioRecorderParam?.recordVolume ?: 0.0f
                        )
                    )
            }
        }

        @JvmStatic
        fun `onChanged$2`(observer: AObserverS171S0200000_7, value: Any?) {
            if (MusicGuideChecks.shouldOpenMusicPanel(observer.first as EditToolbarHost)) {
                (observer.second as FTCEditToolbarViewModel).updateItemState(1, false)
                ToolbarItemTracker.update(-1, "music")
            }
        }

        @JvmStatic
        fun `onChanged$3`(observer: AObserverS171S0200000_7, value: Any?) {
            val handler = observer.first as SafeHandler
            handler.removeCallbacksAndMessages(null)
            handler.post(observer.second as Runnable)
        }

        @JvmStatic
        fun `onChanged$4`(observer: AObserverS171S0200000_7, value: Any?) {
            EditPerfLog.log(EditLogTags.editPage, "receive prepare done event in edit page")
            val scene = observer.first as VideoEditScene
            val container = observer.second as shared.ComponentContainer?
            if (EditModeChecks.usesDeferredComponents(scene.editModel)) {
                if (container != null) {
                    container.getComponent(PreviewEditApi::class.java, null)
                        .whenReady(StickerEditApi::class.java, AwS569S0100000_7(scene, 399))
                }
            } else if (StickerDeleteSceneSwitch.isEnabled()) {
                val deleteScene = scene.stickerDeleteScene.value as Scene
                scene.add(if (EditLayoutSwitch.useNewLayout()) R.id.gd8 else R.id.gd7, deleteScene, "EditStickerDeleteScene")
                scene.show(deleteScene)
            }
            if (container != null) {
                if (EditModeChecks.usesDeferredComponents(scene.editModel)) {
                    container.getComponent(PreviewEditApi::class.java, null)
                        .whenReady(StickerEditApi::class.java, AwS569S0100000_7(scene, 400))
                } else {
                    val stickerApi = container.getComponent(StickerEditApi::class.java, null) as StickerEditApi
                    scene.stickerEditApi = stickerApi
                    scene.bindStickerEditApi(stickerApi)
                }
            }
            val nleContext = scene.getNleContext()
            if (nleContext != null) {
                DraftModelSync.sync(scene.editModel, nleContext.nleEditor.LJIIIIZZ())
            }
            if (DurationCheckSwitch.isEnabled(scene.editModel)) {
                val editor = scene.getPreviewViewModel().getEditorData().value as PreviewEditor?
                if (!DurationChecks.isWithinLimit(editor, scene.editModel)) {
                    val action = AwS534S0100000_7(scene, 415)
                    if (scene.preparableApi.value == null) {
                        action.invoke()
                    } else {
                        val api = scene.preparableApi.value as PreparableApi?
                        if (api != null) {
                            val readyEvent: LiveData<Void>? = api.getReadyEvent()
                            readyEvent?.observe(scene, AObserverS194S0100000_7(action, 33))
                        }
                    }
                }
            }
            val components = scene.componentContainer
            if (components != null) {
                val guideApi = components.findComponent(null, EditGuideApi::class.java) as EditGuideApi?
                guideApi?.onPrepareDone()
            }
        }

        @JvmStatic
        fun `onChanged$5`(observer: AObserverS171S0200000_7, value: Any?) {
            val session = observer.first as NleSession
            val slot = session.getSelectedSlot()
            if (slot != null) {
                val effectReady = AiMattingTasks.isEffectReady()
                val inMainTrack = session.getMainTrack().LJIILLIIL().contains(slot)
                EditLogger.debug(
                    "-----AIMattingManager",
                    StringBuilderPool.release(
                        StringBuilderPool.acquire().append("initAimattingView legacy effectReady = ").append(effectReady)
                            .append(" isInMainTrack=").append(inMainTrack)
                    )
                )
                val controller = observer.second as AiMattingController
                AiMattingViewInitializer.initMattingView(
                    LifecycleScopes.of(controller.fragment), controller.getMattingCallback(), slot, inMainTrack
                )
            }
        }

        @JvmStatic
        fun `onChanged$6`(observer: AObserverS171S0200000_7, value: Any?) {
            val event = value as MattingStatusEvent
            EditLogger.debug(
                "-----AIMattingManager",
                StringBuilderPool.release(StringBuilderPool.acquire().append("EDITING_MATTING_STATUS ").append(event.status))
            )
            val session = observer.first as NleSession
            NleSessionExtras.putExtra(session, "editing_matting_task_ready", true)
            val controller = observer.second as AiMattingController
            var inMainTrack = false
            var from: String? = null
            if (event.status == 1) {
                val progress = event.progress
                if (progress != null && progress > 0.0f) {
                    if (!AiMattingTasks.getRunningTasks(session).isEmpty()) {
                        val current = event.progress
                        if (current != null) {
                            val panel = controller.progressPanel
                            if (panel != null) {
                                ViewVisibility.show(panel.container)
                                val percent = StringBuilderPool.release(
                                    StringBuilderPool.acquire().append((current * 100).toInt()).append('%')
                                )
                                val progressText = panel.progressText
                                if (progressText != null) {
                                    progressText.text = AppContexts.get().getContext().getString(R.string.g45, percent)
                                }
                            }
                            val selected = session.getSelectedSlot()
                            if (event.taskId == selected?.getUUID()) {
                                val animationView = controller.progressPanel?.animationView
                                if (animationView != null) {
                                    ViewStates.setVisibility(0, animationView)
                                    if (!animationView.isAnimating()) {
                                        animationView.playAnimation()
                                    }
                                }
                                return
                            }
                        }
                        return
                    }
                }
            }
            when (event.status) {
                3 -> {
                    val container = controller.progressPanel?.container
                    if (container != null) {
                        ViewVisibility.hide(container)
                    }
                    controller.progressPanel?.dismiss()
                }
                2 -> {
                    EditLogger.debug(
                        "-----AIMattingManager",
                        StringBuilderPool.release(StringBuilderPool.acquire().append("current taskID = ").append(event.taskId))
                    )
                    val builder = StringBuilderPool.acquire().append("current tasks = ")
                    EditLogger.debug(
                        "-----AIMattingManager",
                        StringBuilderPool.release(
                            builder.append(
                                CollectionJoins.joinToString(
                                    AiMattingTasks.getRunningTasks(session), ":", null, null, null, 62
                                )
                            )
                        )
                    )
                    if (event.showToast) {
                        Toasts.show(controller.fragment.requireActivity(), controller.fragment.getString(R.string.g43))
                    }
                    val editModel = controller.getEditModel()
                    if (editModel != null) {
                        val model = NleSessionExtras.getModel(session)
                        var slot = NleModelLookup.findSlot(model, event.taskId ?: "")
                        if (slot == null) {
                            slot = session.getSelectedSlot()
                        }
                        val track = session.getMainTrack()
                        if (track != null) {
                            inMainTrack = track.LJIILLIIL().contains(slot)
                        }
                        if (slot != null) {
                            val node = slot.LJIILIIL()
                            if (node != null) {
                                from = node.getExtra("ai_matting_from")
                                if (from == null) {
                                    from = "click_button"
                                }
                            }
                        }
                        val longPress = from == "long_press"
                        if (slot != null) {
                            val startTime = AiMattingTasks.getTaskStartTime(session, slot.getUUID())
                            CutoutReporter.reportCutout(editModel, longPress, inMainTrack, startTime, CutoutType.AUTO_CUTOUT, "")
                        }
                    }
                    val container = controller.progressPanel?.container
                    if (container != null) {
                        ViewVisibility.hide(container)
                    }
                    controller.progressPanel?.dismiss()
                }
                10 -> {
                    Toasts.show(controller.fragment.requireActivity(), controller.fragment.getString(R.string.g44))
                    val container = controller.progressPanel?.container
                    if (container != null) {
                        ViewVisibility.hide(container)
                    }
                    controller.progressPanel?.dismiss()
                }
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `onChanged$7`(observer: AObserverS171S0200000_7, value: Any?) {
            (observer.first as Observer<Any?>).onChanged(value)
            (observer.second as LiveData<*>).removeObserver(observer)
        }

        @JvmStatic
        fun `onChanged$8`(observer: AObserverS171S0200000_7, value: Any?) {
            val host = observer.first as TemplatePreviewHost
            host.prepareTemplate()
            val arbiter = host.getPreviewViewModel().getArbiterData().value as VEEditorAutoStartStopArbiter?
            arbiter?.setBlocked(true, true, true)
            val currentArbiter = host.getPreviewViewModel().getArbiterData().value as VEEditorAutoStartStopArbiter?
            currentArbiter?.refresh()
            val editor = host.getPreviewViewModel().getEditorData().value as PreviewEditor?
            if (editor != null) {
                NleContexts.of(editor)?.playerContext?.getPlayer()?.setAutoRefresh(true)
            }
            val service = ServiceManager.get().getService(ITemplateService::class.java)
            if (service != null) {
                service.applyTemplate(
                    host.templateRequest, AwS568S0100000_6(observer.second as ResumeToken?, 419),
                    AwS568S0100000_6(observer.second as ResumeToken?, 420), AFwS221S0000000_3.`get$arr$`(72)
                )
            }
        }

        @JvmStatic
        fun `onChanged$9`(observer: AObserverS171S0200000_7, value: Any?) {
            TemplateSteps.resume(observer.first as TemplateStepHost, observer.second as ResumeToken)
        }

        @JvmStatic
        fun `onChanged$10`(observer: AObserverS171S0200000_7, value: Any?) {
            if (!(value as Boolean)) {
                val fragment = observer.first as DraftBoxFragment
                fragment.getDraftBoxViewModel().loadingData.removeObservers(fragment.viewLifecycleOwner)
                CoroutineLaunchers.launch(
                    fragment.uiScope, MainDispatchers.main, null,
                    DraftBoxRefreshTask(fragment, observer.second as Boolean?, null), 2
                )
            }
        }

        @JvmStatic
        fun `onChanged$11`(observer: AObserverS171S0200000_7, value: Any?) {
            val params = value as VEPreviewParams?
            val stepName = if (EditorInitTraceSwitch.isEnabled()) {
                "av_video_editor_init"
            } else {
                "av_video_edit"
            }
            val tracer = EditStepTracing.tracer
            tracer.step(stepName, "VEEditor init start")
            val presenter = observer.first as EditPreviewPresenter
            val controller = presenter.controller
            controller.initListener = EditorInitListener(presenter)
            val result = controller.init(presenter.host, params, presenter.previewConfig, observer.second as LifecycleOwner)
            if (TextUtils.isEmpty(null)) {
                val editor = presenter.controller.getEditor()
                if (editor !is NlePreviewEditor) {
                    throw RuntimeException("init NLE failed")
                }
                val extraTrack = presenter.extraTrack
                if (extraTrack != null) {
                    editor.getNleContext().nleEditor.LJIIIIZZ().addTrack(extraTrack)
                    presenter.controller.applyModel(editor.getNleContext().nleEditor.LJIIIIZZ(), true)
                }
            } else {
                presenter.controller.loadDraft(null, true)
            }
            val base: BaseEditPreviewPresenter = presenter
            base.previewEditor = base.controller.getEditor()
            if (base.controller is NleEditorController) {
                val current = base.previewEditor
                if (current is NlePreviewEditor) {
                    val nleEditor = current.getNleContext()?.nleEditor
                    if (nleEditor != null) {
                        val mv = NLETrackMV.LJJIIJ(nleEditor.LJIIIIZZ().getMainTrack())
                        if (mv != null) {
                            val swigValue = MvResolution.RES_CUSTOM.swigValue()
                            NLEEditorJniJNI.NLETrackMV_setMVResolution(mv.LIZJ, mv, swigValue)
                            val canvasWidth = params!!.mCanvasWidth
                            NLEEditorJniJNI.NLETrackMV_setCustomWidth(mv.LIZJ, mv, canvasWidth)
                            val canvasHeight = params.mCanvasHeight
                            NLEEditorJniJNI.NLETrackMV_setCustomHeight(mv.LIZJ, mv, canvasHeight)
                            nleEditor.LIZJ()
                        }
                    }
                }
            }
            base.controller.setReady(true)
            presenter.initResult.value = result
            tracer.step(stepName, "VEEditor init end")
            EditPerfLog.mark("VEEditor init end")
        }
    }
}
