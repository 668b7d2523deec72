package app.ui

import listeners.ClickLambda

import android.animation.Animator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.AutoCutCategory
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS565S0100000_3
import kotlin.jvm.internal.AwS569S0100000_7

import analytics.AnalyticsHolder

class AutoCutPanelFragment : BaseFragment<EditAutoCutStates, EditAutoCutActions>(), SaveLocalListener {
    var headerLayout: LinearLayout? = null
    var titleView: View? = null
    var bottomBar: View? = null
    var saveHintView: View? = null
    var saveHintDetail: View? = null
    var videoLayoutHost: View? = null
    var pauseIconView: ImageView? = null
    var guideView: View? = null
    var tipView: View? = null
    var tipTextView: TuxTextView? = null
    var autoCutNoticeIcon: TuxIconView? = null
    var popupIcon: TuxIconView? = null
    var popupCloseIcon: TuxIconView? = null
    var categoryRecyclerView: RecyclerView? = null
    var avatarContainer: View? = null
    var avatarView: AvatarImageView? = null
    var ringIndicator: RingProgressView? = null
    var panelContainer: LinearLayout? = null
    var groupContainer: ViewGroup? = null
    var saveHintRow: View? = null
    var saveOverlay: FrameLayout? = null
    var saveIcon: TuxIconView? = null
    var saveProgressView: ProgressRingView? = null
    var saveProgressText: TuxTextView? = null
    var saveAnimator: Animator? = null
    var autoCutTabView: AutoCutTabView? = null
    var tabContainer: View? = null
    var tabIndicator: View? = null
    var autoCutSwitchIcon: TuxIconView? = null
    var selectedCategory: AutoCutCategory? = null
    lateinit var themeAdapter: AutoCutThemeAdapter
    val editModelLazy = lazy(AwS534S0100000_7(this, 104))
    val themeCallbackLazy = lazy(AwS534S0100000_7(this, 106))
    val autoPickEnabledLazy = lazy(AwS534S0100000_7(this, 103))
    val previewEnabledLazy = lazy(AwS534S0100000_7(this, 105))
    val overlayLazy = lazy(AwS534S0100000_7(this, 107))
    val saveStateLazy = lazy(LazyThreadSafetyMode.NONE, AFwS177S0000000_3.`get$arr$`(187))
    var pendingScrollIndex = -1
    val themesByCategory = LinkedHashMap<AutoCutCategory, List<AutoCutThemeData>>()
    val postTemplateShotLazy = lazy(AFwS181S0000000_7.`get$arr$`(83))
    val abnormalDetector = lazy(AwS534S0100000_7(this, 102))
    val photoAutoCutThemeLazy = lazy(AFwS181S0000000_7.`get$arr$`(84))
    val slideshowThemeLazy = lazy(AFwS181S0000000_7.`get$arr$`(85))

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun roundBackground(view: View?) {
            val bg = view?.background
            if (bg is GradientDrawable) {
                (bg as? GradientDrawable)?.cornerRadius = DpConverter.toPx(200).toFloat()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        titleView = requireViewById(R.id.i9n)
        headerLayout = requireViewById(R.id.c3w)
        tipView = requireViewById(R.id.r1o)

        if (AutoCutSwitchHelper.shouldShowSwitchPop(currentEditModel())) {
            headerLayout!!.setBackgroundResource(R.drawable.bnw)
        }

        if (!isAutoPickEnabled() && !stateHolder().state.bottomCancelSaveBtnVisible) {
            val stub = requireViewById<ViewStub>(R.id.xk2)
            val layout = stub.inflate()

            saveHintView = layout.findViewById(R.id.d0_)
            saveHintDetail = layout.findViewById(R.id.t_x)
        }

        if (isAutoPickEnabled() && !AutoCutSwitchHelper.isSwitchPopShown()) {
            val stub = requireViewById<ViewStub>(R.id.r3a)
            val inflated = stub.inflate()
            guideView = inflated
            if (inflated != null) {
                ViewUtils.setClickListener(ClickLambda(this, 28), inflated)
            }
        } else if (!isAutoPickEnabled()) {
            val stub = requireViewById<ViewStub>(R.id.video_with_pause_layout_view_stub)
            val layout = stub.inflate()
            videoLayoutHost = layout.findViewById(R.id.video_layout)
            pauseIconView = layout.findViewById(R.id.la3)
        }

        if (isAutoPickEnabled()) {
            val stub = requireViewById<ViewStub>(R.id.qss)
            val inflated = stub.inflate()
            if (inflated != null) {
                val icon = inflated.findViewById<TuxIconView>(R.id.h1b)
                popupIcon = icon
                val closeIcon = inflated.findViewById<TuxIconView>(R.id.olv)
                popupCloseIcon = closeIcon
            }

            popupIcon?.let { ViewUtils.setIconClickListener(it, ClickLambda(this, 31)) }

            if (!isPreviewEnabled()) {
                if (resolvePopupPosition(null) == PopupPosition.LEFT_TOP_CORNER) {
                    popupCloseIcon?.let { ViewUtils.setIconVisibility(it, 0) }
                }
                popupCloseIcon?.let { ViewUtils.setIconClickListener(it, ClickLambda(this, 33)) }
            }
        } else if (AutoCutChecker.isPhotoAutoCutAllowed(currentEditModel()) && PhotoAutoCutSwitchPop.isPhotoAutoCutSwitchPopEnabled()) {
            val stub = requireViewById<ViewStub>(R.id.psj)
            val inflated = stub.inflate()
            if (inflated != null) {
                popupCloseIcon = inflated.findViewById(R.id.oqs)
            }
            popupCloseIcon?.let { ViewUtils.setIconVisibility(it, 0) }
            popupCloseIcon?.let { ViewUtils.setIconClickListener(it, ClickLambda(this, 34)) }
        } else {
            val stub = requireViewById<ViewStub>(R.id.iw8)
            val layout = stub?.inflate()
            tipTextView = if (layout != null) layout.findViewById<TuxTextView>(R.id.iw9) else null
            autoCutNoticeIcon = if (layout != null) layout.findViewById<TuxIconView>(R.id.oqs) else null
        }

        val tabStub = requireViewById<ViewStub>(R.id.bj5)
        val tabLayout = tabStub.inflate()
        autoCutTabView = tabLayout.findViewById(R.id.wtu)
        tabContainer = tabLayout.findViewById(R.id.d81)
        tabIndicator = tabLayout.findViewById(R.id.or0)
        autoCutSwitchIcon = tabLayout.findViewById(R.id.d7y)

        autoCutSwitchIcon?.let { ViewUtils.setIconClickListener(it, ClickLambda(this, 29)) }

        if (resolvePopupPosition(null) == PopupPosition.LEFT_IN_BAR) {
            tabContainer?.let { ViewUtils.setVisibilityOf(0, it) }
            tabIndicator?.let { ViewUtils.setVisibilityOf(0, it) }
            autoCutSwitchIcon?.let { ViewUtils.setIconVisibility(it, 0) }
            autoCutTabView?.let {
                val templateTabLayout = it.templateTabLayout
                templateTabLayout.shouldInvalidate = false
                templateTabLayout.contentView.invalidate()
            }
        }

        if (isAutoPickEnabled()) {
            val tabLayoutView = autoCutTabView
            if (tabLayoutView != null) {
                val layoutParams = tabLayoutView.layoutParams as FrameLayout.LayoutParams
                layoutParams.topMargin = 0
                ViewHelper.hideIfEmpty(tabLayoutView)
                tabLayoutView.layoutParams = layoutParams
            }
        }

        val avatarStub = requireViewById<ViewStub>(R.id.c1o)
        val avatarLayout = avatarStub.inflate()
        avatarContainer = avatarLayout.findViewById(R.id.onh)
        avatarView = avatarLayout.findViewById(R.id.ktl)
        ringIndicator = avatarLayout.findViewById(R.id.b9v)
        panelContainer = avatarLayout.findViewById(R.id.c1d)
        saveHintRow = avatarLayout.findViewById(R.id.ryk)

        if (ExperimentHelper.isEnabled()) {
            val statusText = avatarLayout.findViewById<TextView>(R.id.zbm)
            statusText.text = getString(R.string.t5f)
        }

        if (stateHolder().state.bottomCancelSaveBtnVisible) {
            groupContainer = mView.findViewById(R.id.c1p)
            ViewVisibility.hideView(groupContainer)
            saveHintView = mView.findViewById(R.id.jyg)
            saveHintDetail = mView.findViewById(R.id.jyh)
        } else if (isAutoPickEnabled()) {
            val container = panelContainer
            if (container != null) {
                val ctx = container.context
                if (ctx != null) {
                    val colorId = ThemeAttrResolver.resolveAttr(R.attr.a0l, ctx)
                    if (colorId != null) {
                        panelContainer?.setBackgroundColor(colorId)
                    }
                }
            }
        }

        val editModel = currentEditModel()
        if (editModel != null && PublishEditHelper.canSaveLocalBottom(editModel)) {
            if (SettingsManager.getPrimaryProvider().getIntConfig(31744, 0, "edit_save_local_entrance_bottom_in_autocut", true) == 1) {
                PaddingUtils.updatePadding(headerLayout!!, null, 0, null, null, 29)
                (saveHintRow?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = DimensionUtils.toPixel(DpConverter.toPx(8))
                (avatarContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = DimensionUtils.toPixel(DpConverter.toPx(8))

                saveOverlay = requireViewById(R.id.ta7)
                saveIcon = requireViewById(R.id.tab)
                saveProgressView = requireViewById(R.id.tad)
                saveProgressText = requireViewById(R.id.tae)
                saveOverlay?.let { ViewUtils.setFrameVisibility(0, it) }
                saveProgressView?.init()

                if (PublishEditHelper.isAutoCutEligible(editModel) && !PublishEditUtils.isPreviewLongerThan(editModel, HighLightConfig.MIN_PREVIEW_LENGTH)) {
                    saveIcon?.setIconRes(R.raw.icon_arrow_turn_up_right_fill)
                    saveOverlay?.let { ViewUtils.setFrameClickListener(it, ClickLambda(this, 30)) }
                } else {
                    saveOverlay?.let { ViewUtils.setFrameClickListener(it, ClickLambda(this, 32)) }
                }

                CoroutineLaunchers.launch(lifecycleScope, null, null, EditAutoCutSaveLocalCollector(this, null), 3)
                ServiceLocator.get().getPublishService().registerSaveListener(this)
            }
        }

        bottomBar = requireViewById(R.id.b5n)
        ringIndicator?.setRingWidth(DpConverter.toPx(1.5))

        val categoryStub = requireViewById<ViewStub>(R.id.wsu)
        val categoryLayout = categoryStub.inflate()
        categoryRecyclerView = categoryLayout.findViewById(R.id.x3e)

        val onGuidesHandler = AwS569S0100000_7(this, 133)
        val onSlidesHandler = AutoCutSlideCallback(this, 0)
        themeAdapter = AutoCutThemeAdapter(onGuidesHandler, onSlidesHandler)
        themeAdapter.autoPickEnabled = isAutoPickEnabled()
        themeAdapter.autoPickAvailable = AutoCutChecker.isPhotoAutoCutAllowed(currentEditModel()) && PhotoAutoCutSwitchPop.isPhotoAutoCutSwitchPopEnabled()
        themeAdapter.onThemeSelected = AwS569S0100000_7(this, 130)
        categoryRecyclerView?.setAdapter(themeAdapter)

        val layoutManager = LinearLayoutManager(requireSceneContext())
        layoutManager.orientation = 0
        categoryRecyclerView?.setLayoutManager(layoutManager)
        categoryRecyclerView?.addOnScrollListener(AutoCutScrollListener(this, layoutManager, 1))

        autoCutTabView?.bind(categoryRecyclerView, currentEditModel(), this@AutoCutPanelFragment, themeCallbackLazy.value as AutoCutTabCallback)

        if (stateHolder().state.draftHasCategory && !stateHolder().state.bottomCancelSaveBtnVisible) {
            ViewVisibility.hideView(panelContainer)
            val user = ServiceLocator.get().getAccountService().getCurrentUser()
            if (user != null) {
                val avatar = user.avatarThumb
                if (avatar != null) {
                    ImageLoader.load(avatarView, avatar, -1, -1)
                }
            }

            ringIndicator?.setRingWidth(DpConverter.toPx(2.5))
            avatarView?.let { view ->
                val params = view.layoutParams as FrameLayout.LayoutParams
                params.width = DimensionUtils.toPixel(DpConverter.toPx(24))
                params.height = DimensionUtils.toPixel(DpConverter.toPx(24))
                ViewUtils.setLayoutParamsCompat(view, params)
            }
            ringIndicator?.let { view ->
                val params = view.layoutParams as FrameLayout.LayoutParams
                params.width = DimensionUtils.toPixel(DpConverter.toPx(33))
                params.height = DimensionUtils.toPixel(DpConverter.toPx(33))
                ViewUtils.setLayoutParamsCompat(view, params)
            }
            ringIndicator?.requestLayout()

            if (FeatureFlags.isEnabled()) {
                panelContainer?.let { container ->
                    val monitorState = AnalyticsHolder.instance
                    val height =
                        if (monitorState != null) monitorState.getTabHeight()
                        else DimensionUtils.toPixel(DpConverter.toPx(11))
                    container.setPadding(
                        container.paddingLeft,
                        container.paddingTop,
                        container.paddingRight,
                        height
                    )
                }
            }

            headerLayout!!.let { view ->
                val params = view.layoutParams as LinearLayout.LayoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewUtils.setLayoutParamsCompat(view, params)
            }

            headerLayout!!.let { layout ->
                layout.setPadding(
                    layout.paddingLeft, layout.paddingTop, layout.paddingRight,
                    0
                )
            }
        }

        BaseFragment.bindState(this, stateHolder(), SaveBtnVisibleGetter.INSTANCE, AwS569S0100000_7(this, 172))
        BaseFragment.bindState(this, stateHolder(), CancelBtnVisibleGetter.INSTANCE, AwS569S0100000_7(this, 188))
        observeState(stateHolder(), ViewFullBgVisibilityGetter.INSTANCE, Lifecycle.State.STARTED, AwS565S0100000_3(this, 230))
        observeState(stateHolder(), ShowOrHideAnimGetter.INSTANCE, Lifecycle.State.STARTED, AwS569S0100000_7(this, 126))
        observeState(stateHolder(), ThemeListGetter.INSTANCE, Lifecycle.State.STARTED, ThemeListObserver(this))
        BaseFragment.bindState(this, stateHolder(), SelectThemeIndexGetter.INSTANCE, AwS569S0100000_7(this, 179))
        observeState(stateHolder(), SelectPhotoModeNoneGetter.INSTANCE, Lifecycle.State.STARTED, AwS569S0100000_7(this, 184))
        observeState(stateHolder(), SelectPhotoModeSlideShowGetter.INSTANCE, Lifecycle.State.STARTED, AwS569S0100000_7(this, 187))
        observeState(stateHolder(), SelectNoneGetter.INSTANCE, Lifecycle.State.STARTED, AwS569S0100000_7(this, 190))
        observeState(stateHolder(), SelectThemeFocusedGetter.INSTANCE, Lifecycle.State.STARTED, AwS569S0100000_7(this, 125))
        BaseFragment.bindState(this, stateHolder(), CenterThemeIndexGetter.INSTANCE, AwS569S0100000_7(this, 129))
        BaseFragment.bindState(this, stateHolder(), ShowOrHidePlayIconGetter.INSTANCE, AwS569S0100000_7(this, 132))
        observeState(stateHolder(), GuidanceTextGetter.INSTANCE, Lifecycle.State.STARTED, AwS569S0100000_7(this, 134))
        BaseFragment.bindState(this, stateHolder(), GuidanceBtnVisibleGetter.INSTANCE, AwS569S0100000_7(this, 170))
        BaseFragment.bindState(this, stateHolder(), NoneBtnVisibleGetter.INSTANCE, AwS569S0100000_7(this, 173))
        BaseFragment.bindState(this, stateHolder(), NoneBtnEnableGetter.INSTANCE, AwS569S0100000_7(this, 176))
        observeState(stateHolder(), PhotoModeSlideshowThemeDataGetter.INSTANCE, Lifecycle.State.STARTED, AwS569S0100000_7(this, 178))
        observeState(stateHolder(), TemplateLoadingStatesGetter.INSTANCE, Lifecycle.State.STARTED, AwS569S0100000_7(this, 181))
        observeState(stateHolder(), TemplateListLoadFailedGetter.INSTANCE, Lifecycle.State.STARTED, AwS569S0100000_7(this, 185))

        saveHintView?.let { ViewUtils.setClickListener(SaveHintClickListener(this, 0, 42), it) }

        saveHintDetail?.let { ViewUtils.setClickListener(SaveHintClickListener(this, 1, 42), it) }

        videoLayoutHost?.let { ViewUtils.setClickListener(ClickLambda(this, 35), it) }

        autoCutNoticeIcon?.let { ViewUtils.setIconClickListener(it, ClickLambda(this, 36)) }

        avatarContainer?.let { ViewUtils.setClickListener(PanelClickListener(this, 1), it) }

        saveHintRow?.let { ViewUtils.setClickListener(PanelClickListener(this, 2), it) }

        roundBackground(saveHintView)
        roundBackground(saveHintDetail)
        roundBackground(saveHintRow)
        roundBackground(avatarContainer)
    }

    fun isAutoPickEnabled(): Boolean {
        return autoPickEnabledLazy.value as Boolean
    }

    fun currentEditModel(): VideoPublishEditModel? {
        return editModelLazy.value as VideoPublishEditModel?
    }

    fun isPreviewEnabled(): Boolean {
        return previewEnabledLazy.value as Boolean
    }

    fun isPhotoAutoCutAllowed(): Boolean {
        return AutoCutChecker.isPhotoAutoCutAllowed(currentEditModel())
    }

    fun resolvePopupPosition(inBar: Boolean?): PopupPosition? {
        if (!isAutoPickEnabled()) {
            return null
        }
        // Before the switch has been used, the position comes from the remote config.
        if (!AutoCutSwitchConfig.isEnabled() && !stateHolder().state.autoCutSwitched) {
            if (SettingsManager.getPrimaryProvider().getIntConfig(31744, 0, "studio_autocut_switch_pop_none_pos", true) == 1) {
                return PopupPosition.FIRST_IN_TEMPLATE_LIST
            }
            return PopupPosition.LEFT_TOP_CORNER
        }
        if (inBar == true) {
            return PopupPosition.LEFT_IN_BAR
        }
        if (inBar == false) {
            return PopupPosition.LEFT_TOP_CORNER
        }
        return null
    }

    fun showLoadingHint() {
        tipTextView?.let { ViewUtils.setTextViewVisibility(it, 0) }
        ViewVisibility.hideView(overlayLazy.value as View)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils.inflateLayout(inflater, R.layout.t4, container, false) as ViewGroup
    }

    fun prependSpecialItems(theme: List<AutoCutThemeData>): List<AutoCutThemeData> {
        val result = ArrayList<AutoCutThemeData>()
        if (AutoCutChecker.hasPhotoAutoCut(currentEditModel())) {
            result.add(photoAutoCutThemeLazy.value as AutoCutThemeData)
        }
        if (AutoCutChecker.hasSlideshowAutoCut(currentEditModel())) {
            result.add(slideshowThemeLazy.value as AutoCutThemeData)
        }
        result.addAll(theme)
        return result
    }

    fun countSpecialItems(): Int {
        var count = 0
        if (AutoCutChecker.hasPhotoAutoCut(currentEditModel())) {
            count++
        }
        if (AutoCutChecker.hasSlideshowAutoCut(currentEditModel())) {
            count++
        }
        return count
    }

    fun findCategoryAt(position: Int): Pair<AutoCutCategory?, Int> {
        var remaining = position
        val entries = themesByCategory.entries.iterator()
        while (entries.hasNext()) {
            val entry = entries.next()
            val category = entry.key
            val themes = entry.value
            if (remaining < themes.size) {
                return category to remaining
            }
            remaining -= themes.size
        }
        return null to position
    }

    fun globalPositionOf(category: AutoCutCategory?, offset: Int): Int {
        if (themesByCategory.isEmpty() || category == null) {
            return offset
        }

        var cumulative = 0
        val index = offset
        val entries = themesByCategory.entries.iterator()
        while (entries.hasNext()) {
            val entry = entries.next()
            val entryCategory = entry.key
            val themes = entry.value
            if (entryCategory == category) {
                return index + cumulative
            }
            cumulative += themes.size
        }
        // Category not present: the total item count is returned.
        return cumulative
    }

    fun selectAutoPickTemplate(theme: List<AutoCutThemeData>) {
        val publishModel = currentEditModel() ?: return
        if (!MixEditingConditions.isAutoPickMode(publishModel)) {
            return
        }

        val clusterId = publishModel.creativeModel.autoPickModel.clusterId
        if (clusterId == null || clusterId.length == 0) {
            return
        }

        var index = 0
        val entries = theme.iterator()
        while (entries.hasNext()) {
            val entry = entries.next()
            if (entry.templateId != clusterId) {
                index++
            } else {
                if (index >= 0) {
                    themeAdapter.setSelectedPosition(index)
                    ToolsLog.info(
                        LogTags.EDIT_AUTOCUT,
                        "EditAutoCutScene: AutoPick template selected at position $index"
                    )
                }
                break
            }
        }
    }

    override fun onStatusChanged(progress: Int?, message: String?) {
        (saveStateLazy.value as EditAutoCutSaveLocalSceneState).setValue(EditAutoCutSaveState.SAVING)
        saveProgressText?.text = "${progress ?: 0}%"
        saveProgressView?.setProgress(progress ?: 0)
    }

    override fun onError(message: String?) {
        (saveStateLazy.value as EditAutoCutSaveLocalSceneState).setValue(EditAutoCutSaveState.SAVING)
        saveProgressText?.text = "0%"
        saveProgressView?.setProgress(0)
    }

    override fun onProgressUpdate(progress: Int, extra: String?) {
        (saveStateLazy.value as EditAutoCutSaveLocalSceneState).setValue(EditAutoCutSaveState.SAVING)
        saveProgressText?.text = "$progress%"
        saveProgressView?.setProgress(progress)
    }

    override fun onFinished(message: String?) {
        (saveStateLazy.value as EditAutoCutSaveLocalSceneState).setValue(EditAutoCutSaveState.IDLE)
        saveProgressText?.text = "100%"
        saveProgressView?.setProgress(100)
    }

    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            saveIcon?.let { ViewUtils.setIconVisibility(it, View.GONE) }
            if (saveProgressView != null) {
                val old = saveProgressView!!.visibility
                saveProgressView!!.visibility = View.VISIBLE
                AnimationEndListener.onVisibilityChanged(old, View.VISIBLE, saveProgressView)
            }
            saveProgressText?.let { ViewUtils.setTextViewVisibility(it, View.VISIBLE) }
        } else {
            saveIcon?.let { ViewUtils.setIconVisibility(it, View.VISIBLE) }
            if (saveProgressView != null) {
                val old = saveProgressView!!.visibility
                saveProgressView!!.visibility = View.GONE
                AnimationEndListener.onVisibilityChanged(old, View.GONE, saveProgressView)
            }
            saveProgressText?.let { ViewUtils.setTextViewVisibility(it, View.GONE) }
        }
    }
}
