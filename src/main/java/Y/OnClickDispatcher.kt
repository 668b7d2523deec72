/*
 * Turns a View click into one of many fixed actions: the integer type given at construction picks
 * a branch of onClick, and inside that branch target is cast to the scene, holder, view, activity
 * or function that the branch needs. Most branches forward to an actions object or callback on the
 * target, often after guard checks. Many branches also report an event through EventReporter, with
 * parameters collected in an EventParamsBuilder. Several keep flags on the target or in stores
 * reached through keva, so later clicks see the state that earlier clicks left behind. Type values
 * outside 0 through 142 do nothing.
 */
package Y

import X.AccountProvider
import X.AccountUserService
import X.AiPlaygroundEntryHolder
import X.AiQuotaDialog
import X.AiQuotaDialogParams
import X.AiQuotaMob
import X.AiQuotaPrefs
import X.AiTransitionScene
import X.AigcApplySource
import X.AigcStickerActions
import X.AigcStickerState
import X.AimePreviewScene
import X.AlbumEventHelper
import X.AlbumLayoutPrefs
import X.AlbumMobHelper
import X.AlbumMobParams
import X.AlbumNextView
import X.AlbumPermissionMob
import X.AlbumShootCallback
import X.AlbumShootEntryHolder
import X.AlbumTabScene
import X.AlphaAnim
import X.AlsExperiment
import X.AlsUtils
import X.AnimCurveType
import X.AnimProperty
import X.AnimSpec
import X.AudioMobHelper
import X.AutoCutMob
import X.AutoCutSession
import X.AutoEditActions
import X.AutoEditCloseSource
import X.AutoEditExpandState
import X.AutoEditMob
import X.AutoEditReadyState
import X.AutoEditScene
import X.AutoEditStateKeys
import X.AutoPickActions
import X.AutoPickAnimEndListener
import X.AutoPickLog
import X.AutoPickPanelScene
import X.AvatarEntryViewHolder
import X.BoolUtils
import X.CardActionListener
import X.CardPreviewApi
import X.ChooseMediaExitTask
import X.ChooseSceneProvider
import X.ClickFeedback
import X.ClickForwarder
import X.ClickProxyHolder
import X.ClosableBannerView
import X.CollectionUtils
import X.CommentServiceLoader
import X.CommonUtils
import X.CoroutineLauncher
import X.CreativeDirType
import X.CreativeDirs
import X.CreativeInfoIntents
import X.CreativeLog
import X.CreativeModelIntents
import X.CreativeServices
import X.CreativeToast
import X.DataFlowTracker
import X.EditModelUtils
import X.EditorProAddMaterialHolder
import X.EditorProRecordHolder
import X.EditorProSchemeUtils
import X.EventDispatcher
import X.EventParamsBuilder
import X.EventReporter
import X.FlowIdGenerator
import X.GsReusePrefs
import X.GuidePanelActions
import X.GuidePanelScene
import X.GuidePrefs
import X.HighlightEntryHolder
import X.ImageModeMob
import X.LayoutModeMob
import X.ListUtils
import X.LivePhotoMob
import X.LivePhotoUtils
import X.LogModule
import X.MainThread
import X.MultiSelectPrefs
import X.MusicSwitchScene
import X.MusicUtils
import X.NavBarTitle
import X.NetworkChecker
import X.NleNodeUtils
import X.OnThisDayMediaViewHolder
import X.OptionPanelView
import X.PermissionIntroActions
import X.PermissionIntroScene
import X.PickPanelActions
import X.PickPanelScene
import X.PickerFolderState
import X.PlayClickInterceptor
import X.PlayerState
import X.PreviewMob
import X.PreviewRootScene
import X.ProgressPanel
import X.PropertyAnimator
import X.PublishLauncher
import X.QuotaUtils
import X.RecallAuthEvent
import X.RecallCardHolder
import X.RecallCardScene
import X.RecallCardView
import X.RecallDialogView
import X.RecallMediaHelper
import X.RecallMob
import X.RecallPrefs
import X.RecordLaunchRequest
import X.RecordLauncher
import X.RetryPanelActions
import X.RetryPanelScene
import X.ScaleXAnim
import X.ScaleYAnim
import X.SceneLookup
import X.SceneNavigation
import X.SelectionPanelActions
import X.SelectionPanelScene
import X.SelectionPanelState
import X.StoragePermissionGuide
import X.StringBuilderPool
import X.TemplateEntryHolder
import X.TemplateExperiment
import X.TemplatePanelActions
import X.TemplatePanelApi
import X.TemplatePanelScene
import X.TemplatePanelUtils
import X.TemplatePreviewMob
import X.UploadGuideBanner
import X.UploadPageTracer
import X.UrlBuilder
import X.ViewModelLookup
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectMethodType
import com.ss.android.ugc.aweme.creative.model.live.LiveRecordModel
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.deeplink.UpdateTipActivity
import com.ss.android.ugc.aweme.feed.landscape.LandscapeEducatorImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.minis.page.ThanksReportActivity
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.album.SelectMaterialScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AimeCameraScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.BaseMaterialSelectScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.preview.PreviewVideoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.sticker.ab.EffectUploadPickerFolderUIExperiment
import com.ss.android.ugc.aweme.tools.mvtemplate.ugcpreview.play.PlayViewComponent
import com.ss.android.ugc.cut_ui_impl.newplayer.NewCutPlayerActivity
import com.ss.android.ugc.cut_ui_impl.process.NLECutCompressActivity
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.BaseOnThisDayPreviewScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.CelebrationVideoTemplatePreviewScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.localmedia.RecallLocalMediaLearnMoreScene
import com.ss.android.ugc.gamora.editor.mixediting.eventtrack.CancelMethodType
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelFragment
import com.ss.android.ugc.gamora.editorpro.audio.AudioRecordFragment
import com.ss.android.ugc.gamora.editorpro.bottom.panel.DTResourcePanelFragment
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AigcStickerScene
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.AwS18S0001000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS569S0100000_7

/**
 * One listener serves one control. type is fixed for the instance's life and selects the branch,
 * while target is a mutable var that each branch casts to its own expected class. Pairing a type
 * with a target of the wrong class makes the cast in that branch throw ClassCastException when the
 * click arrives, not at construction.
 */
