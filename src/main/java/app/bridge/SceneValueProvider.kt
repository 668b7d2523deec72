package app.bridge

import android.app.Activity
import android.content.Context
import android.os.Bundle

import app.ui.ActivityHost2
import app.ui.AlbumPreviewScene
import app.ui.BackgroundTaskScene
import app.ui.BaseTask8
import app.ui.BeautyFilterConfig2
import app.ui.CanvasSize
import app.ui.ChoosePhotoFragment
import app.ui.ChooseSourceConfig
import app.ui.ComponentRegistry3
import app.ui.DiContainer
import app.ui.DraftSizeComponent
import app.ui.EditEventSource
import app.ui.EditRootScene
import app.ui.EditStickerScene
import app.ui.EventFactory4
import app.ui.IsFromCreateTemplateFunction
import app.ui.IsFromEditorTabFunction
import app.ui.IsFromMvTabFunction
import app.ui.ListUtils17
import app.ui.MediaComponent
import app.ui.PreloadAutoCutAnchorTaskFactory
import app.ui.PreviewFeatureGate
import app.ui.PriorityTask4
import app.ui.RecordTagResolver
import app.ui.SceneHost6
import app.ui.ServiceLocator30
import app.ui.SocialEditRootScene
import app.ui.StickerState2
import app.ui.StoryAlbumLauncher
import app.ui.StringUtils
import app.ui.TemplateFeedFragment
import app.ui.TextToImageEditCallback
import app.ui.TextToImageEditDelegate
import app.ui.UgcTemplateRoute
import app.ui.ViewModelProvider5
import app.ui.ViewModelProviderHelper
import app.ui.ViewUtils5
import app.ui.mapOfPairs

import com.ss.android.ugc.aweme.adaptation.saa.CreativeToolContainerScene
import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity
import com.ss.android.ugc.aweme.aiuikit.api.pages.base.AIGCBaseScene
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.music.model.getMusicId
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.ExteriorVideoRecordScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCBaseCameraScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.BaseMaterialSelectScene
import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewScene
import com.ss.android.ugc.aweme.social.creation.edit.SocialVideoEditContainerScene
import com.ss.android.ugc.aweme.social.creation.mediapicker.SocialCreationMediaPickerScene
import com.ss.android.ugc.aweme.social.creation.mediapicker.SocialMediaPickerPageScene
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene
import com.ss.android.ugc.aweme.texttoimage.TextToImageEditScene
import com.ss.android.ugc.aweme.texttoimage.choose.TextToImageChooseScene
import com.ss.android.ugc.gamora.editor.ailive.newprompt.AILivePromptDependencyRootScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.CreationOnThisDayPreviewScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.CelebrationVideoTemplatePreviewScene
import com.ss.android.ugc.gamora.editorpro.crop.VideoCropRootScene
import com.ss.android.ugc.tools.chat.room.scene.AiChatRoomRootScene

import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AwS569S0100000_7

import unnamed.EffectApplyTask

/**
 * Supplies one dependency per [kind], taken from the captured [scene].
 */
