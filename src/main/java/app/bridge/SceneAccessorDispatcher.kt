package app.bridge

import app.ui.BaseTask8
import app.ui.DiContainer
import app.ui.EditCutController
import app.ui.EditRootScene
import app.ui.EditSessionState2
import app.ui.EditToolbarLaunchConfiguration
import app.ui.EmptyList2
import app.ui.ActivityResolver3
import app.ui.AvatarStoryChecker
import app.ui.ChallengeHandler
import app.ui.GestureInteractCallback
import app.ui.HostActivity
import app.ui.ImageEditSceneBridge
import app.ui.ImageEditSceneCallback
import app.ui.IntOneSwitchF
import app.ui.MultiEditTransferParams
import app.ui.PdHolder
import app.ui.SocialEditRootScene
import app.ui.ToolbarConfigKt
import app.ui.ViewModelProviderHelper
import app.ui.ViewModelProviders3
import app.ui.LifecycleBinding
import app.ui.EditCutBridge
import app.ui.ImageEditSceneDelegate
import app.ui.ImageEditStateHolder
import app.ui.SocialEditSceneAdapter
import app.ui.EditRootSceneAdapter
import app.ui.CutPdHolder
import app.ui.SceneViewModelProviders
import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.AICreationScene
import com.ss.android.ugc.aweme.aiuikit.api.pages.loading.AIGCLoadingScene
import com.ss.android.ugc.aweme.comment.image.CommentImageEditRootScene
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.services.publish.ExtensionDataRepo
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoSpeedViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.VEVideoCutterViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewModel
import com.ss.android.ugc.aweme.shortvideo.photo2sticker.Photo2StickerEditRootScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishFullPagePreviewScene
import com.ss.android.ugc.aweme.shortvideo.video2sticker.Video2StickerEditRootScene
import com.ss.android.ugc.aweme.shortvideo.video2sticker.ui.VideoTrimRootScene
import com.ss.android.ugc.aweme.texttoimage.choose.TextToImageChooseScene
import com.ss.android.ugc.aweme.theater.creation.generation.scene.AITheaterGenerationRootScene
import com.ss.android.ugc.aweme.theater.creation.scene.AITheaterCreationRootScene
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS577S0100000_15

/** Resolves values for the dependency container from the host object, picked by [kind]. */
class SceneAccessorDispatcher(@JvmField var host: Any?, @JvmField val kind: Int) : BaseTask8() {

