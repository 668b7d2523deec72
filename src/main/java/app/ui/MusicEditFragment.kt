/*
 * Shows the replace-music toolbar inside the editor. onCreateView inflates and keeps the
 * container, and onViewCreated binds the title button, picks its text, wires the confirm click and
 * subscribes to preview events, title bar height and state fields. The container is shown only
 * when the state's bannerVisible is set and the latest ShowSettingEvent says show. The title
 * button's variant follows musicSelected or musicChanged. openTargetActivity is reached from the
 * action button or from the save-finished event, and it brings the target activity to the top.
 */
package app.ui

import adapt.AnalyticsHolder
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.commercialize.promote.replace.IPromoteReplaceMusicService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.music.batchreplace.BatchReplaceBannerServiceImpl
import com.ss.android.ugc.tiktok.lite.R

class MusicEditFragment(
    override val diContainer: DiContainer
) : BaseFragment<EditConfigState, ReplaceMusicToolbarActions>(), DiContainerOwner {

    /**
     * injectOptional results may be null and are used only through safe calls. The inject results
     * are dereferenced directly.
     */
    private val toolbarApi by DiProvider.injectOptional(diContainer, EditToolbarView::class.java, null)
    private val titlebarApi by DiProvider.injectOptional(diContainer, ComponentApiH::class.java, null)
    private val replaceMusicToolbarApi by DiProvider.inject(diContainer, ReplaceMusicApi::class.java, null)
    private val editPreviewApi by DiProvider.inject(diContainer, EditPreviewController::class.java, null)
    private val model by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val chooseMusicConfig by DiProvider.injectOptional(diContainer, ChooseMusicConfig::class.java, null)

    /**
     * Set in onCreateView and null before that. applyTopMargin returns early while it is null.
     */
    private var container: ViewGroup? = null
    /**
     * Both lateinit views are assigned in onViewCreated, so anything touching them must run after
     * that point.
     */
    private lateinit var toolbarView: View
    private lateinit var titleView: TuxButton
    private var actionButton: TuxButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached to the parent, and it must be a ViewGroup or the cast throws.
        return (ViewUtils.inflate(inflater, R.layout.ew8, container, false) as ViewGroup).also {
            this.container = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared edit session is released each time this view is destroyed.
        ServiceLocator.get().getEditSessionService().release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarView = requireViewById(R.id.bdt)
        titleView = requireViewById(R.id.quo)
        actionButton = requireViewById(R.id.a86)

        // The action button gets its click and state listeners only when there is more than one
        // strip and the model supports strips.
        val stripCount = StripSettings.getStripCount()
        if (stripCount > 1 && StripSettings.isSupported(model)) {
            titleView.setText(R.string.dii)
            actionButton?.let {
                ViewUtils.setOnClickListener(it, View.OnClickListener { openTargetActivity() })
            }
            actionButton?.addStateListener { updateButtonVariant() }
        }

        // Title texts are applied in order, so a later matching condition overrides an earlier
        // one. An unmute_posts_page entry overrides all the others.
        if (PublishEditUtils.isMultiEditMode(model)) {
            titleView.setText(R.string.mmg)
        }

        ServiceManager.get().getService(IPromoteReplaceMusicService::class.java).prepare()
        val promoteMusicScene = PendingRequestHolder.getPromoteSceneType()
        val promoteModel = model.creativeModel.commerceModel.getMusicContext()
        if (promoteModel.getInPromoteReplaceMusicScene() && promoteMusicScene == 1) {
            titleView.setText(R.string.a8u)
        }

        // Visibility 0 is View.VISIBLE, so the title shows no matter which text was chosen.
        ViewUtils.setVisibility(titleView, 0)

        if (model.enterFrom == "unmute_posts_page") {
            BatchReplaceBannerServiceImpl.LIZ().setClickPost(false)
            titleView.setText(R.string.ycz)
        }

        ViewUtils.attachListener(ToolbarViewListener.INSTANCE, toolbarView)
        // The music volume is set to 0 as soon as the view is created.
        model.setMusicVolume(0f)

        ViewUtils.setOnClickListener(titleView, View.OnClickListener {
            replaceMusicToolbarApi.onConfirmClick()
        })

        // Multi-edit mode does not relayout on preview layout changes.
        if (!PublishEditUtils.isMultiEditMode(model)) {
            editPreviewApi.getLayoutChanged().observe(this, Observer { updateLayoutMargins() })
        }

        editPreviewApi.getShowSettingEvent().observe(this, Observer { updateBannerVisibility() })

        // A cached width gives an initial top margin right away, before the title bar reports a
        // height.
        val margin = ImageSizeHelper.cachedWidth
        if (margin != null) applyTopMargin(margin)

        // The title bar height is observed twice: here it sets the container's top margin, and
        // below it triggers a full toolbar relayout.
        titlebarApi?.observeHeight(this) { applyTopMargin(it) }

        // These state observers fire only while the fragment is at least STARTED.
        observeState(stateHolder, { it.active }, Lifecycle.State.STARTED) { updateBannerVisibility() }
        observeState(stateHolder, { it.musicSelected }, Lifecycle.State.STARTED) { updateButtonVariant() }
        observeState(stateHolder, { it.musicChanged }, Lifecycle.State.STARTED) { updateButtonVariant() }
        observeState(stateHolder, { it.bannerVisible }, Lifecycle.State.STARTED) { updateBannerVisibility() }

        AppSession.getInstance().audioCopyright = AudioCopyrightHelper.createInfo(model, false, false)

        val api = editPreviewApi
        // The save-finished event is observed only when the preview API is a VideoPublishEditView.
        if (api is VideoPublishEditView) {
            api.getSaveFinishedEvent()?.observe(this, Observer { openTargetActivity() })
        }

        titlebarApi?.observeHeight(this) { updateLayoutMargins() }
    }

    private fun updateLayoutMargins() {
        val layoutParams = toolbarView.layoutParams as ViewGroup.MarginLayoutParams
        val config = chooseMusicConfig
        // A ChooseMusicConfig overrides the toolbar's top margin. Without one, the margin is left
        // unchanged.
        if (config != null) {
            RtlUtils.setMargins(toolbarView, null, config.topMargin, null, null, false)
        }

        ViewUtils.setLayoutParams(toolbarView, layoutParams)
        // The top inset is based on 14dp and the root view's top margin, which is 0 when the root
        // has no margin params.
        FeatureFlags.adjustTopInset(toolbarView, DimensionUtils.toPx(DpConverter.dp(14)), mView.layoutParams.let {
            (it as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        }, true)

        if (FeatureFlags.isEnabled()) {
            val cornerLayout: View? = findViewById(R.id.lq7)
            if (cornerLayout != null) {
                val cornerParams = cornerLayout.layoutParams as ViewGroup.MarginLayoutParams
                val spacer = AnalyticsHolder.surfaceAdaptPlanner
                // The corner bottom margin uses the planner's bottom tab height and falls back to
                // 11dp when there is no planner.
                cornerParams.bottomMargin = spacer?.getBottomTabHeight() ?: DimensionUtils.toPx(DpConverter.dp(11))
                ViewUtils.setLayoutParams(cornerLayout, cornerParams)
            }
        }
    }

    private fun updateButtonVariant() {
        val config = stateHolder.currentState
        // Either flag gives variant 0. Neither gives variant 2 with gray text.
        if (config.musicSelected || config.musicChanged) {
            titleView.setButtonVariant(0)
        } else {
            // Secondary variant with gray text
            titleView.setButtonVariant(2)
            titleView.setTextColor(-7829368)
        }
    }

    private fun updateBannerVisibility() {
        val shouldShow = stateHolder.currentState.bannerVisible
        // A missing event counts as hidden. For example, bannerVisible true with an event whose
        // show is false still hides the container.
        val visible = editPreviewApi.getShowSettingEvent().getValue()?.show ?: false
        if (shouldShow && visible) {
            ViewVisibility.show(container)
        } else {
            ViewVisibility.hide(container)
        }
    }

    private fun applyTopMargin(margin: Int) {
        // Nothing happens before the container exists, without layout params, or with params that
        // are not MarginLayoutParams.
        val view = container ?: return
        val layoutParams = view.layoutParams ?: return
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = margin

            ViewUtils.applyLayoutParams(layoutParams, view)
            // Only when the feature flag is on and the preview API is not ComponentApiA is the top
            // padding cleared and replaced by a 12dp-based inset.
            if (FeatureFlags.isEnabled() && editPreviewApi !is ComponentApiA) {
                view.setPadding(view.paddingLeft, 0, view.paddingRight, view.paddingBottom)
                FeatureFlags.adjustTopInset(view, DimensionUtils.toPx(DpConverter.dp(12)), 0, true)
            }
        }
    }

    fun openTargetActivity() {
        ServiceManager.get().getService(IAVServiceProxy::class.java).getApplicationService()
        val targetClass = ReplaceMusicHandler.getTargetActivityClass()
        // With CLEAR_TOP and SINGLE_TOP, an instance of the target already in the task is kept and
        // receives the intent, and the activities above it are removed.
        val intent = Intent(mActivity, targetClass).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        val activity = requireActivity()
        // The router monitor and the intent hook run before the launch, which goes through
        // ApiCallHooks with a CallCert.
        RouterPageMonitor.INSTANCE.getDispatcher()
            .dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
        IntentHooks.beforeStart(intent, activity)
        ApiCallHooks.startActivity(activity, intent, CallCert("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0CJgTfHDFqUhVE4CDSGv++9U5S43w7kT9elJq+mmooZQ=", null))
    }
}
