/*
 * Builds and drives the bottom action bar of the edit screen: a story entry, a publish button, a
 * quick-publish toolbar for photo-swap and direct-message flows, a direct-message frame, the
 * user's avatar, and an optional publish guide with a progress ring. onCreateView inflates the
 * layout through a preload service. onViewCreated then binds the views, sets their visibility from
 * the edit model and settings, wires click listeners and LiveData observers, and ends by calling
 * updateBottomLayout, which may override what was set before it. The class also gets
 * publish-progress callbacks that write a percent label and ring progress into the guide views; it
 * registers for them only when the guide is enabled. Next clicks pass through onNextClick's chain
 * of gates before a publish callback runs.
 */
package app.ui

import Y.ACListenerS134S0100000_15
import Y.AObjectS229S0100000_15
import Y.AObjectS280S0200000_15
import Y.AObserverS202S0100000_15
import Y.ARunnableS100S0100000_15
import Y.ATListenerS437S0100000_15
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import bottombar.BottomBarConfig
import com.bytedance.als.LiveStateValue
import com.bytedance.keva.Keva
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.commerce.tools.tcm.TCMPostPageSubmitTextModel
import com.ss.android.ugc.aweme.creative.model.GroupShotDataModel
import com.ss.android.ugc.aweme.creative.model.WWAModel
import com.ss.android.ugc.aweme.creative.model.edit.EditSaveLocalModel
import com.ss.android.ugc.aweme.creative.model.edit.TextImageTaskInfo
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.poi.videopublish.IPoiVideoPublishService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.services.performance.ICreativePerformanceMonitorService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.EditModelUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.getCanvasVideoData
import com.ss.android.ugc.aweme.shortvideo.model.DuetAndStitchRouterConfig
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS128S0110000_15
import kotlin.jvm.internal.AwS157S1100000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15
import kotlin.jvm.internal.AwS611S0100000_15
import kotlin.text.a0

/**
 * pageState supplies the LiveData this bar observes and the callbacks it invokes to move the page
 * on. diContainer supplies every injected API below.
 */
