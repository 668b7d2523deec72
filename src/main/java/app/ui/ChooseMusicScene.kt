package app.ui

import Y.AObjectS224S0100000_5
import Y.AObjectS229S0100000_15
import Y.ARunnableS100S0100000_15
import Y.ARunnableS76S0200000_10
import Y.ARunnableS90S0100000_5
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.click.PublishClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.music.UnSelectMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.social.creation.api.edit.SocialEditLayoutPreloadApi
import com.ss.android.ugc.gamora.editor.services.IMusicEditService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS132S0201000_5
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

/**
 * 音乐选择场景
 */

class ChooseMusicScene(
    override val diContainer: DiContainer,
    val chooseMusicState: ChooseMusicState
): Scene(), JediViewHost, ApiComponentOwner {

    val musicEditService = LazyFactory.create(AFwS191S0000000_15.`get$arr$`(268))
    val mModel: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    val chooseMusicViewModel = SceneViewModels.lazyViewModel(this, ChooseMusicViewModel::class.java)
    /**
     * 预加载Api
     */
    private val editPrePublishApi: EditPrePublishApi? by DiDelegates.injectOptional(diContainer, EditPrePublishApi::class.java, null)
    private val editorProAdapterApi: EditorProAdapterApiComponent? by DiDelegates.injectOptional(diContainer, EditorProAdapterApiComponent::class.java, null)
    /**
     * 预览业务Api
     */
    val editPreviewApi: EditPreviewApi? by DiDelegates.injectOptional(diContainer, EditPreviewApi::class.java, null)
    private val editorAutoCutApi: EditAutoCutApi? by DiDelegates.injectOptional(diContainer, EditAutoCutApi::class.java, null)
    private val editAdjustClipsApi: EditAdjustClipsApi? by DiDelegates.injectOptional(diContainer, EditAdjustClipsApi::class.java, null)
    val playbackApi: MusicPreviewApi? = diContainer.getOrNull(null, MusicPreviewApi::class.java)

    var chooseMusicView: MusicChooseDocker? = null
    val viewsById = mutableMapOf<Int, View>()
    var disableMusicSelection: Boolean = false
    var chooseMusicLayer: ChooseMusicLayerController? = null

    var musicId: String? = null
    var musicSelectedFrom: String? = null
    var musicSelectedTime: Long = -1
    val editorStateHolder = LazyFactory.create(AwS542S0100000_15(this, 635))
    val chooseMusicConfig: ChooseMusicConfig? by DiDelegates.injectOptional(diContainer, ChooseMusicConfig::class.java, null)
    var cancelMusicVisible: Boolean? = null

    fun unselectMusic(
        selected: Boolean
    ) {
        if (ZoomFeatureGate.isEnabled() && EditModelUtils.isImageAlbum(mModel)) {
            val imageAlbumData = mModel.imageAlbumData
            if (imageAlbumData?.isTempImageMode == true) {
                editPrePublishApi?.notifyAction(
                    "click_cancel_music"
                )
            }
        }
        editAdjustClipsApi?.onMusicCancelled()

        val previewApi = editPreviewApi
        val nleModel: NLEModel? = if (previewApi is NleEditPreviewApi) previewApi.currentNleModel() else null
        if (ExtendMusicUtils.isExtendMusicSupported(mModel, nleModel, false) &&
            mModel.hasExtendMusic() && nleModel != null && ExtendMusicUtils.hasExtendAudioTrack(nleModel)
        ) {
            editorProAdapterApi?.updateExtendMusic(false, mModel)
        }
        if (FeatureFlagHelper.isEnabled()) {
            if (ConfigSlotR.flag.value && !mModel.creativeModel.onThisDayData.isInOnThisDayPreviewPage) {
                mModel.creativeModel.onThisDayData.musicSelectedFromV2 = ""
            }
        } else {
            mModel.creativeModel.onThisDayData.musicSelectedFrom = ""
        }
        val extractAVMusic = mModel.creativeModel.musicBuzModel.extractAVMusic()
        extractAVMusic?.let {
            if (MusicStreamPlayback.isEnabled()) {
                it.playUrl?.urlList?.let { urlList -> ListUtils.elementOrNull(urlList) }?.let { url ->
                    Logger.info(
                        LogTag2.EDIT,
                        "EditMusicStreamPlayback : stopPreDownload url = $url"
                    )
                    MusicPreDownloader.stopPreDownload(url)
                }
            }
            mModel.creativeModel.musicBuzModel?.unSelectMusic =
                UnSelectMusic(
                    mModel.creationId,
                    it.musicId,
                    4
                )
            if (selected) {
                val logParam = EventParams4().apply {
                    put("creation_id", mModel.creationId)
                    put(
                        "music_selected_method",
                        if (mModel.creativeFlowData.flowDataMusicInfo?.isSelectedByAuto == true) "auto" else "manual"
                    )
                    //内容来源
                    put(
                        "content_source",
                        EditModelUtils.contentSource(mModel)
                    )
                    //内容类型
                    put("content_type", EditModelUtils.contentType(mModel))
                    put("shoot_way", mModel.mShootWay)
                    put(
                        "enter_from",
                        if (mModel.mShootWay == "on_this_day") "on_this_day_page" else "video_edit_page"
                    )
                    put("music_id", mModel.musicId)
                    put("music_edited_from", it.editFrom)
                    putInt(if (it.isPgc) 1 else 0, "is_pgc")
                    put(
                        "meta_song_id",
                        if (it.matchedSongInfo != null) it.matchedSongInfo.id else ""
                    )
                    put("enter_method", "entrance_icon")
                    putInt(0, "is_editor_pro")
                    put(
                        "music_selected_from",
                        MusicOriginResolver.musicSelectedFrom(mModel)
                    )
                    put(
                        "enter_from",
                        "video_edit_page"
                    )
                    putInt(
                        if (mModel.creativeModel.autoCutModel.isAutoCutPopupShow) 1 else 0,
                        "is_autocut_popup_show"
                    )
                    putInt(if (it.similarTag > 0) 1 else 0, "is_similar_music")
                    putInt(if (mModel.creativeModel.mdpInfoModel.fromOfflineMusicMdp) 1 else 0, "is_offline_unmuted_mdp")
                    put("music_log_id", MusicOriginResolver.musicLogId(mModel))
                }
                EventLogger13.onEvent("unselect_music", logParam.params)

                //去掉音乐
                val durationParam = EventParams4().apply {
                    put("music_selected_from", musicSelectedFrom)
                    put("music_id", musicId)
                    put("enter_from", "video_edit_page")
                    put("type", "unselect")
                    putLong(
                        System.currentTimeMillis() - musicSelectedTime,
                        "duration"
                    )
                }
                EventLogger13.onEvent("show_music_title_duration", durationParam.params)
                musicSelectedTime = -1
            }
        }

        if (ConfigSlotJ.flag.value && mModel.editMusicSyncMode) {
            editAdjustClipsApi?.onSyncMusicCancelled()
        }
        chooseMusicState.onMusicCancelled.invoke()
        // Drop the remaining audio tracks from the current preview model
        if (AiSelfFeatureFlags.isEnabled() && EditModelUtils.needsAudioTrackCleanup(mModel.creativeModel)) {
            editPreviewApi?.previewState()?.value?.let { draftSession ->
                EditorResolver.nleModelOf(draftSession)?.let { nleEditorContext ->
                    nleEditorContext.tracks?.let { tracks ->
                        for (audioTrack in tracks) {
                            if (audioTrack.LJIJ() == TrackType.AUDIO &&
                                !TrackUtils.isOriginalSoundTrack(audioTrack)) {
                                nleEditorContext.removeTrack(audioTrack)
                                playbackApi?.notifyTracksChanged(true)
                            }
                        }
                    }
                }
            }
        }
    }

    fun updateDockerAnimation() {
        val musicChooseDocker = chooseMusicView ?: return
        val config = chooseMusicConfig
        var needAnim = false
        if (config != null) {
            val sideMargin = config.sideMargin
            if (sideMargin > 0) {
                val diff = DimenUtils3.toPx(DpConverter.dp(48))
                val maxWidth = ScreenUtils.screenWidth(sceneContext) - Math.max(diff, sideMargin) * 2
                if (maxWidth < 0 || maxWidth == 0) {
                    return
                }
                val cancelVisibleState = (musicChooseDocker.cancelMusicClickContainer?.isVisible == true)
                val previousVisible = cancelMusicVisible
                if (previousVisible != null && previousVisible != cancelVisibleState) {
                    needAnim = true
                }
                cancelMusicVisible = cancelVisibleState

                applyAnimatedTopMargin(
                    needAnim,
                    maxWidth,
                    musicChooseDocker.chooseMusicDockerContentView,
                    musicChooseDocker.chooseMusicTextView,
                )

                applyAnimatedTopMargin(
                    needAnim,
                    maxWidth,
                    musicChooseDocker.chooseMusicDockerContentViewAnimation,
                    musicChooseDocker.chooseMusicTextViewAnimation,
                )
            }
        }
    }

    fun applyTopMargin(margin: Int) {
        if (mView is MusicChooseDocker) {
            val lp = mView.layoutParams as? ViewGroup.MarginLayoutParams
            if (lp != null) {
                if (editPreviewApi is ComponentApiA) {
                    lp.topMargin = margin
                    LayoutParamsHelper.setLayoutParams(mView, lp)
                } else if (!FeatureFlags48.isEnabled()) {
                    if (chooseMusicState.topOffsetEnabled.currentValue() != false) {
                        lp.topMargin = margin + DpUtils.dp2px(7.0)
                        LayoutParamsHelper.setLayoutParams(mView, lp)
                    }
                }
            }
        } else {
            val lp = mView.layoutParams as? ViewGroup.MarginLayoutParams
            if (lp != null) {
                if (editPreviewApi is ComponentApiA) {
                    lp.topMargin = margin
                    LayoutParamsHelper.setLayoutParams(mView, lp)
                } else if (!FeatureFlags48.isEnabled()) {
                    if (chooseMusicState.topOffsetEnabled.currentValue() != false) {
                        lp.topMargin = margin + DpUtils.dp2px(24.5)
                        LayoutParamsHelper.setLayoutParams(mView, lp)
                    }
                }
            }
        }
        val musicAlbumView = mView.findViewById<View>(R.id.dgr)
        if (musicAlbumView != null) {
            if (chooseMusicState.topOffsetEnabled.currentValue() != false) {
                FeatureFlags48.updateMargins(
                    musicAlbumView, DimenUtils3.toPx(DpConverter.dp(14)),
                    (mView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, true
                )
            }
            if (chooseMusicState.topOffsetEnabled.currentValue() != false) {
                FeatureFlags48.updateMargins(
                    musicAlbumView,
                    DimenUtils3.toPx(DpConverter.dp(14)),
                    (mView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, true
                )
            }
        }
        val animationView = mView.findViewById<View>(R.id.dgs)
        if (animationView != null && editPreviewApi !is ComponentApiA) {
            FeatureFlags48.updateMargins(
                animationView, DimenUtils3.toPx(DpConverter.dp(14)),
                (mView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, true
            )
        }
        val viewToPost = mView.findViewById<View>(R.id.dgr)
        if (viewToPost != null) {
            HandlerHook.viewPost(viewToPost, ARunnableS100S0100000_15(viewToPost, 94))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        DeviceUtils2.dockerTopMargin?.let { applyTopMargin(it) }

        if (MusicDockerSettings.isEnabled()) {
            diContainer.get(CameraEventBus::class.java, null).observeComponent(CreativeViewModel::class.java, AwS577S0100000_15(this, 414))
            diContainer.get(CameraEventBus::class.java, null).observeComponent(ComponentBase::class.java, AwS577S0100000_15(this, 415))
        } else {
            if (EditorProHelper.shouldWaitForComponents(mModel)) {
                diContainer.get(CameraEventBus::class.java, null).observeComponent(CreativeViewModel::class.java, AwS577S0100000_15(this, 416))
            } else {
                bindMusicEditService(creativeViewModel = diContainer.get(CreativeViewModel::class.java, null))
            }
            if (EditorProHelper.shouldWaitForComponents(mModel)) {
                diContainer.get(CameraEventBus::class.java, null).observeComponent(ComponentBase::class.java, AwS577S0100000_15(this, 417))
            } else {
                diContainer.getOrNull(null, ComponentBase::class.java)?.observeReady(this, AwS577S0100000_15(this, 419))
            }
        }

        mModel
        chooseMusicView?.chooseMusicDockerContentViewAnimation
        chooseMusicView?.chooseMusicIconViewAnimation
        chooseMusicView?.chooseMusicTextViewAnimation
        chooseMusicView?.loadingMusicLottie
        val style = ValueHolder<Any?>()
        mModel
        mModel
        chooseMusicView?.chooseMusicDockerContentViewAnimation

        chooseMusicState.musicTitle.observe(this, AObjectS229S0100000_15(this, 119))
        chooseMusicState.musicState.observe(this, AObjectS229S0100000_15(this, style, 120))
        chooseMusicState.titleEllipsize.observe(this, AObjectS229S0100000_15(this, 121))
        chooseMusicState.loading.observe(this, AObjectS229S0100000_15(this, 115))
        chooseMusicState.cancelVisible.observe(this, AObjectS229S0100000_15(this, 116))
        chooseMusicState.clickable.observe(this, AObjectS229S0100000_15(this, 117))
        chooseMusicState.selected.observe(this, AObjectS229S0100000_15(this, 118))
        chooseMusicState.clickInterceptor.observe(this, AObjectS224S0100000_5(this, 1))

        if (!disableMusicSelection) {
            chooseMusicView?.setChooseMusicLayerListener(PublishClickListener(this, 26, 42))
        } else {
            chooseMusicView?.setChooseMusicLayerListener(PublishClickListener(this, 27, 42))
        }

        chooseMusicView?.setCancelMusicLayerListener(PublishClickListener(this, 25, 42))
    }

    /**
     * 配置chooseMusicLayer
     */
    fun bindMusicEditService(
        creativeViewModel: CreativeViewModel
    ) {
        chooseMusicLayer?.clear()
        if (chooseMusicView != null) {
            viewsById[1] = requireNotNull(chooseMusicView)
        }
        val service = requireNotNull(musicEditService.value as IMusicEditService?)
        chooseMusicLayer = service.createChooseMusicLayer(
            mActivity as HostActivity,
            mModel,
            mParentScene as EditGroupScene,
            creativeViewModel
        ).apply {
            bindDockerViews(viewsById)
            bindClickViews(viewsById)
            bindAnimationViews(viewsById)

            if (FeatureFlagF.isEnabled()) {
                if (creativeViewModel is EditToolbarApi) {
                    if (creativeViewModel.toolbarHost() != null) ServiceLocator13.get().editService().setToolbarReady(true)
                }
                setMainDocker(viewsById[1])
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutRes = if (ChooseMusicLayoutSetting.isEnabled()) R.layout.i4g else R.layout.i4h
        val layoutName = if (ChooseMusicLayoutSetting.isEnabled()) "video_choose_music_scene_new" else "video_choose_music_scene_optimize_new"
        if (SocialEditUtils.isSocialEdit(mModel)) {
            val preloadApi = pluggableSpi(SocialEditLayoutPreloadApi::class.java)
            if (preloadApi != null) {
                val preloadedView = preloadApi.inflateLayout(sceneContext, inflater, layoutRes, container)
                if (preloadedView != null) {
                    return preloadedView
                }
            }
        }
        return ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java).loadLayoutFiles(
            layoutName,
            sceneContext,
            inflater,
            layoutRes,
            container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chooseMusicLayer?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shareOptions = mModel.creativeFlowData.extraShareOptions
        if ((shareOptions != null && shareOptions.containsKey("tiktok_videokit_disable_music_selection") && (mModel.creativeFlowData.extraShareOptions?.get("tiktok_videokit_disable_music_selection") == 1)) || mModel.isLinkShareWithPresetMusic) {
            disableMusicSelection = true
        }
        chooseMusicView = view as? MusicChooseDocker
        chooseMusicView?.apply {
            chooseMusicDockerContentView = findViewById(R.id.dgr)
            if (ExperimentSwitch3.isEnabled()) {
                ThemeAttrResolver2.resolveColor(R.attr.yq, context)?.let {
                    chooseMusicDockerContentView?.setBackgroundColor(it)
                }
            }
            if (AutoCutChecker.isAutoCut(mModel)) {
                chooseMusicDockerContentView?.apply {
                    val backgroundBuilder = RoundedBackgroundBuilder()
                    backgroundBuilder.colorAttr = if (ExperimentSwitch3.isEnabled()) R.attr.yq else R.attr.du
                    backgroundBuilder.cornerRadius = DpConverter.dp(22)
                    background = backgroundBuilder.build(context)
                }
            }
            chooseMusicConfig?.let { config ->
                chooseMusicDockerContentView?.apply {
                    setMarginsWithAccessibility(top = config.topMargin)
                }
            }
            chooseMusicClickContainer = findViewById(R.id.dgz)
            setChooseMusicTextView(findViewById<MusicTitleTextView>(R.id.zod))
            chooseMusicIconView = findViewById<TuxIconView>(R.id.dgw).apply {
                setIconRes(musicIcon)
            }
            cancelMusicClickContainer = findViewById(R.id.dgp)
            cancelMusicIconView = findViewById(R.id.dgq)
            chooseMusicDockerDivider = findViewById(R.id.dgu)
            chooseMusicClickContainerNew = findViewById(R.id.dh1)
            chooseMusicClickContainerNewAnimation = findViewById(R.id.dh2)
            chooseMusicDockerContentViewAnimation = findViewById(R.id.dgs)
            chooseMusicDockerContentViewAnimationGroup = findViewById(R.id.dgt)
            spaceView = findViewById(R.id.c6q)
            chooseMusicTextViewAnimation = findViewById(R.id.zoe)
            chooseMusicIconViewAnimation = findViewById(R.id.dgx)
            loadingMusicLottie = findViewById<MusicLoadingView>(R.id.kwi)
            chooseMusicConfig?.colorConfig?.run {
                (backgroundColorAttr)?.also {
                    ThemeAttrResolver2.resolveColor(it, context)?.also { back ->
                        chooseMusicDockerContentView?.setBackgroundColor(back)
                        chooseMusicDockerDivider?.setBackgroundColor(back)
                    }
                }
                (tintColorRes)?.also {
                    chooseMusicTextView?.setTextColorRes(it)
                    cancelMusicIconView?.setTintColorRes(it)
                    chooseMusicIconView?.setTintColorRes(it)
                }
            }
            updateDockerAnimation()
        }
        chooseMusicView?.setDockerStyle(UiMode.DARK_COLOR_WITHOUT_CANCEL_BUTTON)

        chooseMusicView?.refreshViews()

        SceneTasks.post(this, ARunnableS100S0100000_15(this, 93))
    }

    companion object {
        @JvmStatic
        fun applyAnimatedTopMargin(
            withAnimation: Boolean,
            maxWidth: Int,
            view1: View?,
            view2: TuxTextView?
        ) {
            if (view1 != null && view2 != null) {
                val updateContainer = AwS132S0201000_5(maxWidth, view1, view2, 2)
                if (!withAnimation) {
                    HandlerHook.viewPost(view1, ARunnableS90S0100000_5(updateContainer as Any, 77))
                    return
                }
                view1.requestLayout()
                HandlerHook.viewPost(view1, ARunnableS76S0200000_10(view1, updateContainer, 35))
            }
        }
    }
}