    override fun resolve(container: DiContainer): Any? = when (kind) {
        0 -> {
            host as PdHolder
            EditCutBridge(host as PdHolder, container)
        }

        1 -> {
            host as PdHolder
            ViewModelProviders3.provider(
                (host as PdHolder).viewModelOwner,
                null,
                null,
                6
            ).get(
                    "key_video_edit_view_model", VideoEditViewModel::class.java)
        }

        2 -> {
            host as PdHolder
            ViewModelProviders3.provider(
                (host as PdHolder).viewModelOwner,
                null,
                null,
                6
            ).get(
                    "key_cutter_view_model", VEVideoCutterViewModel::class.java)
        }

        3 -> {
            host as PdHolder
            val viewModel = ViewModelProviderHelper.of((host as PdHolder).viewModelOwner)
                .get(EditAdjustClipsBottomViewModel::class.java)
            val owner = (host as PdHolder).lifecycle
            viewModel.lifecycleBinding = LifecycleBinding(owner)
            viewModel
        }

        4 -> {
            host as PdHolder
            ViewModelProviderHelper.of(
                (host as PdHolder).viewModelOwner
            ).get(
                CutVideoSpeedViewModel::class.java
            )
        }

        5 -> {
            host as PdHolder
            val multiEditData = (host as PdHolder).editModel.getMultiEditVideoRecordData()
            val hasSegments = when {
                multiEditData != null && multiEditData.isMultiEditRetake -> {
                    val editModel = (host as PdHolder).editModel
                    editModel.getMultiEditVideoRecordData()?.let { data1 ->
                        data1.restoreMultiEditVideoRecordData?.let { restored ->
                            restored.segmentDataList != null && restored.segmentDataList.size > 1
                        } ?: false
                    } ?: false
                }
                else -> {
                    val editModel = (host as PdHolder).editModel
                    editModel.getMultiEditVideoRecordData()?.let { data1 ->
                        data1.curMultiEditVideoRecordData?.let { current ->
                            current.segmentDataList != null && current.segmentDataList.size > 1
                        } ?: false
                    } ?: false
                }
            }
            MultiEditTransferParams(
                (host as PdHolder).editModel.getOriginal(),
                hasSegments,
                (host as PdHolder).editModel,
                (host as PdHolder).editModel.getMultiEditVideoRecordData(),
                (host as PdHolder).editModel.getCut2EditTransferModel()
            )
        }

        6 -> {
            host as PdHolder
            val pd = host as PdHolder
            EditCutController(
                ActivityResolver3.getActivity(
                    host as PdHolder
                ) as HostActivity,
                pd,
                container,
                pd.viewModelOwner
            )
        }

        7 -> {
            host as PdHolder
            (host as PdHolder).editContext()
        }

        8 -> {
            host as PdHolder
            ViewModelProviders3.provider(
                (host as PdHolder).viewModelOwner,
                null,
                null,
                6
            ).get(
                    "key_multi_video_edit_model", CutMultiVideoViewModel::class.java)
        }

        9 -> {
            host as VideoPublishContainerScene
            (host as VideoPublishContainerScene).publishController
        }

        10 -> {
            host as VideoPublishContainerScene
            (host as VideoPublishContainerScene).publishState
        }

        11 -> {
            host as VideoPublishContainerScene
            (host as VideoPublishContainerScene).obtainViewModel()
        }

        12 -> {
            host as VideoPublishContainerScene
            (host as VideoPublishContainerScene).publishSettings
        }

        13 -> {
            host as VideoPublishContainerScene
            (host as VideoPublishContainerScene).publishData()
        }

        14 -> {
            host as VideoPublishContainerScene
            (host as VideoPublishContainerScene).publishTracker
        }

        15 -> {
            host as VideoPublishContainerScene
            SceneViewModelProviders.of(host as VideoPublishContainerScene).get(
                ExtensionDataRepo::class.java)
        }

        16 -> {
            host as VideoPublishContainerScene
            (host as VideoPublishContainerScene).publishPanel
        }

        17 -> {
            host as VideoPublishContainerScene
            (host as VideoPublishContainerScene).publishNavigator
        }

        18 -> {
            host as ImagePublishFullPagePreviewScene
            (host as ImagePublishFullPagePreviewScene).previewModel
        }

        19 -> {
            host as VideoTrimRootScene
            (host as VideoTrimRootScene).trimStateHolder
        }

        20 -> {
            host as VideoTrimRootScene
            (host as VideoTrimRootScene).requireFragmentActivity()
        }

        21 -> {
            host as VideoTrimRootScene
            (host as VideoTrimRootScene).requireActivity()
        }

        22 -> {
            host as VideoTrimRootScene
            (host as VideoTrimRootScene).requireSceneContext()
        }

        23 -> {
            host as GestureInteractCallback?
            host as GestureInteractCallback?
        }

        24 -> {
            host as VideoTrimRootScene?
            host as VideoTrimRootScene?
        }

        25 -> {
            host as VideoPublishEditModel
            (host as VideoPublishEditModel).creativeModel.video2StickerModel
        }

        26 -> {
            host as TextToImageChooseScene
            (host as TextToImageChooseScene).albumLazy.value
        }

        27 -> {
            host as TextToImageChooseScene
            (host as TextToImageChooseScene).previewLazy.value
        }

        28 -> {
            host as TextToImageChooseScene?
            host as TextToImageChooseScene?
        }

        29 -> {
            host as TextToImageChooseScene
            (host as TextToImageChooseScene).albumCropController
        }

        30 -> {
            host as TextToImageChooseScene
            (host as TextToImageChooseScene).textStyleEditor
        }

        31 -> {
            host as AITheaterGenerationRootScene
            (host as AITheaterGenerationRootScene).getEnterParams()
        }

        32 -> {
            host as AITheaterGenerationRootScene
            (host as AITheaterGenerationRootScene).getSceneContext()
        }

        33 -> {
            host as AITheaterCreationRootScene
            (host as AITheaterCreationRootScene).getEnterParams()
        }

        34 -> {
            host as AITheaterCreationRootScene
            (host as AITheaterCreationRootScene).lazyExtra.value
        }

        35 -> {
            host as AITheaterCreationRootScene
            (host as AITheaterCreationRootScene).getTheaterModel()
        }

        36 -> {
            host as AITheaterCreationRootScene
            (host as AITheaterCreationRootScene).getSceneContext()
        }

        37 -> {
            host as EditRootScene
            (host as EditRootScene).liveEvents
        }

        38 -> {
            host as EditRootScene
            (host as EditRootScene).dialogFactory
        }

        39 -> {
            host as EditRootScene
            (host as EditRootScene).audioController
        }

        40 -> {
            host as EditRootScene
            (host as EditRootScene).editorApiLazy.value
        }

        41 -> {
            host as EditRootScene
            EditRootSceneAdapter(host as EditRootScene)
        }

        42 -> {
            host as EditRootScene?
            host as EditRootScene?
        }

        43 -> {
            host as EditRootScene
            (host as EditRootScene).routeDelegate
        }

        44 -> {
            host as EditRootScene
            (host as EditRootScene).actionGate
        }

        45 -> {
            host as ImageEditRootScene
            (host as ImageEditRootScene).toolbarController
        }

        46 -> {
            host as ImageEditRootScene
            ImageEditStateHolder((host as ImageEditRootScene).imageEditState())
        }

        47 -> {
            host as ImageEditRootScene
            (host as ImageEditRootScene).panelLazy.value
        }

        48 -> {
            host as ImageEditRootScene
            ChallengeHandler((host as ImageEditRootScene).editModel)
        }

        49 -> {
            host as ImageEditRootScene
            (host as ImageEditRootScene).imageEditArgs
        }

        50 -> {
            host as ImageEditRootScene?
            host as ImageEditRootScene?
        }

        51 -> {
            host as ImageEditRootScene
            ImageEditSceneBridge(host as ImageEditRootScene)
        }

        52 -> {
            host as ImageEditRootScene
            ImageEditSceneCallback(host as ImageEditRootScene)
        }

        53 -> {
            host as ImageEditRootScene
            (host as ImageEditRootScene).activityHost
        }

        54 -> {
            host as ImageEditRootScene
            ImageEditSceneDelegate(host as ImageEditRootScene)
        }

        55 -> {
            host as EditSessionState2
            (host as EditSessionState2).stateHolder
        }

        56 -> {
            host as EditSessionState2
            (host as EditSessionState2).editModelProvider.invoke()
        }

        57 -> {
            host as EditSessionState2
            (host as EditSessionState2).sessionConfig
        }

        58 -> {
            host as EditSessionState2
            (host as EditSessionState2).sessionConfigProvider.invoke()
        }

        59 -> {
            host as Video2StickerEditRootScene
            (host as Video2StickerEditRootScene).requireFragmentActivity()
        }

        60 -> {
            host as Video2StickerEditRootScene
            (host as Video2StickerEditRootScene).editModel
        }

        61 -> {
            host as Video2StickerEditRootScene
            (host as Video2StickerEditRootScene).sceneBinding
        }

        62 -> {
            host as Video2StickerEditRootScene?
            host as Video2StickerEditRootScene?
        }

        63 -> {
            host as Video2StickerEditRootScene
            (host as Video2StickerEditRootScene).editModel.creativeModel.video2StickerModel
        }

        64 -> {
            host as SocialEditRootScene
            (host as SocialEditRootScene).editController
        }

        65 -> {
            host as SocialEditRootScene
            if (AvatarStoryChecker.isAvatarStory((host as SocialEditRootScene).currentEditModel())) {
                (container.getOrNull(null, VideoPublishEditModel::class.java) as VideoPublishEditModel?)?.let { editModel ->
                    ToolbarConfigKt.buildToolbar(
                        editModel,
                        AwS577S0100000_15(editModel, 293)
                    )
                } ?: EditToolbarLaunchConfiguration(EmptyList2.INSTANCE)
            } else {
                val creationModel = (host as SocialEditRootScene).currentEditModel()
                when {
                    IntOneSwitchF.isEnabled() && (VideoEditPageUtils.isUploadEdit(creationModel) || (creationModel.mShootWay == "story" && creationModel.creativeModel.commonMobModel.isUploadDirectEnter)) -> {
                        (container.getOrNull(null, VideoPublishEditModel::class.java) as VideoPublishEditModel?)?.let { editModel ->
                            ToolbarConfigKt.buildToolbar(
                                editModel,
                                AFwS242S0000000_15.`get$arr$`(9)
                            )
                        } ?: EditToolbarLaunchConfiguration(EmptyList2.INSTANCE)
                    }
                    else -> {
                        (container.getOrNull(null, VideoPublishEditModel::class.java) as VideoPublishEditModel?)?.let { editModel ->
                            ToolbarConfigKt.buildToolbar(
                                editModel,
                                AFwS242S0000000_15.`get$arr$`(8)
                            )
                        } ?: EditToolbarLaunchConfiguration(EmptyList2.INSTANCE)
                    }
                }
            }
        }

        66 -> {
            host as SocialEditRootScene
            (host as SocialEditRootScene).sceneHost
        }

        67 -> {
            host as SocialEditRootScene
            (host as SocialEditRootScene).viewModelLazy.value
        }

        68 -> {
            host as SocialEditRootScene?
            host as SocialEditRootScene?
        }

        69 -> {
            host as SocialEditRootScene
            SocialEditSceneAdapter(host as SocialEditRootScene)
        }

        70 -> {
            host as SocialEditRootScene?
            host as SocialEditRootScene?
        }

        71 -> {
            host as SocialEditRootScene
            (host as SocialEditRootScene).editState
        }

        72 -> {
            host as SocialEditRootScene
            (host as SocialEditRootScene).mobParams
        }

        73 -> {
            host as SocialEditRootScene
            (host as SocialEditRootScene).bottomPanel
        }

        74 -> {
            host as AICreationScene
            (host as AICreationScene).presenter
        }

        75 -> {
            host as AICreationScene
            (host as AICreationScene).sectionLazy.value
        }

        76 -> {
            host as CommentImageEditRootScene
            (host as CommentImageEditRootScene).commentParams
        }

        77 -> {
            host as CommentImageEditRootScene
            (host as CommentImageEditRootScene).requireFragmentActivity()
        }

        78 -> {
            host as CommentImageEditRootScene?
            host as CommentImageEditRootScene?
        }

        79 -> {
            host as CommentImageEditRootScene
            (host as CommentImageEditRootScene).editController
        }

        80 -> {
            host as CommentImageEditRootScene
            (host as CommentImageEditRootScene).imageEditModel
        }

        81 -> {
            host as CommentImageEditRootScene
            (host as CommentImageEditRootScene).sceneArgs
        }

        82 -> {
            host as AIGCLoadingScene
            (host as AIGCLoadingScene).presenter
        }

        83 -> {
            host as AIGCLoadingScene
            (host as AIGCLoadingScene).firstSection.value
        }

        84 -> {
            host as CutPdHolder
            val editModel = (host as CutPdHolder).editModel
            val multiEditData = editModel.getMultiEditVideoRecordData()
            val hasSegments = when {
                multiEditData != null && multiEditData.isMultiEditRetake -> {
                    val editModelRetake = (host as CutPdHolder).editModel
                    editModelRetake.getMultiEditVideoRecordData()?.let { data1 ->
                        data1.restoreMultiEditVideoRecordData?.let { restored ->
                            restored.segmentDataList != null && restored.segmentDataList.size > 1
                        } ?: false
                    } ?: false
                }
                else -> {
                    val editModelElse = (host as CutPdHolder).editModel
                    editModelElse.getMultiEditVideoRecordData()?.let { data1 ->
                        data1.curMultiEditVideoRecordData?.let { current ->
                            current.segmentDataList != null && current.segmentDataList.size > 1
                        } ?: false
                    } ?: false
                }
            }
            MultiEditTransferParams(
                (host as CutPdHolder).editModel.getOriginal(),
                hasSegments,
                (host as CutPdHolder).editModel,
                (host as CutPdHolder).editModel.getMultiEditVideoRecordData(),
                (host as CutPdHolder).editModel.getCut2EditTransferModel()
            )
        }

        85 -> {
            host as CutPdHolder
            (host as CutPdHolder).editContext()
        }

        86 -> {
            host as CutPdHolder
            ViewModelProviders3.provider(
                (host as CutPdHolder).viewModelOwner,
                null,
                null,
                6
            ).get(
                    "key_multi_video_edit_model", CutMultiVideoViewModel::class.java)
        }

        87 -> {
            host as CutPdHolder
            EditCutBridge(host as CutPdHolder, container)
        }

        88 -> {
            host as CutPdHolder
            ViewModelProviders3.provider(
                (host as CutPdHolder).viewModelOwner,
                null,
                null,
                6
            ).get(
                    "key_video_edit_view_model", VideoEditViewModel::class.java)
        }

        89 -> {
            host as CutPdHolder
            ViewModelProviders3.provider(
                (host as CutPdHolder).viewModelOwner,
                null,
                null,
                6
            ).get(
                    "key_cutter_view_model", VEVideoCutterViewModel::class.java)
        }

        90 -> {
            host as CutPdHolder
            val viewModel = ViewModelProviderHelper.of((host as CutPdHolder).viewModelOwner)
                .get(EditAdjustClipsBottomViewModel::class.java)
            val owner = (host as CutPdHolder).lifecycle
            viewModel.lifecycleBinding = LifecycleBinding(owner)
            viewModel
        }

        91 -> {
            host as CutPdHolder
            ViewModelProviderHelper.of(
                (host as CutPdHolder).viewModelOwner
            ).get(
                CutVideoSpeedViewModel::class.java
            )
        }

        92 -> {
            host as Photo2StickerEditRootScene
            (host as Photo2StickerEditRootScene).requireFragmentActivity()
        }

        93 -> {
            host as Photo2StickerEditRootScene
            (host as Photo2StickerEditRootScene).editModel
        }

        94 -> {
            host as Photo2StickerEditRootScene
            (host as Photo2StickerEditRootScene).containerHelper
        }

        95 -> {
            host as Photo2StickerEditRootScene
            (host as Photo2StickerEditRootScene).sceneType
        }

        96 -> {
            host as Photo2StickerEditRootScene?
            host as Photo2StickerEditRootScene?
        }

        97 -> {
            host as Photo2StickerEditRootScene
            val editModel = (host as Photo2StickerEditRootScene).editModel
            requireNotNull(editModel) { "Required value was null." }.creativeModel.video2StickerModel
        }

        else -> super.resolve(container)
    }

}