class MusicCardHolder(
    val pageState: PageStateHolder,
    private val diContainer: DiContainer
) : Scene(), ApiComponentOwner, SaveLocalListener {

    /**
     * These lateinit views are bound in onViewCreated, so any method that touches them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var storyEntryView: View
    lateinit var publishButtonView: View
    /**
     * These nullable views come from findViewById and may be absent from the layout, so every use
     * goes through a safe call or let.
     */
    var shareFooterView: View? = null
    var messageFooterView: View? = null
    var shareRowView: View? = null
    var topIconView: TuxIconView? = null
    var quickPublishView: View? = null
    var toolbarRowView: View? = null
    var previewIconView: TuxIconView? = null
    var previewContainerView: View? = null
    var loadingSpinner: TuxSpinner? = null
    lateinit var actionLabelView: TuxTextView
    lateinit var bottomActionView: View
    lateinit var footerContainerView: View
    lateinit var publishLabelView: TuxTextView
    lateinit var inviteIconView: TuxIconView
    lateinit var avatarFrameView: View
    lateinit var avatarView: AvatarImageView
    lateinit var progressRingView: RingView
    lateinit var avatarBadgeView: View
    lateinit var postIconView: TuxIconView
    lateinit var actionRowLayout: LinearLayout
    lateinit var adFrameView: FrameLayout
    /**
     * The guide views are assigned only when isGuideEnabled() is true in onViewCreated. Otherwise
     * they stay null, and the progress callbacks and setGuideVisible do nothing.
     */
    var guideFrame: FrameLayout? = null
    var guideIconView: TuxIconView? = null
    var guideProgressView: ProgressCircleView? = null
    var progressTextView: TuxTextView? = null

    /**
     * Resolved lazily; previewApi() casts its value to EditPreviewApi.
     */
    private val viewModel = SceneApiLazy.of(this, EditPreviewApi::class.java)
    /**
     * Each of these optional APIs is declared nullable, and each use below goes through a null
     * check or a safe call.
     */
    private val editPrePublishApi: EditPrePublishApi? by DiInjection.optional(diContainer, EditPrePublishApi::class.java, null)
    private val editToolbarApi: BaseEditToolbarApi? by DiInjection.optional(diContainer, BaseEditToolbarApi::class.java, null)
    private val privacySettingApi: PrivacySettingApi? by DiInjection.optional(diContainer, PrivacySettingApi::class.java, null)
    private val editRootScene: IEditRootScene? by DiInjection.optional(diContainer, IEditRootScene::class.java, null)
    private val editSaveLocalApi: EditSaveLocalApi? by DiInjection.optional(diContainer, EditSaveLocalApi::class.java, null)
    private val editStickerApi: EditStickerApi? by DiInjection.optional(diContainer, EditStickerApi::class.java, null)
    private val aiLivePhotoApi: AILivePhotoApi? by DiInjection.optional(diContainer, AILivePhotoApi::class.java, null)
    private val aiLiveGuideApi: AILiveGuideApi? by DiInjection.optional(diContainer, AILiveGuideApi::class.java, null)
    private val storyEditSpeedTestApi: StoryEditSpeedTestApi? by DiInjection.optional(diContainer, StoryEditSpeedTestApi::class.java, null)

    /**
     * When false, onNextClick returns at once and ignores the click.
     */
    var bottomBarListener: Boolean = true
    var topBarListener: Boolean = true

    /**
     * Required dependency, read everywhere through editModel().
     */
    private val editModel: VideoPublishEditModel by DiInjection.required(diContainer, VideoPublishEditModel::class.java, null)
    private val editExitHelper: IEditExitHelper? by DiInjection.optional(diContainer, IEditExitHelper::class.java, null)
    private val editAudioCopyrightDetectApi: EditAudioCopyrightDetectApi? by DiInjection.optional(diContainer, EditAudioCopyrightDetectApi::class.java, null)

    /**
     * Per-account flag store. onNextClick reads the key "account" plus the user's secUid with a
     * default of true, and after showing the e-commerce dialog it stores false under that key, so
     * the dialog appears once per account.
     */
    @JvmField
    val addLinkDialogRepo: Keva = Keva.getRepo("add_link_dialog")

    private val sendToDMApi: SendToDMApiComponent? by DiInjection.optional(diContainer, SendToDMApiComponent::class.java, null)

    val deferredComponent = LazyFactory.create(AwS542S0100000_15(this, 622))
    val deferredController = LazyFactory.create(AwS542S0100000_15(this, 620))
    val deferredHelper = LazyFactory.create(AwS542S0100000_15(this, 621))

    /**
     * Starts at INITIATION; onViewCreated observes it for the lifetime of the scene.
     */
    val publishState = LiveStateValue(PublishState.INITIATION)

    /**
     * A failed publish resets both the percent label and the ring to 0.
     */
    override fun onError(s: String?) {
        progressTextView?.setText("0%")
        guideProgressView?.setProgress(0)
    }

    /**
     * Completion pins both the label and the ring to 100.
     */
    override fun onFinished(s: String?) {
        progressTextView?.setText("100%")
        guideProgressView?.setProgress(100)
    }

    /**
     * A null status is treated as 0, so null shows "0%" with an empty ring, and 35 shows "35%".
     */
    override fun onStatusChanged(integer: Int?, s: String?) {
        progressTextView?.setText(buildString { append(integer ?: 0); append('%') })
        guideProgressView?.setProgress(integer ?: 0)
    }

    override fun onProgressUpdate(i: Int, s: String?) {
        // Builds the label in a pooled StringBuilder; release hands back the built text, so 42
        // becomes "42%".
        progressTextView?.setText(StringBuilderPool.release(StringBuilderPool.obtain().append(i).append('%')))
        guideProgressView?.setProgress(i)
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The theme is set before inflation so that theme attributes in the layout resolve against
        // it.
        setTheme(R.style.wo)
        // The string key selects the preloaded layout. attachToRoot is false, so the returned view
        // is not added to group here.
        return ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java).loadLayoutFiles(
            "scene_edit_story_bottom_1",
            sceneContext,
            inflater,
            R.layout.etj,
            group,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the listener that onViewCreated adds only when the guide is enabled; the
        // call is made either way.
        CreativeServices.get().getPublishService().removePublishListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so the direct-post label reflects the current commerce submit
        // text and privacy state.
        updatePublishLabel()
        // The runnable is queued through SceneTasks with this scene; its body is not in this
        // class.
        SceneTasks.runWhenReady(this, ARunnableS100S0100000_15(this, 92))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // requireViewById throws when the id is missing, while findViewById returns null; that is
        // why some fields are lateinit and others nullable.
        storyEntryView = requireViewById(R.id.ryk)
        applyCornerRadius(storyEntryView)
        shareFooterView = findViewById(R.id.rxx)
        messageFooterView = findViewById(R.id.hpk)
        shareRowView = findViewById(R.id.hsa)

        topIconView = findViewById(R.id.jmn) as TuxIconView?

        val wwaModel: WWAModel? = editModel().creativeModel.initialModel.wwaModel
        // The story entry is hidden (visibility 8, GONE) if any of three things holds: the WWA
        // model exists and turns off the story button, text-to-image disables story, or
        // StoryEntryChecks reports story hidden.
        val hasWwaRestriction =
            wwaModel != null && !wwaModel.showStoryButton
        val showStory = editModel().creativeModel.text2ImageModel.enableStory
        if (hasWwaRestriction || !showStory || StoryEntryChecks.isStoryHidden(editModel())) {
            ViewHelpers.setVisibility(8, storyEntryView)
        }
        // The lite preview gets a background built from a theme attribute; this is skipped when
        // the scene has no context.
        if (previewApi() is LiteEditPreviewApi) {
            val ctx: Context? = sceneContext
            if (ctx != null) {
                mView.background = AttrDrawableBuilder().apply {
                    backgroundAttr = R.attr.tu
                }.build(ctx)
            }
        }

        // In direct-post mode the story entry gets a throttled listener (logged first in
        // quick-publish mode); in every other mode it gets the story click listener.
        val storyListener: View.OnClickListener =
            if (isContentTypeLabel()) {
                if (EditModelChecks.isQuickPublishMode(editModel())) {
                    PublishLogger.log("click story publish quick publish creationId = ${editModel().creationId}")
                }
                ThrottledClickListener(this, AwS542S0100000_15(this, 633))
            } else {
                StoryClickListener(this, AwS542S0100000_15(this, 634))
            }
        ViewHelpers.setOnClickListener(storyListener, storyEntryView)
        publishButtonView = requireViewById(R.id.onh)
        applyCornerRadius(publishButtonView)
        actionLabelView = requireViewById(R.id.onk) as TuxTextView
        // Each BottomBarClickListener gets a different integer, so one listener class handles
        // every button in this bar.
        ViewHelpers.setOnClickListener(BottomBarClickListener(this, 12), publishButtonView)
        // The extra touch listener is attached only when the POI service is present and its
        // preload experiment is hit.
        val poiExternal = pluggableSpi(IPoiService::class.java) as IPoiVideoPublishService?
        if (poiExternal != null && poiExternal.hitPreloadPoiRecommendExp()) {
            publishButtonView.setOnTouchListener(ATListenerS437S0100000_15(this, 7))
        }
        quickPublishView = findViewById(R.id.fot)
        quickPublishView?.let { ViewHelpers.setOnClickListener(BottomBarClickListener(this, 13), it) }
        toolbarRowView = findViewById(R.id.fos)
        toolbarRowView?.let { ViewHelpers.setOnClickListener(BottomBarClickListener(this, 6), it) }
        previewIconView = findViewById(R.id.foa) as TuxIconView?
        previewContainerView = findViewById(R.id.foc)
        // When the setting is on, the spinner starts hidden and is kept in loadingSpinner; when it
        // is off, loadingSpinner stays null.
        if (PreviewLoadingSetting.isEnabled()) {
            val spinner = findViewById(R.id.fob) as TuxSpinner?
            if (spinner != null) {
                ViewHelpers.setSpinnerVisibility(spinner, 8)
            }
            loadingSpinner = spinner
        }
        previewIconView?.let { ViewHelpers.setIconClickListener(it, BottomBarClickListener(this, 7)) }
        bottomActionView = requireViewById(R.id.ryj)

        val model: VideoPublishEditModel = editModel()
        // The extra action shows only when the setting is on and the model supports it, and saving
        // is either unrestricted or the photo setting is off. For example, a save-restricted model
        // with the photo setting on keeps it hidden.
        if (BottomActionSetting.isEnabled()
            && EditModelChecks.supportsExtraAction(model)
            && (!EditModelUtils.isSaveRestricted(model) || !(BottomActionPhotoSetting.enabled.value as Boolean))
        ) {
            ViewHelpers.setVisibility(0, bottomActionView)
            ViewHelpers.setOnClickListener(BottomBarClickListener(this, 10), bottomActionView)
        }
        footerContainerView = requireViewById(R.id.vn9)
        requireViewById(R.id.vn_)
        if (EditModelUtils.showsFooterEntry(editModel())) {
            ViewHelpers.setVisibility(0, footerContainerView)
            ViewHelpers.setOnClickListener(ThrottledClickListener(this, AwS542S0100000_15(this, 632)), footerContainerView)
        }
        publishLabelView = requireViewById(R.id.zbm) as TuxTextView
        // In direct-post mode the label gets 4dp of end padding next to the post icon shown below.
        if (isContentTypeLabel()) {
            val endPadding = MathUtils.roundToInt(DimenUtils.dp(4))
            publishLabelView.setPadding(0, 0, endPadding, 0)
        }
        avatarFrameView = requireViewById(R.id.ryl)
        progressRingView = requireViewById(R.id.b9v) as RingView
        progressRingView.setRingWidth(DimenUtils.dp(2.5))
        avatarView = requireViewById(R.id.ktl) as AvatarImageView
        avatarBadgeView = requireViewById(R.id.jyf)
        postIconView = requireViewById(R.id.qug) as TuxIconView
        // The avatar and ring sizes are fixed before the avatar image is bound.
        resizeAvatarViews()
        ViewHelpers.setVisibility(0, avatarFrameView)
        ViewHelpers.setVisibility(8, avatarBadgeView)
        // The avatar is bound only when both a current user and a thumbnail exist; otherwise the
        // view keeps its default content.
        val user = CreativeServices.get().getAccountService().getCurrentUser()
        if (user != null) {
            val avatar: UrlModel? = user.getAvatarThumb()
            if (avatar != null) {
                AvatarBinder.bind(avatarView, avatar, -1, -1)
            }
        }
        publishLabelView.text = publishButtonLabel()
        // Direct post swaps the avatar and badge for the post icon.
        if (isContentTypeLabel()) {
            ViewHelpers.setVisibility(8, avatarFrameView)
            ViewHelpers.setVisibility(8, avatarBadgeView)
            ViewHelpers.setIconVisibility(postIconView, 0)
        }
        // True when the policy wants the publish button hidden, which it depends on partly through
        // whether the bottom action is visible; it is applied after the backgrounds are set.
        val showBottomLayout = PublishButtonPolicy.shouldHide(editModel(), bottomActionView.visibility == 0)
        storyEntryView.setBackgroundResource(R.drawable.a8g)
        applyCornerRadius(storyEntryView)
        // Button style 2 selects one background and every other value the other. applyCornerRadius
        // runs again afterwards because the new drawable does not carry the earlier radius.
        if (TextToImageSetting.buttonStyle() == 2) {
            publishButtonView.setBackgroundResource(R.drawable.a84)
        } else {
            publishButtonView.setBackgroundResource(R.drawable.a85)
        }
        applyCornerRadius(publishButtonView)
        actionRowLayout = requireViewById(R.id.lqb) as LinearLayout
        requireViewById(R.id.onj)
        if (showBottomLayout) {
            ViewHelpers.setVisibility(8, publishButtonView)
        }
        // Guide mode removes the row's top inset, binds the guide views, resets the ring, and
        // registers for synthesis and publish progress; onDestroyView removes that listener.
        if (isGuideEnabled()) {
            actionRowLayout.updateInsets(top = 0)
            guideFrame = requireViewById(R.id.ta7) as FrameLayout?
            guideIconView = requireViewById(R.id.tab) as TuxIconView?
            guideProgressView = requireViewById(R.id.tad) as ProgressCircleView?
            progressTextView = requireViewById(R.id.tae) as TuxTextView?
            guideFrame?.let { ViewHelpers.setFrameVisibility(0, it) }
            guideProgressView?.reset()
            // Guiding continues only when sharing after publish is allowed and the video does not
            // exceed DurationLimits.shareLimit; this choice sets the arrow icon and which click
            // handler the frame gets.
            val keepGuiding =
                EditModeChecks.canShareAfterPublish(editModel()) && !DurationChecks.exceeds(editModel(), DurationLimits.shareLimit)
            if (keepGuiding) {
                guideIconView?.setIconRes(R.raw.icon_arrow_turn_up_right_fill)
                guideFrame?.let { ViewHelpers.setFrameClickListener(it, ACListenerS134S0100000_15(this, 60)) }
            } else {
                guideFrame?.let { ViewHelpers.setFrameClickListener(it, ACListenerS134S0100000_15(this, 61)) }
            }
            CreativeServices.get().getPublishService().observeSynthesis(this, AwS611S0100000_15(this, 36))
            CreativeServices.get().getPublishService().addPublishListener(this)
        }
        adFrameView = requireViewById(R.id.ue6) as FrameLayout
        // The direct-message frame shows only if every one of these holds: not quick-publish, not
        // entered from a direct message, sending to a direct message is enabled, and the duration
        // is within shareLimit. A missing video counts as duration 0 and so passes the length
        // test.
        val canShowAd = ImServices.get().sharePanelService().isSendToDmEnabled()
        val video = previewApi().videoState().value as PreviewVideoInfo?
        val videoDuration = video?.getDuration() ?: 0
        val maxDurationForInvite = DurationLimits.shareLimit
        if (!EditModelChecks.isQuickPublishMode(editModel())
            && !editModel().isEnterFromDM()
            && canShowAd
            && videoDuration <= maxDurationForInvite
        ) {
            ViewToggles.show(adFrameView)
            val spacing = MathUtils.roundToInt(DimenUtils.dp(4))
            // The story entry gets a 4dp start inset beside the visible frame, and 0 when the
            // frame is hidden.
            storyEntryView.updateStartInset(spacing)
            sendToDMApi?.onEntryShown()
        } else {
            ViewToggles.hide(adFrameView)
            val spacing = MathUtils.roundToInt(DimenUtils.dp(0))
            storyEntryView.updateStartInset(spacing)
        }
        // The click listener is set whether or not the frame is visible.
        ViewHelpers.setFrameClickListener(adFrameView, BottomBarClickListener(this, 11))
        messageFooterView?.let { ViewHelpers.setOnClickListener(BottomBarClickListener(this, 8), it) }
        shareRowView?.let { ViewHelpers.setOnClickListener(BottomBarClickListener(this, 9), it) }
        // These observers are tied to this scene's lifecycle. onCancelCallback may be null, in
        // which case it is not observed.
        pageState.visibilityFlag.observe(this, AObjectS229S0100000_15(this, 109))
        pageState.showState.observe(this, AObjectS229S0100000_15(this, 110))
        pageState.onHideCallback.observe(this, AObjectS229S0100000_15(this, 111))
        pageState.dismissState.observe(this, AObjectS229S0100000_15(this, 112))
        pageState.onCancelCallback?.observe(this, AObjectS229S0100000_15(this, 113))
        // This observer also captures the root view, so it can act on the whole bar while
        // animating.
        pageState.animatingFlag.observe(this, AObjectS280S0200000_15(this, view, 8))
        publishState.observe(this, AObjectS229S0100000_15(this, 114))
        // With lazy API loading, the privacy observer is attached once PrivacySettingApi loads;
        // otherwise the private-state LiveData is observed directly when the API exists.
        if (LazyApiSetting.isEnabled()) {
            diContainer.get(ApiLoader::class.java, null)
                .whenLoaded(PrivacySettingApi::class.java, AwS577S0100000_15(this, 410))
        } else {
            val privacyApi = privacySettingApi
            val privateState: LiveData<Boolean>? = privacyApi?.privateStateData()
            privateState?.observe(this, AObserverS202S0100000_15(this, 121))
        }
        // The AI live guide is shown only when both the share footer view and the guide API are
        // present.
        val guideAnchor = shareFooterView
        val liveGuideApi = aiLiveGuideApi
        if (guideAnchor != null && liveGuideApi != null) {
            liveGuideApi.showGuide()
        }
        // Runs last because it hides or relabels the story, publish and quick-publish views set up
        // above, and it needs every lateinit view bound.
        updateBottomLayout()
        // Live-highlight sessions report a page-show event built from the highlight parameters and
        // the current room and session.
        if (EditModelChecks.isLiveHighlight(editModel())) {
            ImServices.get()
                .liveEventService()
                .reportHighlightEvent(
                    "livesdk_highlight_share_page_show",
                    editModel().creativeModel.initialModel.highLightVideoParametersModel.enterFrom,
                    editModel().creativeModel.initialModel.highLightVideoParametersModel.toUserId,
                    editModel().creativeModel.initialModel.highLightVideoParametersModel.itemAnchorId,
                    editModel().creativeModel.initialModel.highLightVideoParametersModel.fragmentId,
                    editModel().creativeModel.initialModel.highLightVideoParametersModel.gifterRanking,
                    LiveHighlightInfo.currentRoomId(),
                    LiveSessionHolder.current.sessionId()
                )
        }
    }

    /**
     * Uses force to decide whether the publish button should be visible. If it is true and the
     * policy does not hide the button, the button is shown (0); otherwise it is gone (8). This is
     * skipped entirely when the model hides the publish button or the entry policy hides entries,
     * and the current visibility is then kept.
     */
    fun updateShareFooter(force: Boolean) {
        val model = editModel()
        val shouldHide = PublishButtonPolicy.shouldHide(model, bottomActionView.visibility == 0)
        val publishButtonVisible = force && !shouldHide
        if (!EditModelUtils.hidesPublishButton(editModel()) && !PublishEntryPolicy.hidesEntries(editModel())) {
            ViewHelpers.setVisibility(if (publishButtonVisible) 0 else 8, publishButtonView)
        }
        // Story mode, excluding photo swap and text-to-image, takes this branch and returns. With
        // the setting off nothing changes, and a footer type other than 0, 1 or 2 leaves the views
        // as they are.
        if (EditModelUtils.isStoryMode(editModel())
            && !editModel().isPhotoSwap()
            && !EditModelChecks.isTextToImage(editModel())
        ) {
            if (StoryShareSetting.isEnabled()) {
                when (StoryShareSetting.footerType()) {
                    // Type 0 hides all three footer views and gives the story entry 8dp margins on
                    // both sides.
                    0 -> {
                        setHorizontalMargins(8, 8, storyEntryView)
                        shareFooterView?.let { ViewHelpers.setVisibility(8, it) }
                        shareRowView?.let { ViewHelpers.setVisibility(8, it) }
                        messageFooterView?.let { ViewHelpers.setVisibility(8, it) }
                    }
                    // Type 1 shows the share row only if the message button is enabled, sets 6dp
                    // margins, re-sizes the avatar, and logs two show events. The second event
                    // adds if_key_sub_creator as 1 or 0 when the sub-creator setting is on.
                    1 -> {
                        shareFooterView?.let { ViewHelpers.setVisibility(8, it) }
                        shareRowView?.let {
                            ViewHelpers.setVisibility(if (!ImServices.get().sharePanelService().isMessageButtonEnabled()) 8 else 0, it)
                        }
                        setHorizontalMargins(6, 6, storyEntryView)
                        shareRowView?.let { setHorizontalMargins(6, 6, it) }
                        resizeAvatarViews()
                        EventReporter.onEvent("edit_page_audience_footer_show", AudienceEventParams.build(editModel()).params)
                        val shareEvent = AudienceEventParams.build(editModel())
                        if (SubCreatorSetting.isEnabled()) {
                            shareEvent.appendIntParam(if (SubCreatorStatus.isKeySubCreator()) 1 else 0, "if_key_sub_creator")
                        }
                        EventReporter.onEvent("story_edit_page_share_button_show", shareEvent.params)
                    }
                    // Type 2 does the same with the message footer in place of the share row, and
                    // tags its event with the story edit page source.
                    2 -> {
                        shareFooterView?.let { ViewHelpers.setVisibility(8, it) }
                        messageFooterView?.let {
                            ViewHelpers.setVisibility(if (!ImServices.get().sharePanelService().isMessageButtonEnabled()) 8 else 0, it)
                        }
                        setHorizontalMargins(6, 6, storyEntryView)
                        messageFooterView?.let { setHorizontalMargins(6, 6, it) }
                        resizeAvatarViews()
                        EventReporter.onEvent("edit_page_audience_footer_show", AudienceEventParams.build(editModel()).params)
                        val shareEvent = AudienceEventParams.build(editModel())
                        shareEvent.appendParam("message_button_show_way", "story_edit_page")
                        EventReporter.onEvent("story_edit_page_send_message_button_show", shareEvent.params)
                    }
                }
            }
            return
        }
        // Outside story mode both footers are hidden. The story entry gets an 8dp start margin
        // when the guide is enabled and no margins otherwise; shareRowView is not changed here.
        shareFooterView?.let { ViewHelpers.setVisibility(8, it) }
        messageFooterView?.let { ViewHelpers.setVisibility(8, it) }
        if (isGuideEnabled()) {
            setHorizontalMargins(8, 0, storyEntryView)
            return
        }
        setHorizontalMargins(0, 0, storyEntryView)
    }

    fun onNextClick(fromWhere: String?) {
        if (!bottomBarListener) {
            return
        }
        val qp: EditSaveLocalModel = editModel().creativeModel.editSaveLocalModel
        // isFromQuickPublish is copied from the click flag so that onPublishConfirmed can later
        // skip the click log for quick publish.
        qp.isFromQuickPublish = qp.isClickQuickPublishToNext
        // Asks the performance service for the publish-page boost; the returned value is not used.
        val jatoService = pluggableSpi(IExternalService::class.java) as IExternalService?
        if (jatoService != null) {
            val jatoApi: ICreativePerformanceMonitorService? = jatoService.performanceMonitorService()
            jatoApi?.getJatoBoostAbilityForPublishPage()
        }
        ensureRestoreState()
        // Chat shoots, bulletins and live highlights skip all publish gates and go straight to the
        // dismiss callback at the end.
        if (editModel().mShootWay != "chat_shoot"
            && !editModel().creativeModel.initialModel.dmCameraModel.isBulletin
            && !EditModelChecks.isLiveHighlight(editModel())
        ) {
            // If there is no current user, appending a null secUid gives the key "accountnull", so
            // all signed-out clicks share one flag.
            val mParams = StringBuilderPool.obtain().append("account")
            val user = CreativeServices.get().getAccountService().getCurrentUser()
            val secUid = StringBuilderPool.release(mParams.append(user?.getSecUid()))
            val firstFrame = addLinkDialogRepo.getBoolean(secUid, true)
            val routerConfig: DuetAndStitchRouterConfig? = editModel().creativeModel.initialModel.duetAndStitchRouterConfig
            // On the first e-commerce click for the account, a non-cancelable confirm dialog is
            // shown and the flag is cleared. The click then ends here; the confirm button's
            // callback decides what follows.
            if (routerConfig != null && routerConfig.isEcommerce && firstFrame) {
                val builder = ConfirmDialogBuilder(requireActivity())
                builder.setMessage(R.string.kfa)
                ConfirmDialogButtons.addConfirmButton(builder, AwS577S0100000_15(this, 413))
                builder.cancelable = false
                ConfirmDialog(builder).show()
                addLinkDialogRepo.storeBoolean(secUid, false)
                return
            }
            val uploadDialogApi = currentCopyrightApi()
            if (uploadDialogApi != null
                && uploadDialogApi.checkCopyright(
                    "video_edit_page", "click_edit_page_next",
                    !editModel().creativeModel.audioCopyrightDetectModel.getContinueSelected(), null,
                    AwS542S0100000_15(this, 619)
                )
            ) {
                return
            }
            EditLogger.log("VEVideoPublishEditActivity nextStep OnClick")
            if (AbTestManager.getInstance().getIntValue(31744, 0, "studio_main_camera_ai_alive_next_dialog", true) > 0
                && editModel().getAILivePhotoModel().hasAiLivePhoto()
                && currentAiLivePhotoApi() != null
                && !editModel().creativeModel.audioCopyrightDetectModel.getContinueSelected()
                && !editModel().getAILivePhotoModel().pageDataCache.publishDialogContinueSelected
            ) {
                val aiLivePhotoApi = currentAiLivePhotoApi()
                aiLivePhotoApi?.showPublishDialog(false, AwS157S1100000_15(this, fromWhere, 2))
                return
            }
            // With no gate active, publishing goes through the sticker interceptor check.
            runPublishCheck(AwS157S1100000_15(this, fromWhere, 3))
            return
        }
        pageState.onDismissCallback.invoke()
    }

    fun ensureRestoreState() {
        // Either check can ask to keep the root scene as it is; otherwise the bottom controller is
        // reset when a root scene is injected.
        if (EditModelChecks.skipsRootSceneReset(editModel()) || RootSceneChecks.skipReset(editModel())) {
            return
        }
        val rootScene = editRootScene
        val revertListener = rootScene?.getBottomController()
        revertListener?.reset()
    }

    /**
     * If the sticker controller provides a publish interceptor, it gets the publish callback and
     * decides whether and when to run it. Without one, the callback runs at once.
     */
    fun runPublishCheck(publish: Function0<Unit>) {
        val stickerApi = editStickerApi
        val stickerCompApi = stickerApi?.getStickerController()
        val checker = stickerCompApi?.getPublishInterceptor()
        if (checker != null) {
            checker.interceptPublish(this, editStickerApi?.getStickerController(), editModel(), publish)
        } else {
            publish.invoke()
        }
    }

    /**
     * The corner radius is applied after the background is swapped, because a new drawable does
     * not keep the previous radius.
     */
    fun setRoundedBackground(view: View?, drawable: Drawable?) {
        view?.background = drawable
        applyCornerRadius(view)
    }

    fun currentAiLivePhotoApi(): AILivePhotoApi? {
        return aiLivePhotoApi
    }

    fun currentCopyrightApi(): EditAudioCopyrightDetectApi? {
        return editAudioCopyrightDetectApi
    }

    fun editModel(): VideoPublishEditModel {
        return editModel
    }

    fun currentEditPrePublishApi(): EditPrePublishApi? {
        return editPrePublishApi
    }

    /**
     * The cast throws if the lazy value is not an EditPreviewApi.
     */
    fun previewApi(): EditPreviewApi {
        return viewModel.value as EditPreviewApi
    }

    /**
     * The first matching case wins. When the private-story setting is on in story mode, isPrivate
     * 2 and isPrivate 0 each get their own label, and any other value falls through. Next come
     * social-avatar change, then avatar change that is not from a draft (or is a singleton
     * recover), then direct post, and finally the default text chosen by PublishTextSetting.
     */
    fun publishButtonLabel(): String {
        val privateStory = PrivateStorySetting.enabled
        if (privateStory.value as Boolean && EditModelUtils.isStoryMode(editModel()) && editModel().isPrivate == 2) {
            return mView.context.getString(R.string.df7)
        }
        if (privateStory.value as Boolean && EditModelUtils.isStoryMode(editModel()) && editModel().isPrivate == 0) {
            return mView.context.getString(R.string.df8)
        }
        if (editModel().creativeModel.changeAvatarModel.isFromChangeAvatar
            && editModel().creativeModel.changeAvatarModel.isFromSocialAvatar
        ) {
            return getString(R.string.sqa)
        }
        if (editModel().creativeModel.changeAvatarModel.isFromChangeAvatar
            && (!editModel().mIsFromDraft || editModel().creativeModel.changeAvatarModel.isSingletonRecover)
        ) {
            return getString(R.string.q_u)
        }
        if (isContentTypeLabel()) {
            return getString(R.string.qoy)
        }
        return getString(if (PublishTextSetting.useNewText()) R.string.t5f else R.string.t5e)
    }

    /**
     * && binds tighter than ||, so photo swap alone is enough, while entry from a direct message
     * also needs the setting.
     */
    fun isPhotoSwapOrDm(): Boolean {
        return editModel().isPhotoSwap()
            || editModel().isEnterFromDM() && (DmPhotoSwapSetting.enabled.value as Boolean)
    }

    /**
     * Logs click_next_on_edit_page with media counts, music id and common edit parameters.
     * is_grey_out is 0 only when the publish button's alpha is exactly 1.0, so 0.5 logs 1.
     * Auto-cut fields are added only in auto-cut mode.
     */
    fun onPublishClick(fromWhere: String?) {
        val countPair: Pair<Int, Int> = MediaCounts.videoAndPhotoCount(editModel())
        val eventParams = EventMapBuilder()
        eventParams.appendParam("creation_id", editModel().creativeModel.creativeInfo.getCreationId())
        eventParams.appendParam("shoot_way", editModel().mShootWay)
        eventParams.appendParam("content_source", EditModelChecks.contentSource(editModel()))
        eventParams.appendParam("content_type", EditModelChecks.contentType(editModel()))
        eventParams.appendParam("enter_from", "video_edit_page")
        eventParams.appendIntParam(countPair.first, "video_cnt")
        eventParams.appendIntParam(countPair.second, "pic_cnt")
        val avMusic: AVMusic? = extractAVMusic(editModel().creativeModel.musicBuzModel)
        eventParams.appendParam("music_id", avMusic?.getMusicId())
        eventParams.appendIntParam(if (publishButtonView.alpha == 1.0f) 0 else 1, "is_grey_out")
        EditEventParams.appendCommon(editModel(), eventParams)
        if (editModel().isCurrentAutoCutMode()) {
            eventParams.appendIntParam(editModel().creativeModel.autoCutModel.curTemplateType, "autocut_template_type")
            eventParams.appendParam("autocut_click_from", editModel().creativeModel.autoCutModel.clickFrom)
            eventParams.appendParam("autocut_template_group_id", editModel().creativeModel.autoCutModel.curTemplateGroupId)
            eventParams.appendParam("autocut_template_id", editModel().getTTTemplateIdForAutoCut())
        }
        eventParams.appendParam("click_from", fromWhere)
        EventReporter.onEvent("click_next_on_edit_page", eventParams.params)
    }

    /**
     * With the setting off, story publish is always allowed. With it on, it is refused when the
     * restriction setting blocks this model, and otherwise allowed only in quick-publish mode.
     */
    fun isStoryPublishAllowed(): Boolean {
        if (!(StoryPublishSetting.enabled.value as Boolean)) {
            return true
        }
        if (StoryRestrictionSetting.isEnabled() && EditModelChecks.blocksStoryPublish(editModel())) {
            return false
        }
        return EditModelChecks.isQuickPublishMode(editModel())
    }

    /**
     * Marks the model as a quick post and records the publish entry before handing control to the
     * page; gotoDraft selects the confirm callback, otherwise the retry callback runs.
     */
    fun publishQuickNormal(gotoDraft: Boolean) {
        val prePublishApi = currentEditPrePublishApi()
        prePublishApi?.logStep("enter quick normal publish!")
        editModel().creativeModel.quickPostOnEditPageModel.isQuickPost = true
        CreativeServices.get().getPublishFlow().getPublishTracker().markPublishEntry(editModel(), "postInEditPage")
        if (gotoDraft) {
            pageState.onConfirmCallback.invoke()
            return
        }
        pageState.onRetryCallback.invoke()
    }

    /**
     * isStoryPublishAllowed only decides whether this step is logged; the story publish continues
     * either way. The collaborator list is cleared before the publish entry is recorded.
     */
    fun publishStory() {
        if (isStoryPublishAllowed()) {
            val prePublishApi = currentEditPrePublishApi()
            prePublishApi?.logStep("enter Story publish!")
        }
        val speedTestApi = storyEditSpeedTestApi
        speedTestApi?.markPublishType("lightening_publish")
        editModel().creativeModel.collabInfoModel.setCollabUserList(null)
        CreativeServices.get().getPublishFlow().getPublishTracker().markPublishEntry(editModel(), "postStory")
        pageState.onSkipCallback.invoke()
    }

    fun checkEditNext(callback: Function0<Unit>?, nonForce: Boolean, shouldClearText2Image: Boolean): Boolean {
        val uploadDialogApi = currentCopyrightApi()
        if (uploadDialogApi != null
            && uploadDialogApi.checkCopyright(
                "video_edit_page", "click_edit_page_next",
                !editModel().creativeModel.audioCopyrightDetectModel.getContinueSelected(), null,
                AwS128S0110000_15(this, shouldClearText2Image, 6)
            )
        ) {
            return false
        }
        ensureRestoreState()
        if (!nonForce) {
            previewApi().pause()
        }
        val saveLocalApi = editSaveLocalApi
        saveLocalApi?.onGoNext()
        callback?.invoke()
        return true
    }

    /**
     * Fixes the avatar at 24dp and its ring at 33dp, leaving 4.5dp on each side for the ring set
     * to 2.5dp wide. Both casts require FrameLayout parents.
     */
    fun resizeAvatarViews() {
        val avatarParams = avatarView.layoutParams as FrameLayout.LayoutParams
        avatarParams.width = MathUtils.roundToInt(DimenUtils.dp(24))
        avatarParams.height = MathUtils.roundToInt(DimenUtils.dp(24))
        ViewHelpers.setLayoutParams(avatarView, avatarParams)

        val ringParams = progressRingView.layoutParams as FrameLayout.LayoutParams
        ringParams.width = MathUtils.roundToInt(DimenUtils.dp(33))
        ringParams.height = MathUtils.roundToInt(DimenUtils.dp(33))
        ViewHelpers.setLayoutParams(progressRingView, ringParams)
        progressRingView.requestLayout()
    }

    /**
     * For text-to-image content with the pre-publish check on, a toast is flagged when there is no
     * current task or no uri, or when the uri passes a0.LJJJ. The message is the policy-violation
     * text when the latest task failed for that reason. If the toast shows and b is true, the
     * click is also logged.
     */
    fun checkTextImageFailed(b: Boolean): Boolean {
        val contentTypeIsAiGenerateVideo = EditModelChecks.isTextToImage(editModel())
        var showFailToast = false
        if (contentTypeIsAiGenerateVideo && TextToImageSetting.checkBeforePublish()) {
            val info: TextImageTaskInfo? = Text2ImageTasks.currentTask(editModel().creativeModel.text2ImageModel)
            if (info != null && info.getUri() != null) {
                val currentInfo = Text2ImageTasks.currentTask(editModel().creativeModel.text2ImageModel)
                if (currentInfo != null) {
                    val uri = currentInfo.getUri()
                    if (uri != null && a0.LJJJ(uri)) {
                        showFailToast = true
                    }
                }
            } else {
                showFailToast = true
            }
        }
        val latestTask = Text2ImageTasks.currentTask(editModel().creativeModel.text2ImageModel)
        val textRes = if (FailReasons.isPolicyViolation(latestTask?.getFailReason())) R.string.z7 else R.string.ze
        if (showFailToast) {
            val ctx: Context? = sceneContext
            val builder = CreativeToastBuilder()
            builder.messageRes(textRes)
            CreativeToasts.show(ctx, 2037, builder)
            if (b) {
                onPublishClick("video_edit_page")
            }
        }
        return showFailToast
    }

    fun setGuideVisible(visible: Boolean) {
        if (visible) {
            // Show the progress ring and its label in place of the guide icon.
            guideIconView?.let { ViewHelpers.setIconVisibility(it, 8) }
            // The visibility monitor is given both the old and new values so it can react to the
            // change.
            guideProgressView?.let {
                val old = it.visibility
                it.visibility = 0
                VisibilityMonitor.onVisibilityChanged(old, 0, it)
            }
            progressTextView?.let { ViewHelpers.setTextVisibility(it, 0) }
        } else {
            guideIconView?.let { ViewHelpers.setIconVisibility(it, 0) }
            guideProgressView?.let {
                val old = it.visibility
                it.visibility = 8
                VisibilityMonitor.onVisibilityChanged(old, 8, it)
            }
            progressTextView?.let { ViewHelpers.setTextVisibility(it, 8) }
        }
    }

    /**
     * The lite preview never shows the guide; other previews defer to the mode check.
     */
    fun isGuideEnabled(): Boolean {
        if (previewApi() is LiteEditPreviewApi) {
            return false
        }
        return EditModeChecks.supportsPublishGuide(editModel())
    }

    /**
     * True for direct posts, either by model or by mode; many labels and listeners in this class
     * branch on it.
     */
    fun isContentTypeLabel(): Boolean {
        return EditModelUtils.isDirectPost(editModel()) || EditModeChecks.isDirectPostMode(editModel())
    }

    /**
     * Photo-swap or direct-message flows with a quick-publish view hide publish and story and show
     * quick publish instead. Every other flow gets top gravity, an optional bottom margin, then a
     * series of overrides in which later matches replace the label set by earlier ones.
     */
    fun updateBottomLayout() {
        val dmOrPhotoSwap = isPhotoSwapOrDm()
        val zero = 0
        var shouldOverflowCollapse = true
        if (dmOrPhotoSwap && quickPublishView != null) {
            ViewHelpers.setVisibility(8, publishButtonView)
            ViewHelpers.setVisibility(8, storyEntryView)
            quickPublishView?.let { ViewHelpers.setVisibility(0, it) }
            // Photo swap lays out three buttons of 56, 80 and 56dp with 49dp gaps, 192dp plus
            // 98dp, so 290dp in all. At density 2.0 that is 580px; on a 1080px screen it fits, so
            // the row is centered and overflow collapse is turned off.
            if (editModel().isPhotoSwap()) {
                actionRowLayout.updateInsets(zero, zero, zero, zero)
                val screenWidth = ScreenUtils.getScreenWidth(mView.context)
                val firstWidth = DensityUtils.dpToPx(56.0f)
                val secondWidth = DensityUtils.dpToPx(80.0f)
                val thirdWidth = DensityUtils.dpToPx(56.0f)
                val spacing = DensityUtils.dpToPx(49.0f)
                val buttonsWidth = firstWidth + secondWidth + thirdWidth
                val totalWidth = buttonsWidth + spacing * 2
                // Center the row when all buttons fit on screen.
                if (totalWidth <= screenWidth) {
                    shouldOverflowCollapse = false
                    actionRowLayout.gravity = Gravity.CENTER
                }
                toolbarRowView?.let { ViewHelpers.setVisibility(0, it) }
                previewIconView?.let { ViewHelpers.setIconVisibility(it, 0) }
                // The listener receives the computed widths so it can adjust once the toolbar is
                // laid out.
                toolbarRowView?.addOnLayoutChangeListener(
                    ToolbarLayoutChangeListener(shouldOverflowCollapse, screenWidth, totalWidth, this, spacing, buttonsWidth)
                )
                return
            }
            // A direct-message flow without photo swap just centers the row.
            actionRowLayout.gravity = Gravity.CENTER
            return
        }
        actionRowLayout.gravity = Gravity.TOP
        quickPublishView?.let { ViewHelpers.setVisibility(8, it) }
        if (BottomMarginSetting.isEnabled() && previewApi() !is LiteEditPreviewApi) {
            val availableParams = FrameLayout.LayoutParams(actionRowLayout.layoutParams)
            val insetProvider = BottomBarConfig.insetProvider
            // The inset provider's margin wins when it is set; otherwise 11dp is used.
            availableParams.bottomMargin = insetProvider?.bottomMargin() ?: MathUtils.roundToInt(DimenUtils.dp(11 as Number))
            ViewHelpers.applyLayoutParams(actionRowLayout, availableParams)
        }
        // Direct message without group shot shows the invite icon and its own label;
        // inviteIconView is assigned only in these branches.
        if (editModel().isEnterFromDM() && !GroupShotChecks.isGroupShot(editModel().creativeModel)) {
            ViewHelpers.setVisibility(8, storyEntryView)
            inviteIconView = requireViewById(R.id.fou) as TuxIconView
            ViewHelpers.setIconVisibility(inviteIconView, 0)
            actionLabelView.setText(R.string.shi)
        }
        if (GroupShotChecks.isGroupShot(editModel().creativeModel)) {
            ViewHelpers.setVisibility(8, storyEntryView)
            val groupShotData: GroupShotDataModel? = editModel().creativeModel.initialModel.dmCameraModel.groupShotData
            // A group shot that already has a task id gets a different label from one that does
            // not.
            val rInt = if (groupShotData != null && groupShotData.groupShotTaskId != null) R.string.ge8 else R.string.ges
            actionLabelView.setText(rInt)
        }
        if (editModel().creativeModel.initialModel.dmCameraModel.isBulletin) {
            ViewHelpers.setVisibility(8, storyEntryView)
            inviteIconView = requireViewById(R.id.fou) as TuxIconView
            ViewHelpers.setIconVisibility(inviteIconView, 8)
            actionLabelView.setText(R.string.edg)
        }
        if (StoryEntryChecks.isStoryHidden(editModel())) {
            ViewStates.gone(storyEntryView)
            actionLabelView.setText(R.string.i63)
        }
        if (PublishEntryPolicy.hidesEntries(editModel())) {
            ViewStates.gone(storyEntryView)
            ViewStates.gone(publishButtonView)
        }
        // The first branch applies only when neither direct nor simple publish is active, or the
        // flow setting is off, and the new direct-to-publish experiment is off. In it, only a
        // direct publish (possible here when the setting is off) changes the label. Every other
        // case gets the lkb label.
        if ((!PublishFlowChecks.isDirectPublish(editModel()) && !PublishFlowChecks.isSimplePublish(editModel())
                || !PublishFlowSetting.isEnabled())
            && !editModel().isDirectToPublishByNewExp()
        ) {
            if (PublishFlowChecks.isDirectPublish(editModel())) {
                actionLabelView.setText(R.string.bxt)
            }
        } else {
            actionLabelView.setText(R.string.lkb)
        }
        // Live highlights hide the story entry, show the invite icon, and look up the recipient so
        // the callback can fill in contact details.
        if (EditModelChecks.isLiveHighlight(editModel())) {
            ViewToggles.hide(storyEntryView)
            inviteIconView = requireViewById(R.id.fou) as TuxIconView
            ViewToggles.show(inviteIconView)
            val contactService = ImContactServices.get().contactService()
            val toUserId = editModel().creativeModel.initialModel.highLightVideoParametersModel.toUserId
            contactService.queryContact(HighlightContactCallback(this), toUserId, null, "im_share", false)
        }
    }

    fun updateInviteOrAdBar() {
        // Does nothing when no state listener is registered; otherwise it reports whether the
        // story entry and publish button are visible.
        val stateListener = diContainer.find(null, BottomBarStateListener::class.java) as BottomBarStateListener? ?: return
        stateListener.onEntryVisibilityChanged(
            ViewChecks.isVisible(storyEntryView),
            ViewChecks.isVisible(publishButtonView)
        )
    }

    fun updatePublishLabel() {
        // Only direct-post mode changes the label. A commerce order with submit text gets a tick
        // icon and that text; every other case gets the post icon and the standard label.
        if (isContentTypeLabel()) {
            val tcmPackageModel: TCMPostPageSubmitTextModel? = editModel().creativeModel.commerceModel.getTcmModel().getSubmitText()
            val tagsModel = editModel().creativeModel.commerceModel.getTcmModel().isTcmOrder()
            if (tagsModel && tcmPackageModel != null && tcmPackageModel.getSubmitButtonText() != null) {
                postIconView.setIconRes(R.raw.icon_tick_fill)
                postIconView.setTintColorRes(R.attr.e_)
                publishLabelView.setText(tcmPackageModel.getSubmitButtonText())
            } else {
                postIconView.setIconRes(R.raw.icon_post)
                postIconView.setTintColorRes(R.attr.e_)
                publishLabelView.setText(publishButtonLabel())
            }
        }
    }

    companion object {
        @JvmStatic
        fun onPublishConfirmed(editor: MusicCardHolder, flag: String?) {
            val quickPublish = editor.editModel().creativeModel.editSaveLocalModel.isFromQuickPublish
            editor.previewApi().pause()
            editor.pageState.onShowCallback.invoke()
            if (!quickPublish) {
                editor.onPublishClick(flag)
            }
            val canvasVideoData: CanvasVideoData? = editor.editModel().getCanvasVideoData()
            val transformList: List<CanvasFilterParam>? = canvasVideoData?.getTransformList()
            if (transformList != null) {
                val editModel = editor.editModel()
                if (EditModelChecks.isQuickPublishMode(editModel) && CanvasTransformSetting.isEnabled()) {
                    CanvasTransformReporter.report(editor.editModel())
                }
            }
            editor.editModel().getAILivePhotoModel().pageDataCache.publishDialogContinueSelected = false
        }

        @JvmStatic
        fun applyCornerRadius(target: View?) {
            val drawable = target?.background
            if (drawable is GradientDrawable) {
                drawable.cornerRadius = DimenUtils.dp(200).toFloat()
            }
        }

        @JvmStatic
        fun setHorizontalMargins(start: Int, end: Int, target: View) {
            val params = target.layoutParams as? LinearLayout.LayoutParams
            if (params != null) {
                params.setMarginStart(MathUtils.roundToInt(DimenUtils.dp(start)))
                params.setMarginEnd(MathUtils.roundToInt(DimenUtils.dp(end)))
            }
            ViewHelpers.setLayoutParams(target, params)
        }

        @JvmStatic
        fun setHorizontalMarginsDp(start: Int, end: Int, target: View?) {
            val params = target?.layoutParams as? LinearLayout.LayoutParams
            if (params != null) {
                params.setMarginStart(start)
                params.setMarginEnd(end)
            }
            if (target != null) {
                ViewHelpers.setLayoutParams(target, params)
            }
        }
    }
}