class OnClickDispatcher(
    @JvmField var target: Any?,
    @JvmField val type: Int
) : View.OnClickListener {

    /**
     * Secondary constructor for callers that hold an MvChoosePhotoScene. The field string is
     * accepted and dropped; only the scene and type reach the primary constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        target: MvChoosePhotoScene,
        field: String,
        type: Int
    ) : this(target, type)

    /**
     * Every `return` inside the `run` blocks below is a non-local return from onClick itself, so a
     * guard that returns ends all handling of this click. No branch falls through to another
     * branch.
     */
    override fun onClick(view: View) {
        when (type) {
            // Types 0 and 3 run the same code: cast to AutoPickPanelScene and invoke onClose on
            // its AutoPickActions.
            0 -> run {
                val actions = (target as AutoPickPanelScene).actions() as AutoPickActions
                actions.onClose.invoke()
            }

            // Repick: resets the scene's pick state, animates the current result out and then asks
            // the actions to pick again.
            1 -> run {
                val scene = target as AutoPickPanelScene
                // Re-entry guard. A second tap while isRepicking is still true ends the click
                // here, so the reset and the out animations are never started twice.
                if (scene.isRepicking) return
                val module = LogModule.AUTO_PICK
                CreativeLog.logScene(module, "AutoPickPanelScene", "[Anim] Repick START")
                // The flag is raised before any reset or animation work, so a click that arrives
                // while this one is still running hits the guard above.
                scene.isRepicking = true
                scene.hasPickStarted = false
                scene.hasPickCompleted = false
                scene.hasThemeApplied = false
                scene.hasResultShown = false
                scene.pickStartTime = 0L
                scene.pickProgress = 0
                scene.pickedCount = 0
                // A fresh BooleanArray(3) starts with all three stage flags false. The old array
                // is replaced rather than cleared, so any holder of the old array keeps the old
                // values.
                scene.stageDone = BooleanArray(3)
                scene.isPickCancelled = false
                scene.isPickTimeout = false
                scene.themeStartTime = 0L
                scene.pickResult = null
                scene.resultTime = 0L
                scene.pendingResult = null
                // The views are reset and hidden after the fields are cleared, so those calls see
                // the zeroed state.
                scene.resetPickViews()
                scene.setPickingVisible(false)
                scene.setResultVisible(false)
                // LJIJJ is called only when navBar is non-null. The title text is read from
                // R.string.mou through the scene context, which requireSceneContext demands to be
                // present.
                scene.navBar?.LJIJJ(
                    NavBarTitle().apply {
                        text = scene.requireSceneContext().getString(R.string.mou)
                    }
                )
                CreativeLog.logScene(module, "AutoPickPanelScene", "[Anim] Out START")
                // The out animations run only when rootView, imageContainer and themeContainer are
                // all non-null. If any of them is missing, the animations are skipped, but
                // onRepick below still runs.
                scene.rootView?.let { rootView ->
                    scene.imageContainer?.let { imageContainer ->
                        scene.themeContainer?.let { themeContainer ->
                            val springParams = AutoPickPanelScene.outSpringParams()
                            // Both animators share one spring curve and one set of spring
                            // parameters, so the image and theme containers move with the same
                            // timing.
                            val curve = AnimCurveType.SPRING
                            // The image container fades from alpha 1.0 to 0.0 and shrinks on both
                            // axes from scale 1.0 to 0.5, which is half its size when the spring
                            // settles.
                            PropertyAnimator(
                                rootView.context, imageContainer, AnimSpec(
                                    curve,
                                    springParams,
                                    CollectionUtils.listOf(
                                        arrayOf(
                                            AnimProperty("image_out_alpha", AlphaAnim(1.0f, 0.0f)),
                                            AnimProperty("image_out_scale_x", ScaleXAnim(1.0f, 0.5f)),
                                            AnimProperty("image_out_scale_y", ScaleYAnim(1.0f, 0.5f))
                                        )
                                    )
                                ), false
                            ).apply {
                                // The end listener is tied to the alpha property only and carries
                                // index 0, which sets it apart from the theme listener with index
                                // 1 below.
                                addEndListener("image_out_alpha", AutoPickAnimEndListener(scene, 0))
                                start(true)
                            }.also {
                                // The running animator is stored on the scene, where other scene
                                // code can reach it.
                                scene.imageOutAnimator = it
                            }
                            // The theme container only fades from alpha 1.0 to 0.0; it does not
                            // scale.
                            PropertyAnimator(
                                rootView.context, themeContainer, AnimSpec(
                                    curve,
                                    springParams,
                                    Collections.singletonList(
                                        AnimProperty("theme_out_alpha", AlphaAnim(1.0f, 0.0f))
                                    )
                                ), false
                            ).apply {
                                addEndListener("theme_out_alpha", AutoPickAnimEndListener(scene, 1))
                                start(true)
                            }.also {
                                // Same pattern as imageOutAnimator: the theme animator is kept on
                                // the scene.
                                scene.themeOutAnimator = it
                            }
                        }
                    }
                }
                (scene.actions() as AutoPickActions).onRepick.invoke()
            }

            // Types 2, 5, 10 and 11 each invoke one PickPanelActions callback: next, back, edit
            // and share.
            2 -> run {
                val scene = target as PickPanelScene
                val actions = scene.actions() as PickPanelActions
                actions.onNextClick.invoke()
            }

            3 -> run {
                val scene = target as AutoPickPanelScene
                val actions = scene.actions() as AutoPickActions
                actions.onClose.invoke()
            }

            // Types 4, 6 and 7 all call onSelectTheme, with theme arguments 1, 2 and 3.
            4 -> run {
                val scene = target as AutoPickPanelScene
                val actions = scene.actions() as AutoPickActions
                actions.onSelectTheme.invoke(1)
            }

            5 -> run {
                val scene = target as PickPanelScene
                val actions = scene.actions() as PickPanelActions
                actions.onBackClick.invoke()
            }

            6 -> run {
                val scene = target as AutoPickPanelScene
                val actions = scene.actions() as AutoPickActions
                actions.onSelectTheme.invoke(2)
            }

            7 -> run {
                val scene = target as AutoPickPanelScene
                val actions = scene.actions() as AutoPickActions
                actions.onSelectTheme.invoke(3)
            }

            // Confirms the current auto-pick result through the scene's AutoPickActions.
            8 -> run {
                val scene = target as AutoPickPanelScene
                val actions = scene.actions() as AutoPickActions
                actions.onConfirm.invoke()
            }

            // Types 9, 82, 128 and 129 all cast target to a no-argument function and invoke it. A
            // null target throws here, unlike type 27, which skips a null target.
            9 -> run {
                (target as Function0<*>).invoke()
            }

            10 -> run {
                val scene = target as PickPanelScene
                val actions = scene.actions() as PickPanelActions
                actions.onEditClick.invoke()
            }

            11 -> run {
                val scene = target as PickPanelScene
                val actions = scene.actions() as PickPanelActions
                actions.onShareClick.invoke()
            }

            // Tears the progress panel down in a fixed order: dismiss first, then LIZ(null) on
            // loadJob if one is set, then destroy the renderer if one is set. A panel without a
            // job or renderer only gets dismissed.
            12 -> run {
                val panel = target as ProgressPanel
                panel.dismiss()
                panel.loadJob?.LIZ(null)
                panel.renderer?.destroy()
            }

            // Logs what the AI auto-cut launch can see, then launches it from the add-media entry.
            13 -> run {
                val scene = target as MvChoosePhotoScene
                val module = AutoPickLog.MODULE
                // StringBuilderPool.obtain hands out a builder and release turns it into the
                // logged string. The booleans record whether the controller, the short video
                // context and its creative info were present at the moment of the click.
                CreativeLog.logModule(
                    module, StringBuilderPool.release(
                        StringBuilderPool.obtain()
                            .append("AutoPickPreview [addMediaAlbum] AI AutoCut clicked, mixedController=")
                            .append(scene.videoImageMixedController != null)
                            .append(", activity=")
                            .append(scene.mActivity?.javaClass?.simpleName)
                            .append(", svc=")
                            .append(scene.shortVideoContext != null)
                            .append(", creativeInfo=")
                            .append(scene.shortVideoContext?.creativeInfo != null)
                    )
                )
                // With no videoImageMixedController the media list passed is null. "add_media"
                // names the entry point for the launch.
                scene.launchCurrentPageAiAutoCut(
                    scene.videoImageMixedController?.currentMediaList(),
                    "add_media"
                )
            }

            // onClose is an optional callback, so a banner without one does nothing on click.
            14 -> run {
                (target as ClosableBannerView).onClose?.invoke()
            }

            // Forwards the click by calling performClick on the holder's targetView, which runs
            // that view's own listener.
            15 -> run {
                (target as ClickProxyHolder).targetView.performClick()
            }

            // Storage-permission entry. It records the permission click and then starts a
            // permission request from the same click.
            16 -> run {
                val scene = target as MvChoosePhotoScene
                val shootWay = scene.shootWay
                val shortVideoContext = scene.shortVideoContext
                // Shoot way and choose scene are worked out through AlbumMobHelper from the
                // scene's own values, with ChooseSceneProvider(scene) passed as the second
                // argument, before they are logged.
                val resolvedShootWay = AlbumMobHelper.resolveShootWay(shortVideoContext, shootWay)
                val chooseScene = AlbumMobHelper.resolveChooseScene(scene.chooseScene, ChooseSceneProvider(scene))
                AlbumPermissionMob.mobPermissionClick(resolvedShootWay, chooseScene, "", false)
                // The request listener is built and its onClick is called at once with the same
                // view, so one tap both logs and starts the request flow. The AwS534S0100000_7
                // callback is bound to this scene.
                StoragePermissionGuide.createRequestListener(
                    scene.requireFragmentActivity(),
                    AlbumMobHelper.resolveSupportFlags(scene.supportFlags),
                    AwS534S0100000_7(scene, 34), 4
                ).onClick(view)
            }

            // Types 17 and 111 both set highlightEnterMethod and then push AwS18S0001000_7(5, 0)
            // into the ChooseMediaViewModel. Here the enter method is "banner"; type 111 uses
            // "highlight_cover".
            17 -> run {
                ViewModelLookup.of(target as View).get(ChooseMediaViewModel::class.java).apply {
                    highlightEnterMethod = "banner"
                    updateState(AwS18S0001000_7(5, 0))
                }
            }

            // Types 18 and 108 push AwS18S0001000_7(4, 0) and then set templateEnterMethod. In
            // this branch the method is assigned after updateState, the opposite order from type
            // 17.
            18 -> run {
                val viewModel = ViewModelLookup.of(target as View).get(ChooseMediaViewModel::class.java)
                viewModel.updateState(AwS18S0001000_7(4, 0))
                viewModel.templateEnterMethod = "button"
            }

            // Toggles noise reduction on the audio record button and reports the new state.
            19 -> run {
                val fragment = target as AudioRecordFragment
                // A missing button counts as unselected, so z comes out true. The assignment below
                // then does nothing, yet the event still reports "on".
                val z = !(fragment.noiseReduceButton?.isSelected ?: false)
                fragment.noiseReduceButton?.isSelected = z
                // The event is sent only when editModel() is non-null. Without an editor, builder
                // params are still built, with a null editor passed in.
                fragment.editModel()?.let { editModel ->
                    val editor = fragment.editor
                    val builder = AudioMobHelper.buildRecordParams(-1L, editModel, editor, Pair(-1, -1))
                    builder.put("enter_from", editModel.enterFrom)
                    // music_id falls back to the empty string when there is no editor, no audio
                    // record node, or no "ep_audio_music_id" extra on that node.
                    val musicId = editor?.let { NleNodeUtils.findAudioRecordNode(it) }
                        ?.getExtra("ep_audio_music_id") ?: ""
                    builder.put("music_id", musicId)
                    // The reported state is the value after the toggle. For example, a button that
                    // was unselected becomes selected and the event reports "on".
                    builder.put("reduce_noise_switch", if (z) "on" else "off")
                    builder.put("is_editor_pro", "1")
                    EventReporter.onEvent("record_reduce_noise_click", builder.params)
                }
            }

            // Types 20 and 21 behave the same: they set the static dismissed flag on
            // StoragePermissionGuide and pass 8, the value of View.GONE, for the stub. The flag is
            // static, so it is seen by every later reader in the process.
            20 -> run {
                StoragePermissionGuide.dismissed = true
                CommonUtils.setStubVisibility(target as ViewStub, 8)
            }

            21 -> run {
                StoragePermissionGuide.dismissed = true
                CommonUtils.setStubVisibility(target as ViewStub, 8)
            }

            // Reports a "change_music_grey" event with the context's current creation id and shoot
            // way. Nothing else changes.
            22 -> run {
                (target as ShortVideoContext).also { svc ->
                    EventReporter.onEvent("change_music_grey", EventParamsBuilder().apply {
                        put("creation_id", svc.currentCreationId())
                        put("shoot_way", svc.shootWay)
                    }.params)
                }
            }

            // Music-on button of the music switch scene.
            23 -> run {
                val scene = target as MusicSwitchScene
                // Once hasSwitched is set by type 25, the music buttons 23 and 24 and the switch
                // 25 all ignore further clicks.
                if (scene.hasSwitched) return
                // When music is already enabled there is nothing to turn on, so the click ends.
                if (EditModelUtils.isMusicEnabled(scene.publishEditModel())) return
                // Blocked music cannot be enabled. A toast with R.string.go is shown on the
                // scene's view, when one exists, and the click ends without changing the model.
                if (MusicUtils.isMusicBlocked(scene.publishEditModel().creativeModel.musicBuzModel)) {
                    scene.mView?.also {
                        CreativeToast.showOnView(it, 6007, CreativeToastBuilder().apply {
                            messageRes(R.string.go)
                            isTuxToast(true)
                        })
                    }
                    return
                }
                scene.setMusicEnabled(true)
            }

            // Music-off button. It acts only when music is currently enabled and no switch has
            // happened.
            24 -> run {
                val scene = target as MusicSwitchScene
                if (scene.hasSwitched) return
                if (!EditModelUtils.isMusicEnabled(scene.publishEditModel())) return
                scene.setMusicEnabled(false)
            }

            // Switch button. Unless music is blocked, it reports the switch, fires the switch
            // event and locks out further music-switch clicks.
            25 -> run {
                val scene = target as MusicSwitchScene
                if (scene.hasSwitched) return
                // Blocked music stops the switch with the same toast as type 23, and hasSwitched
                // stays false, so the user can try again later.
                if (MusicUtils.isMusicBlocked(scene.publishEditModel().creativeModel.musicBuzModel)) {
                    scene.mView?.also {
                        CreativeToast.showOnView(it, 6007, CreativeToastBuilder().apply {
                            messageRes(R.string.go)
                            isTuxToast(true)
                        })
                    }
                    return
                }
                val model = scene.publishEditModel()
                // The media count is the size of the "extra_image_model_media_list" argument list.
                // It becomes 0 when there is no arguments scene, no arguments, or no such list.
                // For example, three parcelables give a count of 3.
                val mediaCount = SceneLookup.findArgumentsScene(scene)?.getArgumentsSafely()
                    ?.getParcelableArrayList<Parcelable>("extra_image_model_media_list")?.size
                    ?: 0
                ImageModeMob.mobSwitch(mediaCount, model, "switch_button")
                // setValue(true) on the switch event comes before hasSwitched is set. Any observer
                // that runs synchronously therefore still sees hasSwitched as false.
                scene.switchViewModel().switchEvent().setValue(true)
                scene.hasSwitched = true
            }

            26 -> run {
                (target as ThanksReportActivity).finish()
            }

            // Unlike types 9 and 82, a null target is allowed here and the click does nothing.
            27 -> run {
                (target as Function0<*>?)?.invoke()
            }

            // Dismisses the template panel with reason "click_blank".
            28 -> run {
                val actions = (target as TemplatePanelScene).actions()
                (actions as TemplatePanelActions).onDismiss.invoke("click_blank")
            }

            29 -> run {
                val actions = (target as TemplatePanelScene).actions()
                (actions as TemplatePanelActions).onRetry.invoke()
            }

            // Types 30 and 32 both call openPanel on the panel API held in panelApi, with
            // different arguments. Nothing happens while panelApi has no value.
            30 -> run {
                ((target as TemplatePanelScene).panelApi.value as TemplatePanelApi?)?.openPanel(1200)
            }

            // The close button first collapses the panel with onExpandChanged(false) and then
            // dismisses it with reason "click_x". Both go through the same actions object.
            31 -> run {
                val actions = (target as TemplatePanelScene).actions()
                (actions as TemplatePanelActions).onExpandChanged.invoke(false)
                val actions1 = (target as TemplatePanelScene).actions()
                (actions1 as TemplatePanelActions).onDismiss.invoke("click_x")
            }

            32 -> run {
                ((target as TemplatePanelScene).panelApi.value as TemplatePanelApi?)?.openPanel(25)
            }

            // When the panel state can expand and TemplateExperiment is on, this expands the
            // panel, hides the guide view and asks for more. Otherwise the same tap retries
            // instead.
            33 -> run {
                val scene = target as TemplatePanelScene
                if (TemplatePanelUtils.canExpand(scene.panelState()) && TemplateExperiment.isEnabled()) {
                    val actions = scene.actions() as TemplatePanelActions
                    actions.onExpandChanged.invoke(true)
                    scene.guideView?.let { CommonUtils.setVisibility(8, it) }
                    val actions1 = scene.actions()
                    (actions1 as TemplatePanelActions).onShowMore.invoke()
                } else {
                    val actions = scene.actions()
                    (actions as TemplatePanelActions).onRetry.invoke()
                }
            }

            // Same steps as the expand path of type 33, but with no canExpand or experiment check.
            34 -> run {
                val scene = target as TemplatePanelScene
                val actions = scene.actions() as TemplatePanelActions
                actions.onExpandChanged.invoke(true)
                scene.guideView?.let { CommonUtils.setVisibility(8, it) }
                val actions1 = scene.actions()
                (actions1 as TemplatePanelActions).onShowMore.invoke()
            }

            // Calls onToggle(true) only when toggleView is present and VISIBLE. A missing,
            // invisible or gone toggle view gets onToggle(false).
            35 -> run {
                (target as TemplatePanelScene).also {
                    if (it.toggleView?.visibility == View.VISIBLE) {
                        val actions = it.actions()
                        (actions as TemplatePanelActions).onToggle.invoke(true)
                    } else {
                        val actions = it.actions()
                        (actions as TemplatePanelActions).onToggle.invoke(false)
                    }
                }
            }

            // A missing apply button, or one that is not clickable, ends the click. onApply runs
            // only when isClickable is exactly true.
            36 -> run {
                (target as TemplatePanelScene).also {
                    if (it.applyButton?.isClickable != true) return
                    val actions = it.actions()
                    (actions as TemplatePanelActions).onApply.invoke()
                }
            }

            // Passes the selectedItem held in the state store at click time to onConfirm.
            37 -> run {
                val scene = target as SelectionPanelScene
                val onConfirm = (scene.actions() as SelectionPanelActions).onConfirm
                val selectedItem = (scene.stateStore().state as SelectionPanelState).selectedItem
                onConfirm.invoke(selectedItem)
            }

            // Types 38 and 39 use `!!` on the callbacks, so an OptionPanelView without onCancel or
            // onConfirm throws NullPointerException on click.
            38 -> run {
                (target as OptionPanelView).callbacks.also { it.onCancel!!.invoke() }
            }

            39 -> run {
                val panel = target as OptionPanelView
                // The option passed is whatever selectedOption holds when the click happens.
                panel.callbacks.also { it.onConfirm!!.invoke(panel.selectedOption) }
            }

            // Types 40, 43, 49 and 65 all call requestStoragePermissionForButton; types 41, 45, 50
            // and 66 all call requestSelectPhotos with the clicked view.
            40 -> run {
                (target as MvChoosePhotoScene).requestStoragePermissionForButton()
            }

            41 -> run {
                (target as MvChoosePhotoScene).also { it.requestSelectPhotos(view) }
            }

            42 -> run {
                (target as MvChoosePhotoScene).showAlbumAllFragment()
            }

            43 -> run {
                (target as MvChoosePhotoScene).requestStoragePermissionForButton()
            }

            // Flips multi-select mode, refreshes the UI, saves the choice and mirrors it into the
            // album list panel.
            44 -> run {
                (target as MvChoosePhotoScene).also {
                    it.enableMultiSelectState = !it.enableMultiSelectState
                    it.updateMultiSelectUI()
                    // The new value is saved through MultiSelectPrefs.saveEnabled, in the same
                    // click that flipped it.
                    MultiSelectPrefs.saveEnabled(it.enableMultiSelectState)
                    // The album panel checkbox is synced only when the controller is a
                    // VideoImageMixedController. For that class albumListPanel must be non-null,
                    // or `!!` throws.
                    it.videoImageMixedController?.also { c ->
                        if (c is VideoImageMixedController) {
                            c.albumListPanel!!.setMultiSelectCheckBox(it.enableMultiSelectState)
                        }
                    }
                    it.updateEnableMultiSelect(it.enableMultiSelectState)
                }
            }

            45 -> run {
                (target as MvChoosePhotoScene).requestSelectPhotos(view)
            }

            // Long-video learn-more link. It records that the link was entered, hides the hint,
            // opens the intro page in a webview and reports the click.
            46 -> run {
                with(target as MvChoosePhotoScene) {
                    // The "learn_more_entered" flag is stored before navigation, so it is set even
                    // if the route below does not open.
                    allowOneMinuteVideoNoticeKeva.keva.storeBoolean("learn_more_entered", true)
                    videoHintTextView?.let { CommonUtils.setTextVisibility(it, 8) }
                    // The intro URL comes from LandscapeEducatorImpl and gets an
                    // "enter_from=upload_page" parameter appended before it is routed.
                    val urlBuilder = UrlBuilder(LandscapeEducatorImpl.getInstance().longVideoIntroUrl()).apply {
                        appendParam("enter_from", "upload_page")
                    }
                    val route = SmartRouter.buildRoute(mActivity, "//webview").apply {
                        withParam("url", urlBuilder.build())
                        withParam("hide_nav_bar", true)
                        withParam("enter_from", "upload_page")
                    }
                    route.open()
                    with(EventParamsBuilder()) {
                        put("current_page", "upload_page")
                        // The event reports the current user id taken from the account user
                        // service, together with fixed page names.
                        put(
                            "user_id", (AccountProvider.userService() as AccountUserService).curUserId
                        )
                        put("enter_from", "video_shot_page")
                        EventReporter.onEvent("click_long_video_intro", this.params)
                    }
                }
            }

            47 -> run {
                (target as View?)?.also { CommonUtils.setVisibility(8, it) }
            }

            // Text-to-image entry. It ends at once when the scene has no short video context.
            48 -> run {
                with(target as MvChoosePhotoScene) {
                    val svc = shortVideoContext ?: return
                    // Any saved selection in albumSelectionRestoreApi is cleared before the
                    // text-to-image page opens.
                    albumSelectionRestoreApi?.clear()
                    val builder = EventParamsBuilder()
                    // The selection reported comes from the mixed controller when it is present,
                    // and from selectMediaModel otherwise.
                    AlbumMobParams.appendSelection(
                        builder, svc,
                        videoImageMixedController?.selectedModels() ?: selectMediaModel,
                        mediaItemDisplayTracker
                    )
                    val commonParams = albumCommonParams
                    builder.put("album_from_page", commonParams.fromPage)
                    builder.put("album_from_scene", commonParams.fromScene)
                    // is_draft is 1 for a draft and 0 otherwise. When the creative model or draft
                    // info is missing, null is handed to putIntOrNull.
                    builder.putIntOrNull(
                        shortVideoContext?.creativeModel?.draftInfoModel?.let { if (it.isDraft) 1 else 0 },
                        "is_draft"
                    )
                    val event = AlbumEventHelper.createEvent(svc)
                    event.putAll(builder.params)
                    EventReporter.onEvent("click_text_button", event.params)
                    val service = ServiceManager.get().getService(IExternalService::class.java)
                        .openTextToImageService()
                    val activity = mActivity
                    // Origin 0 and entrance "upload_page_button" travel in the bundle, and the
                    // same 0 is also passed directly to the service call.
                    val bundle = Bundle()
                    bundle.putInt("origin", 0)
                    CommonUtils.putBundleString("entrance", "upload_page_button", bundle)
                    service.openTextToImageWithShortVideoContext(activity, svc, 0, bundle)
                }
            }

            49 -> run {
                (target as MvChoosePhotoScene).requestStoragePermissionForButton()
            }

            50 -> run {
                (target as MvChoosePhotoScene).also {
                    it.requestSelectPhotos(view)
                }
            }

            // Types 51 and 52 behave the same: they set the target view's visibility to 8, the
            // value of View.GONE.
            51 -> run {
                CommonUtils.setVisibility(8, target as View)
            }

            52 -> run {
                CommonUtils.setVisibility(8, target as View)
            }

            // Flips the reuse checkbox, saves its new state under "is_check_box_checked" and
            // reports the toggle. Nothing happens when the checkbox is absent.
            53 -> run {
                (target as MvChoosePhotoScene).also {
                    it.gsReuseCheckBox?.apply {
                        isChecked = !isChecked
                        GsReusePrefs.keva.storeBoolean("is_check_box_checked", isChecked)
                        it.gsReuseToggleClickET(isChecked)
                    }
                }
            }

            // Exit from the choose-media page. The mixed-editing feature-extraction state is
            // cleared first, whichever exit path is taken.
            54 -> run {
                ServiceManager.get().getService(IMixEditingFeatureExtractionService::class.java)
                    .clearStateManager()
                val scene = target as MvChoosePhotoScene
                // Outside the editor tab, the scene sets result code 60000, finishes at once and
                // returns. The coroutine exit path below runs only for the editor tab.
                if (!scene.isFromEditorTab()) {
                    scene.setResult(60000, null)
                    scene.onFinish(false)
                    return
                }
                // The exit runs as ChooseMediaExitTask on the scene's lifecycleScope, so its work
                // is tied to that lifecycle.
                CoroutineLauncher.launch(scene.lifecycleScope, null, null, ChooseMediaExitTask(scene, null), 3)
            }

            // Top back button of the choose-media scene. The steps below are ordered: cleanup,
            // result, trace end, finish, then logging.
            55 -> run {
                val scene = target as MvChoosePhotoScene
                // The feature-extraction state is cleared only when clearBachCache is set, unlike
                // type 54, which always clears it.
                if (scene.clearBachCache) {
                    ServiceManager.get().getService(IMixEditingFeatureExtractionService::class.java)
                        .clearStateManager()
                }
                if (scene is SelectMaterialScene) {
                    // A SelectMaterialScene falls back to result 0 only when
                    // setAutoPickAddMediaResultIfNeeded reports that it set no result for
                    // "top_back_button".
                    if (!scene.setAutoPickAddMediaResultIfNeeded("top_back_button")) {
                        scene.setResult(0, null)
                    }
                    // The upload-page trace ends only when this is the last scene and tracing is
                    // active.
                    if (scene.isLastScene()) {
                        if (UploadPageTracer.isTracing) {
                            UploadPageTracer.endTrace("close_upload_page")
                        }
                    }
                }
                // onFinish(false) runs before the exit logging and the AutoCutSession reset, so
                // those calls run after the scene has started finishing.
                scene.onFinish(false)
                if (scene.isExteriorPhotoSearchMode()) {
                    scene.ecSearchOnClickEvent("close")
                }
                scene.mobExitUploadPage("click")
                AutoCutSession.setInProgress(false)
            }

            56 -> run {
                // With the folder UI experiment on, the selected folder goes back to the default
                // before the scene finishes with onFinish(true).
                if (EffectUploadPickerFolderUIExperiment.isEnabled) {
                    PickerFolderState.selectedFolder = PickerFolderState.defaultFolder
                }
                (target as MvChoosePhotoScene).onFinish(true)
            }

            57 -> run {
                (target as MvChoosePhotoScene).onFinish(false)
            }

            // Reads jatoBoostAbilityForEditPage without using the value, then passes the click to
            // the controller's onNextClick with every flag false. Without a controller, only the
            // read happens.
            58 -> run {
                ServiceManager.get().getService(IExternalService::class.java)
                    .performanceMonitorService().jatoBoostAbilityForEditPage
                (target as MvChoosePhotoScene).videoImageMixedController
                    ?.onNextClick(view, false, false, false, false, false, false)
            }

            // Multi-select checkbox. The click ends if the checkbox is absent. Otherwise the
            // checkbox flips and the new checked state is passed on to the scene and to the album
            // panel.
            59 -> run {
                val scene = target as MvChoosePhotoScene
                val checkBox = scene.selectMultipleCheckBox ?: return
                checkBox.isChecked = !checkBox.isChecked
                val checked = checkBox.isChecked
                scene.updateEnableMultiSelect(checked)
                scene.videoImageMixedController?.also { c ->
                    if (c is VideoImageMixedController) {
                        // As in type 44, a VideoImageMixedController must have a non-null
                        // albumListPanel, or `!!` throws.
                        c.albumListPanel!!.setMultiSelectCheckBox(checked)
                    }
                }
            }

            // Types 60 and 61 both start the record flow for a UGC template. Types 62 and 63 start
            // the photo-mode and image-effect template flows.
            60 -> run {
                (target as MvChoosePhotoScene).enterRecordActivityForUGCTemplate()
            }

            61 -> run {
                (target as MvChoosePhotoScene).enterRecordActivityForUGCTemplate()
            }

            62 -> run {
                (target as MvChoosePhotoScene).enterRecordActivityForPhotoModeTemplate()
            }

            63 -> run {
                (target as MvChoosePhotoScene).enterRecordActivityForImageEffectTemplate()
            }

            // Opens the comment service from the scene's current activity, which may be null.
            64 -> run {
                CommentServiceLoader.instance().openFromActivity(
                    (target as MvChoosePhotoScene).mActivity
                )
            }

            65 -> run {
                (target as MvChoosePhotoScene).also { it.requestStoragePermissionForButton() }
            }

            66 -> run {
                (target as MvChoosePhotoScene).also { it.requestSelectPhotos(view) }
            }

            // The click is forwarded only when the holder has a media model bound.
            67 -> run {
                val holder = target as OnThisDayMediaViewHolder
                holder.mediaModel?.let { holder.onMediaClick.invoke(it) }
            }

            // Live-photo icon. It cycles the preview mode, reports the change and updates playback
            // to match.
            68 -> run {
                val scene = target as PreviewVideoScene
                // Media without live-photo info ends the click, so ordinary media ignore the icon.
                val livePhotoInfo = scene.curMediaModel?.livePhotoInfo ?: return
                val previewMode = livePhotoInfo.getLivePhotoPreviewMode()
                val isStatic = previewMode == "STATIC"
                val before: LivePhotoPreviewMode
                val after: LivePhotoPreviewMode
                // STATIC goes to LIVE_PHOTO, and any other mode goes to STATIC. before reports
                // LOOP only for "LOOP" and otherwise LIVE_PHOTO. For example, "LOOP" is reported
                // as LOOP → STATIC, while an unrecognized string is reported as LIVE_PHOTO →
                // STATIC.
                if (isStatic) {
                    before = LivePhotoPreviewMode.STATIC
                    after = LivePhotoPreviewMode.LIVE_PHOTO
                } else {
                    before = if (previewMode == "LOOP") LivePhotoPreviewMode.LOOP
                    else LivePhotoPreviewMode.LIVE_PHOTO
                    after = LivePhotoPreviewMode.STATIC
                }
                // The new mode is stored as the enum name, the same string form that the
                // comparisons above read.
                livePhotoInfo.setLivePhotoPreviewMode(after.name)
                // setHasUserClickedIcon(true) records on the live-photo info that the user clicked
                // the icon.
                livePhotoInfo.setHasUserClickedIcon(true)
                val trackInfo = scene.picturePresenter?.trackInfo()
                LivePhotoMob.mobModeSwitch(
                    "content_detail_page", before, after,
                    trackInfo?.pageName, trackInfo?.tabName, trackInfo?.contentId
                )
                scene.refreshLivePhotoIcon()
                // The presenter binds the same media model again after the mode change, so it
                // reads the updated live-photo info.
                scene.picturePresenter?.bindMedia(scene.curMediaModel)
                // Going from STATIC to live posts the AwS534S0100000_7 runnable with a 0 ms delay,
                // and only when the media really is a live photo. Going to STATIC stops live
                // playback at once.
                if (isStatic) {
                    if (LivePhotoUtils.isLivePhoto(scene.curMediaModel)) {
                        MainThread.postDelayed(0L, AwS534S0100000_7(scene, 699))
                    }
                } else {
                    scene.stopLivePhoto()
                }
                scene.picturePresenter?.updateLivePhotoBadge()
            }

            // Types 69 and 74 both call finishPreview. Type 71 also reports "click_ok_button".
            69 -> run {
                (target as PreviewRootScene).also { it.finishPreview() }
            }

            // Turns on AI clip, then sends the media at the pager's current position to the view
            // model.
            70 -> run {
                val scene = target as PreviewRootScene
                scene.setUseAiClip(true)
                // pagerAdapter, viewPager and chooseMediaViewModel are all dereferenced with `!!`,
                // so a preview that is not fully set up throws here.
                val list = scene.pagerAdapter!!.mediaList
                // ListUtils.getOrNull returns the item at the current page index. When it yields
                // null, the use-AI-clip flag stays set but no state update is sent.
                val media = ListUtils.getOrNull(scene.viewPager!!.currentItem, list) as TikTokMediaModel?
                if (media != null) {
                    val viewModel = scene.chooseMediaViewModel!!
                    viewModel.updateState(AwS569S0100000_7(media, 53))
                }
            }

            71 -> run {
                (target as PreviewRootScene).also {
                    it.finishPreview()
                    // The event reads the same short video context that finishPreview may already
                    // have acted on, so the order of these two steps is kept.
                    EventReporter.onEvent(
                        "click_ok_button", EventParamsBuilder().apply {
                            put("creation_id", it.shortVideoContext?.currentCreationId())
                            put("shoot_way", it.shortVideoContext?.shootWay)
                            PreviewMob.appendContext(this, it.shortVideoContext)
                        }.params
                    )
                }
            }

            // Edit button on the preview page. In layout mode it is blocked with a toast, and the
            // blocked click is logged.
            72 -> run {
                val scene = target as PreviewRootScene
                if (scene.previewConfig.isEnabledLayoutMode) {
                    CreativeToast.showOnView(
                        view, 9005, CreativeToastBuilder().apply {
                            messageRes(R.string.ei0)
                            isTuxToastLegacy(true)
                        }
                    )
                    // true unless a media list is present and every item passes isImageMedia()
                    val medias: ArrayList<TikTokMediaModel>? = scene.mediaState?.medias
                    val allImages = medias != null && medias.all { (it as MediaModel).isImageMedia() }
                    // The third argument is true when medias is null or holds any non-image item.
                    // For example, a list of two images passes false.
                    LayoutModeMob.mobDisabledClick("preview_page", "edit", !allImages, true)
                    return
                }
                // openEditPage is called here with flags true, false, false and 6; type 73 calls
                // it with different values.
                PreviewRootScene.openEditPage(scene, true, false, false, 6)
            }

            // Edit-photo button. Layout mode blocks it only when hasLayoutMedia() is also true.
            73 -> run {
                val scene = target as PreviewRootScene
                if (scene.previewConfig.isEnabledLayoutMode && scene.hasLayoutMedia()) {
                    CreativeToast.showOnView(
                        view, 9005, CreativeToastBuilder().apply {
                            messageRes(R.string.ei0)
                            isTuxToastLegacy(true)
                        }
                    )
                    // Same image check as type 72. A null list also counts as not all images.
                    val medias: ArrayList<TikTokMediaModel>? = scene.mediaState?.medias
                    val allImages = medias != null && medias.all { (it as MediaModel).isImageMedia() }
                    LayoutModeMob.mobDisabledClick("preview_page", "edit_photo", !allImages, true)
                    return
                }
                // A fresh AutoCutModel and an empty LiveRecordModel replace the old ones before
                // the editor opens. When there is no context or creative model, nothing is
                // replaced.
                scene.shortVideoContext?.creativeModel?.autoCutModel = AutoCutModel()
                scene.shortVideoContext?.creativeModel?.liveRecordModel = LiveRecordModel(ArrayList())
                PreviewRootScene.openEditPage(scene, false, false, true, 3)
            }

            74 -> run {
                (target as PreviewRootScene).also {
                    it.finishPreview()
                }
            }

            // Leaves remove mode, tells the album panel whether any media are still selected and
            // reports the click.
            75 -> run {
                val controller = target as VideoImageMixedController
                controller.removeModeEnabled.value = false
                // An empty selectedMediaList passes false. albumListPanel must be non-null because
                // of `!!`.
                controller.albumListPanel!!.setHasSelection(controller.selectedMediaList.isNotEmpty())
                EventReporter.onEvent(
                    "ttcrt_remove_button_click", EventParamsBuilder().apply {
                        put("enter_from", "album_panel")
                    }.params
                )
            }

            76 -> run {
                val controller = target as VideoImageMixedController
                // When canGoNext is false, a toast with R.string.hz1 is shown on the view's
                // context. The toast does not return, so onNextClick below still runs.
                if (!controller.canGoNext) {
                    view.context?.also {
                        CreativeToast.showOnContext(it, 3041, CreativeToastBuilder().apply {
                            messageRes(R.string.hz1)
                            isTuxToastLegacy(true)
                        })
                    }
                }
                controller.onNextClick(view, false, false, false, false, false, false)
            }

            // Calls refreshAlbum(true, true) on the controller.
            77 -> run {
                (target as VideoImageMixedController).also { it.refreshAlbum(true, true) }
            }

            // Passes the current selection to nextCallback, and does nothing when no callback is
            // set.
            78 -> run {
                val controller = target as VideoImageMixedController
                controller.nextCallback?.onNext(controller.currentSelection())
            }

            // Flips the album layout switch, saves the new state and, when a short video context
            // exists, reports it.
            79 -> run {
                val controller = target as VideoImageMixedController
                // A missing switch counts as unchecked, so newCheckedState is true. The preference
                // is then saved as true even though no view changes.
                val newCheckedState = controller.layoutSwitch()?.isChecked != true
                controller.layoutSwitch()?.isChecked = newCheckedState
                AlbumLayoutPrefs.keva.storeBoolean("storeLastChoice", newCheckedState)
                val context = controller.shortVideoContext
                // albumParamsProvider is invoked twice, once for fromPage and once for fromScene.
                val fromPage = controller.albumParamsProvider.invoke().fromPage
                val fromScene = controller.albumParamsProvider.invoke().fromScene
                if (context != null) {
                    val builder = EventParamsBuilder()
                    builder.put("creation_id", context.currentCreationId())
                    builder.put("enter_from", "upload_page")
                    builder.put("shoot_way", context.shootWay)
                    // is_draft is mIsFromDraft turned into an int through BoolUtils.toInt.
                    builder.putInt(BoolUtils.toInt(context.mIsFromDraft), "is_draft")
                    builder.put("to_status", if (newCheckedState) "on" else "off")
                    builder.put("album_from_page", fromPage)
                    builder.put("album_from_scene", fromScene)
                    EventReporter.onEvent("click_album_layout_switch", builder.params)
                }
            }

            // Types 80 and 81 pass the click on, with the same view, to a listener held as target.
            80 -> run {
                (target as View.OnClickListener).onClick(view)
            }

            81 -> run {
                (target as View.OnClickListener).onClick(view)
            }

            82 -> run {
                (target as Function0<*>).invoke()
            }

            // Opens a fixed effect-creation help page in a webview, using the scene's required
            // context.
            83 -> run {
                (target as VideoPublishContainerScene).also {
                    SmartRouter.buildRoute(it.requireContext(), "//webview").apply {
                        withParam("url", "https://effects.example/learn/guides/general/faq-mobile-effect-creation#violation")
                    }.open()
                }
            }

            84 -> run {
                val scene = target as PermissionIntroScene
                (scene.actions() as PermissionIntroActions).onContinue.invoke()
                // The hide flag is stored after onContinue returns, so onContinue runs while the
                // flag still holds its old value.
                PermissionIntroScene.keva.storeBoolean("simplify_permission_video_intro_should_hide_key", true)
                val context = scene.shortVideoContext
                EventParamsBuilder().apply {
                    put("creation_id", context.creativeInfo.creationId)
                    put("shoot_way", context.shootWay)
                    put("enter_from", "video_shoot_page")
                    put("from_page", context.enterFrom)
                }.also {
                    EventReporter.onEvent("auth_intro_page_click", it.params)
                }
            }

            // Play/pause on the template preview. A PlayClickInterceptor found in the component
            // context can take the click, and then nothing else happens.
            85 -> run {
                (target as PlayViewComponent).also {
                    val interceptor = it.componentContext.findService(PlayClickInterceptor::class.java) as PlayClickInterceptor?
                    if (interceptor != null && interceptor.interceptPlayClick()) return
                    if (it.isPaused) it.play()
                    else it.pause(true)
                    // paused is read after the toggle, so to_status describes the new state. For
                    // example, tapping while playing pauses playback and reports "stop".
                    val paused = it.isPaused
                    TemplatePreviewMob.buildParams(it.componentContext.trackParams()).apply {
                        put("to_status", if (paused) "stop" else "play")
                        EventReporter.onEvent("click_video_play_previewpage", this.params)
                    }
                }
            }

            // Closes the on-this-day preview scene.
            86 -> run {
                (target as BaseOnThisDayPreviewScene).finish()
            }

            // Recall card tap. It acts only when mediaProvider yields media. It dismisses the
            // guide, signals start and then posts ARunnableS92S0100000_7 to the view.
            87 -> run {
                val scene = target as RecallCardScene
                if (scene.mediaProvider.invoke() == null) return
                scene.dismissGuide()
                scene.notifyStart()
                // The runnable goes through HandlerHook.viewPost, so it runs after the current
                // click handling has returned.
                HandlerHook.viewPost(view, ARunnableS92S0100000_7(scene, 72))
            }

            // Calls performClick on targetView when one is set.
            88 -> run {
                (target as ClickForwarder).also { it.targetView?.performClick() }
            }

            // Calls LLLLLLJ on the navigation scene that requireNavigationScene returns for this
            // scene.
            89 -> run {
                (target as RecallLocalMediaLearnMoreScene).also {
                    SceneNavigation.requireNavigationScene(it).LLLLLLJ()
                }
            }

            // Declines album-scan permission. The tracking position depends on whether the scene
            // opened from the dialog or from a card.
            90 -> run {
                (target as RecallLocalMediaLearnMoreScene).also { scene ->
                    val posTrack: String = if (scene.isFromDialog) {
                        // From the dialog, the decline time is stored in milliseconds under
                        // "recall_local_auth_dialog_click_not_allow_time" and the position is
                        // "pop_up".
                        RecallPrefs.keva().storeLong(
                            "recall_local_auth_dialog_click_not_allow_time",
                            System.currentTimeMillis()
                        )
                        "pop_up"
                    } else {
                        // From a card, a RecallAuthEvent(1) is posted on EventDispatcher instead,
                        // and the position is "card".
                        EventDispatcher.post(RecallAuthEvent(1))
                        "card"
                    }
                    scene.videoPublishEditModel?.let {
                        RecallMob.mobAuthClick(it, posTrack, "click_cancel", RecallMob.currentScene)
                    }
                    // The scene closes whether or not a publish edit model was present for the
                    // mob.
                    scene.closeScene()
                }
            }

            // Allows album scanning. "has_allow_scan_album" is stored before the model check, so
            // it is saved even when no request follows.
            91 -> run {
                (target as RecallLocalMediaLearnMoreScene).also { scene ->
                    RecallPrefs.keva().storeBoolean("has_allow_scan_album", true)
                    val posTrack: String = if (scene.isFromDialog) "pop_up" else "card"
                    scene.videoPublishEditModel?.let {
                        RecallMob.mobAuthClick(it, posTrack, "click_confirm", RecallMob.currentScene)
                        // The auth request runs only with a non-null edit model. Its position
                        // string is worked out the same way as posTrack, and it receives two
                        // scene-bound callbacks.
                        RecallMediaHelper.requestAlbumAuth(
                            scene.requireFragmentActivity(),
                            it,
                            if (!scene.isFromDialog) "card" else "pop_up",
                            AwS534S0100000_7(scene, 453), AwS534S0100000_7(scene, 454)
                        )
                    }
                }
            }

            // Types 92 and 93 both invoke onConfirm; type 94 invokes onCancel. Each is skipped
            // when the callback is unset.
            92 -> run {
                (target as RecallDialogView).also { it.onConfirm?.invoke() }
            }

            93 -> run {
                (target as RecallDialogView).also { it.onConfirm?.invoke() }
            }

            94 -> run {
                (target as RecallDialogView).also { it.onCancel?.invoke() }
            }

            // Calls onShareClick on the CardActionListener held in actionListener, if there is
            // one.
            95 -> run {
                ((target as RecallCardView).actionListener.value as CardActionListener?)?.onShareClick()
            }

            // Calls onMoreClick on the holder's preview scene, if there is one.
            96 -> run {
                (target as RecallCardHolder).also { it.previewScene?.onMoreClick() }
            }

            // Invokes onRetry on the retry panel's actions.
            97 -> run {
                ((target as RetryPanelScene).actions() as RetryPanelActions).onRetry.invoke()
            }

            // Calls SQ with "click_x" on the async tasks panel fragment.
            98 -> run {
                (target as AsyncTasksPanelFragment).SQ("click_x")
            }

            // Turns the AI transition mode off, then decides whether an AI quota dialog is needed
            // and which parameters it gets.
            99 -> run {
                val scene = target as AiTransitionScene
                scene.setAiModeSelected(false)
                val promptText = scene.inputState.promptText
                // Only a non-null prompt longer than 2000 characters counts as too long. For
                // example, 2001 characters does and exactly 2000 does not.
                val isTooLong = promptText != null && promptText.length > 2000
                // A failed or throwing network check ends in the network error dialog.
                var networkUnavailable = false
                // The network is checked only while sceneContext is non-null. Without a context,
                // networkUnavailable stays false and the quota checks decide.
                if (scene.sceneContext != null) {
                    scene.sceneContext
                    networkUnavailable = true
                    try {
                        // The flag is cleared only when the check returns true. A false result or
                        // an exception leaves networkUnavailable true.
                        if (NetworkChecker.instance.isNetworkAvailable()) {
                            networkUnavailable = false
                        }
                    } catch (e: Exception) {
                    }
                }
                val dialogParams: AiQuotaDialogParams
                // Precedence: the network dialog first, then the prompt-length dialog when quota
                // remains, then the quota-exhausted dialog.
                if (networkUnavailable) {
                    dialogParams = AiQuotaDialogParams(-47364, null, 0, null, null, 29)
                } else if (scene.inputState.quotaLeft > 0) {
                    // With quota left and a prompt within the limit, no dialog is shown. For
                    // example, quotaLeft 3 with a 100-character prompt ends here.
                    if (!isTooLong) return
                    // The too-long dialog carries 2000, the same limit used for isTooLong above.
                    dialogParams = AiQuotaDialogParams(-5, null, 2000, null, null, 21)
                } else {
                    // quotaLeft of 0 or below is logged as quota exhausted before the dialog
                    // parameters are built.
                    AiQuotaMob.mobQuotaExhausted(scene.publishEditModel, scene.editor(), "transition")
                    val serverQuota = scene.serverQuota
                    // A server quota is used only when it is present and QuotaUtils.isValid
                    // accepts it. Otherwise the stored per-user value under
                    // "max_ai_transition_quota_" plus the user key is read, with a default of 15.
                    val quota = if (serverQuota != null && QuotaUtils.isValid(serverQuota)) {
                        serverQuota
                    } else {
                        AiQuotaPrefs.keva().getInt(
                            StringBuilderPool.release(
                                StringBuilderPool.obtain().append("max_ai_transition_quota_")
                                    .append(AiQuotaPrefs.userKey())
                            ), 15
                        )
                    }
                    dialogParams = AiQuotaDialogParams(501, null, quota, null, null, 21)
                }
                // Every path that reaches this line shows the dialog on the scene's required
                // activity.
                AiQuotaDialog.show(scene.requireActivity(), dialogParams)
            }

            // Turns the AI mode on, then applies the AI transition with a null first argument and
            // a scene-bound callback.
            100 -> run {
                val scene = (target as AiTransitionScene).also { it.setAiModeSelected(true) }
                scene.applyAiTransition(null, AwS534S0100000_7(scene, 550))
            }

            // Sticker generation button. A task whose status is "FAILED" gets a retry and nothing
            // else.
            101 -> run {
                val scene = target as AigcStickerScene
                val task = (scene.stateStore().state as AigcStickerState).generateTask
                if (task?.status == "FAILED") {
                    (scene.actions() as AigcStickerActions).onRetry.invoke()
                    return
                }
                // In every other case, including when there is no task yet, tips are hidden and
                // onApply runs with the DIRECT_CLICK source type.
                scene.hideTips()
                (scene.actions() as AigcStickerActions).onApply.invoke(AigcApplySource.DIRECT_CLICK.type)
            }

            // Invokes onClose on the sticker scene's actions.
            102 -> run {
                (target as AigcStickerScene).also {
                    (it.actions() as AigcStickerActions).onClose.invoke()
                }
            }

            // Shows the album tab and animates its image with the opposite of expanded, read after
            // show has run. Nothing happens without an albumTab.
            103 -> run {
                (target as AlbumTabScene).also { scene ->
                    scene.albumTab?.also {
                        scene.show(it)
                        scene.animAlbumTabImg(!it.expanded)
                    }
                }
            }

            // Finishes the host activity when there is one, then overrides the exit transition
            // with R.anim.l4.
            104 -> run {
                val scene: Scene = target as AlbumTabScene
                if (scene.mActivity != null) {
                    scene.requireActivity().finish()
                }
                // overridePendingTransition is applied after finish() so it affects the closing
                // transition. Without an activity, both steps are skipped.
                scene.mActivity?.also { CommonUtils.overridePendingTransition(it, 0, R.anim.l4) }
            }

            // Shows a toast with R.string.hz1 when nextButton is disabled; this branch does
            // nothing else. nextButton must be non-null, or `!!` throws.
            105 -> run {
                val nextView = target as AlbumNextView
                if (!nextView.nextButton!!.isEnabled) {
                    CreativeToast.showOnView(nextView, 3041, CreativeToastBuilder().apply {
                        messageRes(R.string.hz1)
                        isTuxToast(true)
                    })
                }
            }

            // Album shoot entry. A holder with enableClick false ignores the tap. Otherwise an
            // async service is requested, with an AlbumShootCallback bound to the holder and the
            // view.
            106 -> run {
                val holder = target as AlbumShootEntryHolder
                if (!holder.enableClick) return
                (pluggableSpi(IExternalService::class.java) as IExternalService?)
                    ?.asyncService(view.context, "album shoot entrance", AlbumShootCallback(holder, view, 7))
            }

            // An alpha strictly between 0 and 0.9 marks a disabled cell and ends the click. For
            // example, 0.5 returns, while 0.0 and 1.0 both go on.
            107 -> run {
                if (view.alpha > 0.0f && view.alpha < 0.9) {
                    CreativeLog.logTag(
                        "EditorProAIGCEnterPhotoViewHolder",
                        "currently disabled item! return"
                    )
                    return
                }
                (target as AiPlaygroundEntryHolder).activity?.also {
                    // The record screen is opened with direct_shoot and the AI-playground flag,
                    // under request code 21114. Nothing happens when the holder has no activity.
                    val intent = Intent().apply {
                        putExtra("shoot_way", "direct_shoot")
                        putExtra("enter_from", "upload_page")
                        putExtra("enter_method", "click_ep_add_material")
                        putExtra("extra_ai_playground_to_record", true)
                    }
                    RecordLauncher.launch(RecordLaunchRequest(it, intent, 21114))
                }
            }

            // Template entry cell. Same state update as type 18 with method "cell", and it also
            // hides the green dot.
            108 -> run {
                val holder = target as TemplateEntryHolder
                if (!holder.enableClick) return
                holder.chooseMediaViewModel.updateState(AwS18S0001000_7(4, 0))
                holder.chooseMediaViewModel.templateEnterMethod = "cell"
                holder.greenDot?.also { CommonUtils.setVisibility(8, it) }
            }

            // Same disabled-alpha rule as type 107.
            109 -> run {
                if (view.alpha > 0.0f && view.alpha < 0.9) {
                    CreativeLog.logTag(
                        "EditorProAIGCEnterPhotoViewHolder",
                        "currently disabled item! return"
                    )
                    return
                }
                val holder = target as EditorProAddMaterialHolder
                // Both the activity and the record info must be present, or the click ends here.
                val activity = holder.activity ?: return
                val recordInfo = holder.editorProRecordInfo ?: return
                val creativeModel = recordInfo.creativeModel
                // isNows is recalculated on every click from whether the creative model has a
                // nowsShootModel.
                recordInfo.isNows = creativeModel != null && creativeModel.nowsShootModel != null
                val intent = Intent().apply {
                    putExtra("extra_editor_pro_to_record", true)
                    putExtra("extra_editor_pro_to_record_data", recordInfo)
                    // The template shoot ways "ugc_template" and "pugc_template" are sent as
                    // "direct_shoot"; every other shoot way, including null, is passed through
                    // unchanged.
                    putExtra(
                        "shoot_way",
                        if (recordInfo.shootWay != "ugc_template" && recordInfo.shootWay != "pugc_template") recordInfo.shootWay else "direct_shoot"
                    )
                    putExtra("enter_from", "upload_page")
                    putExtra("enter_method", "click_ep_add_material")
                }
                var requestCode: Int? = null
                // Only fromEditorTabAICreate equal to "ai_create" adds the editor-tab flag and
                // request code 21114. Otherwise the request code stays null.
                if (TextUtils.equals(
                        recordInfo.creativeModel?.editorProAIGCInfoModel?.editorTabAlbumAICreate?.fromEditorTabAICreate,
                        "ai_create"
                    )
                ) {
                    requestCode = 21114
                    intent.putExtra("extra_editor_tab_ai_create_to_record", true)
                }
                RecordLauncher.launch(RecordLaunchRequest(activity, intent, requestCode))
            }

            // Record entry of the editor. It uses the same disabled-alpha rule, but does not log.
            110 -> run {
                if (view.alpha > 0.0f && view.alpha < 0.9) {
                    return
                }
                val holder = target as EditorProRecordHolder
                val activity = holder.activity ?: return
                val recordInfo = holder.editorProRecordInfo ?: return
                // Retakes skip all of this and go to jumpToRetake at the bottom. Only new
                // recordings build the intent below.
                if (!recordInfo.isRetake) {
                    val schemeModel = recordInfo.creativeModel?.editorProSchemeModel
                    val isFromTemplate: Boolean
                    // A template scheme keeps the existing recordDir. Any other case gets a fresh
                    // "editor_pro" RECORD directory for this creative info.
                    if (schemeModel != null && EditorProSchemeUtils.isTemplateScheme(schemeModel)) {
                        isFromTemplate = true
                    } else {
                        isFromTemplate = false
                        recordInfo.recordDir = CreativeDirs.getDir(
                            recordInfo.creativeInfo,
                            "editor_pro", CreativeDirType.RECORD
                        )
                    }
                    val creativeModel = recordInfo.creativeModel
                    recordInfo.isNows = creativeModel != null && creativeModel.nowsShootModel != null
                    val intent = Intent().apply {
                        putExtra("extra_editor_pro_to_record", true)
                        putExtra("extra_editor_pro_to_record_data", recordInfo)
                        putExtra(
                            "shoot_way",
                            if (recordInfo.shootWay != "ugc_template" && recordInfo.shootWay != "pugc_template") recordInfo.shootWay else "direct_shoot"
                        )
                        putExtra("enter_from", "upload_page")
                        putExtra("enter_method", "click_ep_add_material")
                    }
                    // The record screen gets a deep copy of the creative model, not the model
                    // itself, so changes made there do not reach the editor's model.
                    recordInfo.creativeModel?.also { source ->
                        val copy = source.deepCopy()
                        copy.isCopiedModel = true
                        // The copy gets a new flow id and save progress -1, so it is not tied to
                        // the source's save-local state.
                        copy.editSaveLocalModel.flowId = FlowIdGenerator.newFlowId()
                        copy.editSaveLocalModel.saveLocalProgress = -1
                        val music: AVMusic? = MusicBeanUtilKt.extractAVMusic(copy.musicBuzModel)
                        // The music end time is stretched to the full duration. For example, a
                        // 30000 duration gives end time 30000, whatever end was set before.
                        // Without music, updateAVMusic receives null.
                        music?.setMusicEndTime(music.getDuration())
                        MusicBeanUtilKt.updateAVMusic(copy.musicBuzModel, music)
                        if (isFromTemplate) {
                            // Only template schemes also carry the source creative info in the
                            // intent.
                            CreativeInfoIntents.putCreativeInfo(intent, source.creativeInfo)
                        }
                        CreativeModelIntents.putCreativeModel(intent, copy)
                        intent.putExtra("music_origin", copy.musicBuzModel.musicOrigin)
                    }
                    // Non-template recordings use request code 21111; template recordings launch
                    // with no request code.
                    RecordLauncher.launch(
                        RecordLaunchRequest(activity, intent, if (!isFromTemplate) 21111 else null)
                    )
                    // The event always reports is_editor_pro 1 and is_replace 0, with is_pip taken
                    // from the record info.
                    EventReporter.onEvent("click_record_entrance", EventParamsBuilder().apply {
                        put("creation_id", recordInfo.creativeInfo.creationId)
                        put("shoot_way", recordInfo.shootWay)
                        put("enter_from", "upload_page")
                        putInt(1, "is_editor_pro")
                        putInt(0, "is_replace")
                        putInt(if (recordInfo.isPip) 1 else 0, "is_pip")
                    }.params)
                    return
                }
                holder.jumpToRetake(recordInfo, activity)
            }

            // With enableClick, updates the highlight state as in type 17 but with method
            // "highlight_cover", and hides the green dot. A null view model skips the update.
            111 -> run {
                with(target as HighlightEntryHolder) {
                    if (enableClick) {
                        chooseMediaViewModel?.apply {
                            highlightEnterMethod = "highlight_cover"
                            updateState(AwS18S0001000_7(5, 0))
                        }
                        greenDot?.let { CommonUtils.setVisibility(8, it) }
                    }
                }
            }

            // Types 112 and 113 invoke onConfirm and onDismiss on the guide panel's actions.
            112 -> run {
                (target as GuidePanelScene).also {
                    (it.actions() as GuidePanelActions).onConfirm.invoke()
                }
            }

            113 -> run {
                (target as GuidePanelScene).also {
                    (it.actions() as GuidePanelActions).onDismiss.invoke()
                }
            }

            // Update prompt. It tries the store app's details page for this package first, then
            // the web details page. The click event is sent whether or not any page opens.
            114 -> run {
                val activity = target as UpdateTipActivity
                val intent = Intent("android.intent.action.VIEW")
                try {
                    intent.data = UriProtector.parse(
                        StringBuilderPool.release(
                            StringBuilderPool.obtain().append("market://details?id=")
                                .append(activity.packageName)
                        )
                    )
                    // Pinning the intent to the store package makes resolveActivity fail when that
                    // app is missing, and that failure sends control to the web fallback.
                    intent.`package` = "com.android.vending"
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        DataFlowTracker.get().appendDataFlowId(intent, 1207965953)
                        UpdateTipActivity.startActivitySafely(activity, intent)
                    } else {
                        val webIntent = Intent("android.intent.action.VIEW")
                        webIntent.data = UriProtector.parse(
                            StringBuilderPool.release(
                                StringBuilderPool.obtain()
                                    .append("https://play.google.com/store/apps/details?id=")
                                    .append(activity.packageName)
                            )
                        )
                        // The web fallback starts only when some activity resolves it. Otherwise
                        // the click opens nothing.
                        if (webIntent.resolveActivity(activity.packageManager) != null) {
                            DataFlowTracker.get().appendDataFlowId(webIntent, 1207965953)
                            UpdateTipActivity.startActivitySafely(activity, webIntent)
                        }
                    }
                } catch (e: Exception) {
                    // An exception anywhere in the store attempt leads to the same web-page
                    // fallback.
                    val fallbackIntent = Intent("android.intent.action.VIEW")
                    fallbackIntent.data = UriProtector.parse(
                        StringBuilderPool.release(
                            StringBuilderPool.obtain()
                                .append("https://play.google.com/store/apps/details?id=")
                                .append(activity.packageName)
                        )
                    )
                    if (fallbackIntent.resolveActivity(activity.packageManager) != null) {
                        DataFlowTracker.get().appendDataFlowId(fallbackIntent, 1207965953)
                        UpdateTipActivity.startActivitySafely(activity, fallbackIntent)
                    }
                }
                EventReporter.onEvent("schema_update_toast_click",
                    HashMap<String, String?>().apply {
                        put("schema_url", activity.schemaUrl)
                        put("click_position", "update")
                    })
            }

            // Post from the on-this-day card. It needs current media, and RecallMediaHelper can
            // take the click before anything else happens.
            115 -> run {
                val scene = target as OnThisDayCardPreviewScene
                val media = scene.currentMedia() ?: return
                if (RecallMediaHelper.interceptForwardClick(
                        scene.requireSceneContext(),
                        media,
                        scene.publishEditModel.enterFrom
                    )
                ) return
                // Playback is paused, click feedback is given and the preview is stopped before
                // the listener gets the media.
                scene.playerComponent()?.player?.pausePlayback()
                ClickFeedback(scene.requireSceneContext()).perform(0)
                scene.stopPreview()
                scene.forwardListener?.onPostMedia(media)
            }

            // Same steps as type 115, but ends with onEditMedia instead of onPostMedia.
            116 -> run {
                val scene = target as OnThisDayCardPreviewScene
                val media = scene.currentMedia() ?: return
                if (RecallMediaHelper.interceptForwardClick(
                        scene.requireSceneContext(),
                        media,
                        scene.publishEditModel.enterFrom
                    )
                ) return
                scene.playerComponent()?.player?.pausePlayback()
                ClickFeedback(scene.requireSceneContext()).perform(0)
                scene.stopPreview()
                scene.forwardListener?.onEditMedia(media)
            }

            // Toggles playback on the player component's player, if there is one.
            117 -> run {
                (target as OnThisDayCardPreviewScene).also { scene ->
                    scene.playerComponent()?.player?.let {
                        it.togglePlayback()
                    }
                }
            }

            // Types 118 and 119 call onShareClick and onSaveClick on cardActionListener when one
            // is set.
            118 -> run {
                (target as OnThisDayCardPreviewScene).also { scene ->
                    scene.cardActionListener?.let {
                        it.onShareClick()
                    }
                }
            }

            119 -> run {
                (target as OnThisDayCardPreviewScene).also { scene ->
                    scene.cardActionListener?.let {
                        it.onSaveClick()
                    }
                }
            }

            // Closes the card preview scene.
            120 -> run {
                (target as OnThisDayCardPreviewScene).also { scene ->
                    scene.finish()
                }
            }

            // Publish from the card preview. An empty media list ends the click.
            121 -> run {
                val scene = target as OnThisDayCardPreviewScene
                if (scene.mediaList.isEmpty()) return
                // With AlsExperiment on, the CardPreviewApi is looked up through the ALS logic
                // container's LLJILLL. Otherwise the scene's own cardPreviewApi is used. Either
                // one may be absent, and then nothing is called.
                if (AlsExperiment.isEnabled()) {
                    val apiCenter = (AlsUtils.logicContainer(scene) as FeatureAlsLogicContainer).LLJILLL
                    if (apiCenter != null) {
                        (apiCenter.getApi(null, CardPreviewApi::class.java) as CardPreviewApi?)?.onPublishClick()
                    }
                } else {
                    scene.cardPreviewApi?.onPublishClick()
                }
                CreativeServices.get().publishService.publishHelper()
                val model = scene.publishEditModel
                // publish runs in both paths, with enterFrom falling back to the empty string.
                PublishLauncher.publish(model, model.enterFrom ?: "", null)
            }

            122 -> run {
                (target as OnThisDayCardPreviewScene).also { scene ->
                    scene.onMoreClick()
                }
            }

            // Hides the upload guide banner, logs "close" and adds one to the stored close count.
            // For example, a stored 2 becomes 3, and a missing key starts from 0 and becomes 1.
            123 -> run {
                (target as UploadGuideBanner).also { banner ->
                    CommonUtils.setViewVisibility(banner, 8)
                    UploadGuideBanner.mobAction("close")
                    val closeCount = GuidePrefs.keva().getInt("key_close_count", 0)
                    GuidePrefs.keva().storeInt("key_close_count", closeCount + 1)
                }
            }

            // Types 124 and 125 call onUseTemplate and onChangeTemplate on templateListener when
            // one is set.
            124 -> run {
                (target as CelebrationVideoTemplatePreviewScene).also { scene ->
                    scene.templateListener?.onUseTemplate()
                }
            }

            125 -> run {
                (target as CelebrationVideoTemplatePreviewScene).also { scene ->
                    scene.templateListener?.onChangeTemplate()
                }
            }

            // When the resource is invalid, shows a toast with R.string.i45 on the activity, seeks
            // the player to 0 and stops playback. A valid resource makes the click do nothing.
            126 -> run {
                with(target as DTResourcePanelFragment) {
                    if (isResourceInvalid()) {
                        activity?.let {
                            CreativeToast.showOnActivity(it, 1057, CreativeToastBuilder().apply {
                                messageRes(R.string.i45)
                            })
                        }
                        editor?.player?.also { player ->
                            player.seek(0L)
                            player.setPlaying(false)
                        }
                    }
                }
            }

            // AI auto-cut from the preview root. It collects the selected media, logs the click
            // and passes the list to onAiAutoCut.
            127 -> run {
                (target as PreviewRootScene).also { scene ->
                    val list = scene.collectSelectedMedias("preview_ai_autocut", null)
                    scene.describeAutoPickMedias(list)
                    // The tracking path is "upload_preview_page" when the preview came from
                    // auto-pick add-media, and "aipick_edit_page" otherwise.
                    val path = if (scene.previewConfig.isFromAutoPickAddMedia) "upload_preview_page" else "aipick_edit_page"
                    CreativeLog.logTrace(
                        "ttcrt_click_ai_autocut",
                        StringBuilderPool.release(
                            StringBuilderPool.obtain()
                                .append("[path=").append(path)
                                .append("][source=PreviewRootScene.aiAutoCutBtn] media_count=").append(list.size)
                                .append(" creation_id=").append(scene.shortVideoContext?.currentCreationId())
                                .append(" shoot_way=").append(scene.shortVideoContext?.shootWay)
                        )
                    )
                    AutoCutMob.mobClick(scene.shortVideoContext, path)
                    val module = AutoPickLog.MODULE
                    CreativeLog.logModule(
                        module, StringBuilderPool.release(
                            StringBuilderPool.obtain()
                                .append("AutoPickPreview [PreviewRoot] AI AutoCut clicked, callback=")
                                .append(scene.onAiAutoCut != null).append(", currentMediaCount=").append(list.size)
                        )
                    )
                    // onAiAutoCut is called with a single argument, the collected list. With no
                    // callback set, only the logging happens.
                    val callback = scene.onAiAutoCut
                    if (callback != null) {
                        @Suppress("UNCHECKED_CAST")
                        (callback as Function1<Any?, *>).invoke(list)
                    }
                }
            }

            128 -> run {
                (target as Function0<*>).invoke()
            }

            129 -> run {
                (target as Function0<*>).invoke()
            }

            // Types 130 and 131 both call onBackClick on the material select scene.
            130 -> run {
                (target as BaseMaterialSelectScene).onBackClick()
            }

            131 -> run {
                (target as BaseMaterialSelectScene).onBackClick()
            }

            // Calls open(0, activity) on the avatar presenter's selector.
            132 -> run {
                (target as AvatarEntryViewHolder).also { holder ->
                    holder.avatarPresenter.selector.open(0, holder.activity)
                }
            }

            // Routes the click through the activity's onBackPressed.
            133 -> run {
                (target as NewCutPlayerActivity).onBackPressed()
            }

            // Any state other than STARTED counts as not playing, so the tap calls play. Only
            // STARTED gets pause. Nothing happens without a player.
            134 -> run {
                with(target as NewCutPlayerActivity) {
                    playerHost?.player()?.also { player ->
                        if (player.state() != PlayerState.STARTED) {
                            player.play()
                            return
                        }
                        player.pause()
                    }
                }
            }

            // Calls cancel on the compress activity.
            135 -> run {
                (target as NLECutCompressActivity).cancel()
            }

            // A template is selected only while the PANEL state's current value is an
            // AutoEditReadyState, using the scene's selectedIndex.
            136 -> run {
                val scene = target as AutoEditScene
                if (scene.stateStore().get(AutoEditStateKeys.PANEL).current() is AutoEditReadyState) {
                    AutoEditScene.selectTemplate(scene, scene.selectedIndex(), true, false, false, null, 28)
                }
            }

            // Expands with the first item selected when hasSelection is true, and with nothing
            // selected otherwise, then reports "click_auto_edit".
            137 -> run {
                val scene = target as AutoEditScene
                (scene.actions() as AutoEditActions).onExpandStateChanged.invoke(
                    if (scene.hasSelection)
                        AutoEditExpandState.EXPANDED_SELECT_FIRST
                    else
                        AutoEditExpandState.EXPANDED_SELECT_NONE
                )
                EventReporter.onEvent(
                    "click_auto_edit",
                    AutoEditMob.buildParams(scene.publishEditModel, AwS534S0100000_7(scene, 825)).params
                )
            }

            138 -> run {
                val scene = target as AutoEditScene
                // A VISIBLE panel collapses and reports NOT_EXPANDED. A missing or hidden panel
                // reports the expand state first and then calls expandPanel, the reverse of the
                // collapse order.
                if (scene.panelView?.visibility == View.VISIBLE) {
                    scene.collapsePanel()
                    (scene.actions() as AutoEditActions).onExpandStateChanged.invoke(AutoEditExpandState.NOT_EXPANDED)
                } else {
                    (scene.actions() as AutoEditActions).onExpandStateChanged.invoke(
                        if (scene.hasSelection) AutoEditExpandState.EXPANDED_SELECT_FIRST
                        else AutoEditExpandState.EXPANDED_SELECT_NONE
                    )
                    scene.expandPanel()
                }
                EventReporter.onEvent(
                    "click_auto_edit",
                    AutoEditMob.buildParams(scene.publishEditModel, AwS534S0100000_7(scene, 826)).params
                )
            }

            // Cancel button of the auto-edit panel.
            139 -> run {
                val scene = target as AutoEditScene
                if (!scene.hasInteracted) {
                    scene.hasInteracted = true
                }
                val position = scene.selectedPosition
                // A cancel is logged only for a selected position of 0 or more whose template
                // ListProtector.get can return. -1 skips the log.
                if (position >= 0) {
                    ListProtector.get(scene.templateList, position)?.also {
                        AutoEditMob.mobCancel(
                            scene.publishEditModel, it, scene.selectedPosition,
                            CancelMethodType.CANCEL,
                            SelectMethodType.MANUAL_CLICK_COVER.description, AwS534S0100000_7(scene, 827)
                        )
                    }
                }
                (scene.actions() as AutoEditActions).onCancel.invoke()
                scene.closePanel(AutoEditCloseSource.CANCEL_BUTTON, true, false)
                scene.resetPanel()
            }

            // Sets the expand state the same way as type 137, then invokes onApply.
            140 -> run {
                val scene = target as AutoEditScene
                (scene.actions() as AutoEditActions).onExpandStateChanged.invoke(
                    if (scene.hasSelection)
                        AutoEditExpandState.EXPANDED_SELECT_FIRST
                    else
                        AutoEditExpandState.EXPANDED_SELECT_NONE
                )
                val actions = scene.actions() as AutoEditActions
                actions.onApply.invoke()
            }

            // Closes the first AimeCameraScene in the navigation stack, if there is one, and then
            // calls LLLLLLJ on the navigation scene. The lookup runs twice, and either step is
            // skipped when none is found.
            141 -> run {
                val scene = target as AimePreviewScene
                val navigationScene = SceneNavigation.findNavigationScene(scene)
                if (navigationScene != null) {
                    val cameraScene = (navigationScene.sceneList as ArrayList<*>)
                        .firstOrNull { it is AimeCameraScene } as AimeCameraScene?
                    cameraScene?.closeCamera()
                }
                SceneNavigation.findNavigationScene(scene)?.LLLLLLJ()
            }

            // Calls LLLLLLJ on the navigation scene found for this preview scene, without closing
            // the camera first.
            142 -> run {
                SceneNavigation.findNavigationScene(target as AimePreviewScene)?.LLLLLLJ()
            }

            else -> {}
        }
    }

}