public open class SceneValueProvider(public var scene: Any?, public val kind: Int) : BaseTask8() {
    public final override fun resolve(container: DiContainer): Any? = when (kind) {
        0 -> (scene as MvChoosePhotoScene).aiContentDataManager
        1 -> (scene as MvChoosePhotoScene).mediaModelFactory
        2 -> UgcTemplateRoute(scene as Context)
        3 -> scene as ShortVideoContext?
        4 -> (scene as MvChoosePhotoScene).mediaModelFactory
        5 -> (scene as MvChoosePhotoScene).requireActivity()
        6 -> (scene as MvChoosePhotoScene).aiContentDataManager
        7 -> scene as MvChoosePhotoScene?
        8 -> (scene as MvChoosePhotoScene).uploadPhotoPreprocessManager
        9 -> {
            val scene = scene as MvChoosePhotoScene
            EffectApplyTask(
                scene.requireFragmentActivity(),
                scene.anchorMvId,
                scene.templateType
            )
        }
        10 -> (scene as MvChoosePhotoScene).livePhotoPreProcessManager
        11 -> (scene as MvChoosePhotoScene).chooseMediaViewModel
        12 -> PreloadAutoCutAnchorTaskFactory(
            "ChoosePreloadTemplateTask",
            AwS569S0100000_7(scene as MvChoosePhotoScene, 239)
        )
        13 -> {
            val scene = scene as MvChoosePhotoScene
            val chooseScene = scene.chooseScene
            val isFromEditorTab = IsFromEditorTabFunction(scene)
            ChooseSourceConfig(
                scene.editorTabToolType,
                chooseScene,
                isFromEditorTab,
                IsFromCreateTemplateFunction(scene),
                IsFromMvTabFunction(scene)
            )
        }
        14 -> scene as CreativeModel?
        15 -> (scene as Function1<DiContainer, *>).invoke(container)
        16 -> (scene as Function1<DiContainer, *>).invoke(container)
        17 -> ViewUtils5.fromOwner(scene as ActivityHost2)
        18 -> (scene as VideoEditContainerScene).editHolder
        19 -> MediaComponent(scene as VideoPublishEditModel)
        20 -> (scene as VideoEditContainerScene).shortVideoContext.creationId
        21 -> scene as CanvasSize?
        22 -> DraftSizeComponent(container, scene as VideoPublishEditModel)
        23 -> scene as VideoEditContainerScene
        24 -> {
            val scene = scene as VideoEditContainerScene
            StickerState2(scene.stickerState, scene.canvasSize)
        }
        25 -> (scene as VideoEditContainerScene).editPresenter
        26 -> (scene as VideoEditContainerScene).sceneState
        27 -> scene as BackgroundTaskScene?
        28 -> scene as ActivityHost2?
        29 -> scene as ActivityHost2?
        30 -> scene as ActivityHost2?
        31 -> scene as ActivityHost2?
        32 -> scene as ActivityHost2?
        33 -> scene as VideoEditContainerScene?
        34 -> (scene as VideoEditContainerScene).shortVideoContext
        35 -> (scene as VideoEditContainerScene).musicHolder
        36 -> (scene as VideoEditContainerScene).coverHolder
        37 -> scene as AVMusic?
        38 -> {
            val event = EventFactory4.create(
                ServiceLocator30.instance,
                AFwS228S0000000_7.`get$arr$`(137)
            )
            val receiver = scene as ExteriorVideoRecordScene
            val pairs = arrayOf<Pair<String, Any>>(
                Pair(
                    "source_category",
                    receiver.shortVideoContext.shootWay ?: ""
                ),
                Pair(
                    "music_id",
                    receiver.shortVideoContext.creativeModel.musicBuzModel?.music?.let { getMusicId(it) }
                        ?: ""
                ),
                // preset effect first, then the first listed effect id, then the current effect
                Pair(
                    "sticker_id",
                    receiver.shortVideoContext.presetEffectId
                        ?: (receiver.effectIds?.let { ListUtils17.firstOrNull(it) } ?: (receiver.effect?.getEffectId()
                            ?: ""))
                )
            )
            event.setParams(mapOfPairs(*pairs))
            event
        }
        39 -> (scene as ExteriorVideoRecordScene).requireAppCompatActivity()
        40 -> (scene as ExteriorVideoRecordScene).requireAppCompatActivity()
        41 -> (scene as ExteriorVideoRecordScene).requireActivity()
        42 -> (scene as ExteriorVideoRecordScene).requireActivity()
        43 -> (scene as ExteriorVideoRecordScene).shortVideoContext
        44 -> (scene as ExteriorVideoRecordScene).requireActivity()
        45 -> scene as ExteriorVideoRecordScene?
        46 -> ViewModelProvider5.obtain(scene as ExteriorVideoRecordScene, null, null, 6)
        47 -> ViewModelProviderHelper.from(scene as ExteriorVideoRecordScene)
        48 -> ViewUtils5.fromActivity((scene as ExteriorVideoRecordScene).requireActivity())
        49 -> (scene as TikTokCameraBaseGroupScene).requireActivity()
        50 -> (scene as ShortVideoContext).creativeModel.recordEffectModel.gradeKey
        51 -> (scene as TikTokCameraBaseGroupScene).requireActivity()
        52 -> (scene as ImagePublishPreviewScene).requireActivity()
        53 -> scene as ShortVideoContext?
        54 -> (scene as ImagePublishPreviewScene).publishModel
        55 -> (scene as TikTokCameraBaseGroupScene).requireActivity()
        56 -> (scene as ImagePublishPreviewScene).publishModel.imageAlbumData
        57 -> ViewModelProvider5.obtain(scene as TikTokCameraBaseGroupScene, null, null, 6)
        58 -> ViewModelProviderHelper.from(scene as TikTokCameraBaseGroupScene)
        59 -> scene as VideoPublishContainerScene?
        60 -> (scene as VideoPublishContainerScene).requireContext()
        61 -> ViewUtils5.fromActivity((scene as TikTokCameraBaseGroupScene).requireActivity())
        62 -> (scene as VideoPublishContainerScene).requireFragmentActivity()
        63 -> (scene as ShortVideoContext).snapshot()
        64 -> scene as VideoPublishContainerScene?
        65 -> scene as BeautyFilterConfig2?
        66 -> scene as PriorityTask4?
        67 -> scene as VideoPublishEditModel?
        68 -> scene as PriorityTask4?
        69 -> scene as Bundle?
        70 -> scene as EditEventSource?
        71 -> scene as RecordTagResolver?
        72 -> {
            val event = if (PreviewFeatureGate.isEnabled()) {
                EventFactory4.create(ServiceLocator30.instance, null)
            } else {
                EventFactory4.create(
                    ServiceLocator30.instance,
                    AFwS228S0000000_7.`get$arr$`(164)
                )
            }
            val receiver = scene as VideoRecordNewScene
            val model = receiver.shortVideoContext.creativeModel

            var effectId = receiver.effectIds?.let { ListUtils17.firstOrNull(it) }
            val effectId2 = receiver.firstSticker?.getEffectId()
            val presetEffectId = receiver.shortVideoContext.presetEffectId
            // preset effect first, then the first listed effect id, then the current sticker
            if (StringUtils.isNotEmpty(presetEffectId)) {
                effectId = presetEffectId
            } else if (!StringUtils.isNotEmpty(effectId)) {
                effectId = if (StringUtils.isNotEmpty(effectId2)) effectId2 else ""
            }
            event.setParams(
                mapOfPairs(
                    Pair(
                        "source_category",
                        receiver.shortVideoContext.shootWay ?: ""
                    ),
                    Pair(
                        "music_id",
                        model.musicBuzModel.music?.let { getMusicId(it) } ?: ""
                    ),
                    Pair(
                        "sticker_id",
                        effectId
                    )
                )
            )

            event
        }
        73 -> (scene as TikTokCameraBaseGroupScene).requireAppCompatActivity()
        74 -> scene as PriorityTask4?
        75 -> (scene as TikTokCameraBaseGroupScene).requireAppCompatActivity()
        76 -> scene as VideoPublishEditModel?
        77 -> (scene as TextToImageChooseScene).chooseModel()
        78 -> (scene as TextToImageEditScene).editViewModelLazy.value
        79 -> scene as TextToImageEditScene?
        80 -> (scene as TextToImageEditScene).editModel
        81 -> TextToImageEditCallback(scene as TextToImageEditScene)
        82 -> TextToImageEditDelegate(scene as TextToImageEditScene)
        83 -> scene as EditRootScene?
        84 -> (scene as EditRootScene).editModel
        85 -> (scene as EditRootScene).editorApi()
        86 -> (scene as CreationOnThisDayPreviewScene).previewModelLazy.value
        87 -> (scene as CreationOnThisDayPreviewScene).templateModelLazy.value
        88 -> (scene as CreationOnThisDayPreviewScene).playerModelLazy.value
        89 -> EventFactory4.create((scene as EditRootScene).requireActivity(), null)
        90 -> (scene as EditStickerScene).stickerController()
        91 -> scene as EditStickerScene?
        92 -> scene as ImageEditRootScene?
        93 -> EventFactory4.create((scene as ImageEditRootScene).requireActivity(), null)
        94 -> (scene as ImageEditRootScene).albumData
        95 -> (scene as ImageEditRootScene).editModel
        96 -> (scene as ImageEditRootScene).sceneStateHolder
        97 -> (scene as ImageEditRootScene).editHelper
        98 -> (scene as ChoosePhotoFragment).requireActivity()
        99 -> scene as Activity?
        100 -> (scene as SocialCreationMediaPickerScene).requireActivity()
        101 -> scene as SocialCreationMediaPickerScene?
        102 -> (scene as StoryAlbumLauncher).uploadListener.value
        103 -> (scene as SocialMediaPickerPageScene).requireActivity()
        104 -> scene as SocialMediaPickerPageScene?
        105 -> (scene as StoryAlbumLauncher).uploadListener.value
        106 -> ViewUtils5.fromOwner((scene as OnThisDayCardPreviewScene).requireAppCompatActivity())
        107 -> (scene as OnThisDayCardPreviewScene).rightPanel
        108 -> (scene as OnThisDayCardPreviewScene).forwardConfig
        109 -> scene as OnThisDayCardPreviewScene?
        110 -> (scene as OnThisDayCardPreviewScene).requireAppCompatActivity()
        111 -> (scene as OnThisDayCardPreviewScene).topBar
        112 -> (scene as OnThisDayCardPreviewScene).previewHolder
        113 -> (scene as OnThisDayCardPreviewScene).sceneHolder
        114 -> (scene as AiChatRoomRootScene).requireFragmentActivity()
        115 -> (scene as CelebrationVideoTemplatePreviewScene).contentHolder
        116 -> (scene as CelebrationVideoTemplatePreviewScene).bottomBar
        117 -> (scene as CelebrationVideoTemplatePreviewScene).timeline
        118 -> (scene as CelebrationVideoTemplatePreviewScene).requireAppCompatActivity()
        119 -> scene as CelebrationVideoTemplatePreviewScene?
        120 -> (scene as CelebrationVideoTemplatePreviewScene).coverLoader
        121 -> (scene as CelebrationVideoTemplatePreviewScene).forwardConfig
        122 -> (scene as CelebrationVideoTemplatePreviewScene).lazyLoader.value
        123 -> (scene as AILivePromptDependencyRootScene).promptModel
        124 -> (scene as AILivePromptDependencyRootScene).editModel
        125 -> (scene as AILivePromptDependencyRootScene).sceneContext
        126 -> scene as AILivePromptDependencyRootScene?
        127 -> scene as SceneHost6?
        128 -> (scene as SocialVideoEditContainerScene).draftState
        129 -> (scene as SocialVideoEditContainerScene).canvasSize
        130 -> scene as SocialVideoEditContainerScene
        131 -> scene as SAAActivity?
        132 -> (scene as SocialEditRootScene).editorState()
        133 -> (scene as SocialEditRootScene).editorApi()
        134 -> EventFactory4.create((scene as SocialEditRootScene).requireActivity(), null)
        135 -> ViewUtils5.fromOwner(scene as ActivityHost2)
        136 -> (scene as SocialVideoEditContainerScene).editorTab
        137 -> (scene as SocialVideoEditContainerScene).editContext.creationId
        138 -> scene as BackgroundTaskScene?
        139 -> scene as ActivityHost2?
        140 -> scene as ActivityHost2?
        141 -> scene as ActivityHost2?
        142 -> scene as ActivityHost2?
        143 -> scene as SocialVideoEditContainerScene?
        144 -> (scene as SocialVideoEditContainerScene).editContext
        145 -> scene as Activity?
        146 -> (scene as AlbumPreviewScene).albumSelection
        147 -> scene as ComponentRegistry3?
        148 -> scene
        149 -> (scene as BaseMaterialSelectScene).forwardConfig
        150 -> (scene as BaseMaterialSelectScene).shortVideoContext
        151 -> (scene as AIGCBaseScene).requireFragmentActivity()
        152 -> (scene as AIGCBaseScene).viewModelLazy.value
        153 -> scene as VideoPublishEditModel?
        154 -> (scene as SocialRecordScene).requireAppCompatActivity()
        155 -> (scene as SocialRecordScene).requireAppCompatActivity()
        156 -> (scene as SocialRecordScene).requireActivity()
        157 -> (scene as SocialRecordScene).requireActivity()
        158 -> (scene as SocialRecordScene).requireActivity()
        159 -> ViewModelProvider5.obtain(scene as SocialRecordScene, null, null, 6)
        160 -> ViewUtils5.fromActivity((scene as SocialRecordScene).requireActivity())
        161 -> (scene as CreativeToolContainerScene).toolViewModelLazy.value
        162 -> (scene as SAAActivity).activityViewModelLazy.value
        163 -> (scene as TemplateFeedFragment).requireActivity()
        164 -> (scene as VideoCropRootScene).mActivity
        165 -> ViewUtils5.fromActivity((scene as AIGCBaseCameraScene).requireActivity())
        166 -> (scene as AIGCBaseCameraScene).requireAppCompatActivity()
        167 -> (scene as AIGCBaseCameraScene).requireAppCompatActivity()
        168 -> (scene as AIGCBaseCameraScene).requireActivity()
        169 -> (scene as AIGCBaseCameraScene).requireActivity()
        170 -> (scene as AIGCBaseCameraScene).cameraName
        171 -> (scene as AIGCBaseCameraScene).requireActivity()
        else -> super.resolve(container)
    }
}
