/*
 * Drives one toolbar item for an AI live-photo feature: a one-time promotional banner, the toolbar
 * icon and text label, and a circular progress bar with a remaining-time popup while generation
 * runs. onBind finds the plugin stub and, at most once per page-data cache, inflates the banner
 * and increments persisted show counters. bindConfig, for config type 1800 only, inflates the
 * plugin views, attaches the popup, registers state observers and applies the initial state.
 * bannerView, currentState and showProgress are shared by switchState, updateToolbarIcon,
 * setBannerVisible and hideAiLiveBanner. A non-null bannerView means the banner is on screen,
 * which changes the icon, hides the label and swallows clicks.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.event.ToolbarItemConfig
import app.listener.AiLiveTouchListener
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentService
import com.ss.android.ugc.tiktok.lite.R

class AiLiveBannerPresenter(
    owner: LifecycleOwner,
    override val diContainer: DiContainer,
) : ToolbarItemHolder(owner, null, AiLiveToolbarItemStore { diContainer }), DiContainerOwner {

    // Captured in onBind. A ViewStub leaves its parent once inflated, so bindConfig's parent check
    // inflates the plugin only on the first bind.
    private var viewStub: ViewStub? = null
    private var progressLayout: FrameLayout? = null
    private var progressBar: CircularProgressView? = null
    private var timeRemainView: TimeRemainView? = null
    private var bannerView: View? = null
    // Nulled in bindConfig when the master switch is off, which turns every later setBannerVisible
    // call into a no-op.
    private var tooliIconTextView: View? = null
    // Last state applied by switchState. It is null until the first call, and a repeated state
    // returns early.
    private var currentState: AiLivePhotoState? = null
    // Whether the remaining-time popup may open. It is cleared by the popup's dismiss callback and
    // whenever switchState leaves PROGRESS.
    private var showProgress: Boolean = false

    private val editToolbarApi: EditToolbarApi by DiProvider.get(diContainer, EditToolbarApi::class.java, null)
    val model: VideoPublishEditModel by DiProvider.get(diContainer, VideoPublishEditModel::class.java, null)
    private val aILivePhotoApi by DiProvider.getLazy(diContainer, AILivePhotoApi::class.java, null)
    private val activity: FragmentActivity by DiProvider.get(diContainer, FragmentActivity::class.java, null)
    // Lazy, so the helper runs at most once, on the first non-dispatched entry into PROGRESS.
    private val shouldDelayController: Lazy<Boolean> = lazy { AiLivePhotoHelper.shouldDelayProgressPopup() }

    override fun bindConfig(data: ToolbarItemConfig) {
        super.bindConfig(data)
        // Other config types get only the base binding.
        if (data.typeInfo.type == 1800) {
            if (viewStub?.parent is ViewGroup) {
                viewStub?.inflate()
                progressLayout = itemView?.findViewById(R.id.agj)
                tooliIconTextView = itemView?.findViewById(R.id.agc)

                //总开关没开，强制toolIconTextView隐藏
                if (!AiLivePhotoHelper.isAiLiveBannerEnabled()) {
                    setBannerVisible(false)
                    tooliIconTextView = null
                }

                progressBar = itemView?.findViewById(R.id.rk3)
                // The popup is created once and added at index 0 of the root, behind its other
                // children, only while it has no parent. This keeps rebinding from adding it
                // twice. The touch listener is installed in the same step.
                if (timeRemainView == null) {
                    timeRemainView = TimeRemainView(imageView, progressLayout, imageView.context)
                }
                if (timeRemainView == null || timeRemainView!!.parent == null) {
                    (rootView as? ViewGroup)?.addView(timeRemainView, 0)
                    rootView.setOnTouchListener(AiLiveTouchListener(this))
                }
            }

            // Seeded here because switchState called with fromDispatch true skips the reset that
            // consults shouldDelayController. That leaves this value to decide whether the popup
            // opens.
            showProgress = data.background == AiLivePhotoState.PROGRESS
            updateProgress(data.decoration)
            // fromDispatch true makes the popup take its time and text from decoration rather than
            // from the title bar.
            switchState(data.background, data.decoration, true)

            observeState(ItemUiStyleProperty, Lifecycle.State.CREATED) {
                updateToolbarIcon()
            }
            observeState(ItemProgressModelProperty, Lifecycle.State.CREATED) {
                updateProgress(it)
            }
            observeState(ItemEnableProgressBarProperty, Lifecycle.State.CREATED) {
                itemView?.isVisible = it
            }
            // Toggles the label only while the master switch is on, but always toggles the whole
            // item.
            observeState(ItemPromoteViewStateProperty, Lifecycle.State.CREATED) {
                if (AiLivePhotoHelper.isAiLiveBannerEnabled()) {
                    setBannerVisible(it)
                }
                itemView?.isVisible = it
            }
            // Forces PROGRESS with fromDispatch false, so the delay setting is consulted and the
            // popup text comes from the title bar status. It does nothing if the state is already
            // PROGRESS.
            observeState(ItemShowProgressBarEventProperty, Lifecycle.State.CREATED) {
                switchState(AiLivePhotoState.PROGRESS, null, false)
            }
            // Drops the banner for good by nulling bannerView, then refreshes the icon.
            observeState(ItemOnEnterEntranceProperty, Lifecycle.State.CREATED) {
                hideAiLiveBanner()
                updateToolbarIcon()
            }
            observeState(EnableProperty, Lifecycle.State.CREATED) {
                itemView?.isVisible = it
            }

            if (AiLivePhotoHelper.shouldShowQuotaHint(model)) {
                hideAiLiveBanner()
            }
            if (!PublishEditHelper.isAiLiveEligible(model) &&
                !PublishEditHelper.isAiLiveVideoToImage(model)) {
                AiLivePhotoEventReporter.reportEntranceShow(model)
            }

            // A generation still flagged as running at bind time is reported as a failed finish.
            // Its task is cancelled only when a taskId exists and getService returns a service.
            if (model.aILivePhotoModel.isGenerating) {
                AiLivePhotoEventReporter.reportGenerateFinish(
                    model,
                    isSuccess = false
                )
                val taskId = model.aILivePhotoModel.taskId
                if (taskId != null) {
                    AlbumAiContentService.getService()?.cancelTask(taskId, null)
                }
            }
        }
    }

    // requireNotNull throws if containerLayout is null. progressLayout stays null until bindConfig
    // inflates the plugin.
    override fun getItemState(): ToolbarViews {
        return ToolbarViews(
            rootView,
            imageView,
            requireNotNull(containerLayout),
            iconView,
            titleView,
            progressLayout
        )
    }

    override fun recycle() {
        super.recycle()
        // Stops the progress and popup animations after the base cleanup.
        progressBar?.clearAnimation()
        timeRemainView?.clearAnimation()
    }

    override fun onBind(root: View) {
        super.onBind(root)
        val plugin = root.findViewById<ViewStub>(R.id.view_stub_ai_live_plugin)
        this.viewStub = plugin
        // bannerView ends up as the inflated banner or null. It is null if this page already
        // checked, if the helper declines, if the banner is suppressed, or if the shoot entrance
        // is on with shootGuideType 1.
        bannerView = when {
            model.aILivePhotoModel.pageDataCache.hasCheckShowBanner -> {
                null
            }
            else -> {
                // The flag is set before the eligibility checks, so a later onBind with the same
                // cache never re-evaluates, even when this check yields no banner.
                model.aILivePhotoModel.updatePageDataCache { it.hasCheckShowBanner = true }

                if (!AiLivePhotoHelper.shouldShowBanner(model)) {
                    null
                } else {
                    val editModel = model
                    // 入口检查前先取出宿主 activity 依赖
                    activity
                    if (EditEntranceChecks.isBannerSuppressed(editModel) ||
                        (StudioAiAliveShootEntrance.isEnabled() && model.aILivePhotoModel.shootGuideType == 1)
                    ) {
                        null
                    } else {
                        // 记录横幅展示次数与时间
                        when {
                            StudioAiAliveHelper.isAiAliveNewAlgoEnabled() -> {
                                if (AiLiveEntryChecks.isStoryEdit(model)) {
                                    val keva = AILivePhotoStore.keva
                                    keva.storeInt(
                                        "STORY_EDIT_BANNER_SHOW_TIMES_NEW_MODEL",
                                        keva.getInt("STORY_EDIT_BANNER_SHOW_TIMES_NEW_MODEL", 0) + 1
                                    )
                                } else {
                                    val keva = AILivePhotoStore.keva
                                    keva.storeInt(
                                        "MAIN_EDIT_BANNER_SHOW_TIMES_NEW_MODEL",
                                        keva.getInt("MAIN_EDIT_BANNER_SHOW_TIMES_NEW_MODEL", 0) + 1
                                    )
                                }
                            }
                            AiLiveEntryChecks.isStoryEdit(model) -> {
                                val keva = AILivePhotoStore.keva
                                keva.storeInt(
                                    "STORY_EDIT_BANNER_SHOW_TIMES",
                                    keva.getInt("STORY_EDIT_BANNER_SHOW_TIMES", 0) + 1
                                )
                            }
                            else -> {
                                val keva = AILivePhotoStore.keva
                                keva.storeInt(
                                    "MAIN_EDIT_BANNER_SHOW_TIMES",
                                    keva.getInt("MAIN_EDIT_BANNER_SHOW_TIMES", 0) + 1
                                )
                            }
                        }
                        // Records the time of this showing in milliseconds, once per inflated
                        // banner.
                        AILivePhotoStore.keva.storeLong("BANNER_SHOW_TIME_MS", System.currentTimeMillis())
                        model.aILivePhotoModel.updatePageDataCache { it.hasShowBanner = true }
                        // inflate returns the inflated view, and also passes it through unchanged,
                        // so that view is what gets assigned to bannerView.
                        root.findViewById<ViewStub>(R.id.agd).inflate().also { banner ->
                            val bannerBackground = root.findViewById<View>(R.id.age)
                            bannerBackground.background = RoundRectDrawableBuilder().apply {
                                val resId = R.attr.ys
                                colorAttr = resId
                                cornerRadius = 18.dp.px.toFloat()
                            }.build(banner.context)

                            // With the gate on, the background is fixed at 40dp high and the text
                            // is set to 10sp, weight 400, with zero min height. View agf is
                            // hidden.
                            if (FeatureGate.isEnabled()) {
                                bannerBackground.updateLayoutParams<ViewGroup.LayoutParams> { height = 40.dp.px }

                                root.findViewById<TuxTextView?>(R.id.agh)?.apply {
                                    typeface = TypefaceFactory.createTypeface(
                                        weight = 400,
                                        textSize = 10f,
                                        lineSpacingMultiplier = 1f,
                                    )
                                    setTextSizeSp(10f)
                                    text = StringResolver.resolve(PanelTriesType.EDITING_PAGE_TOOLBAR_NEW_MODEL)
                                    minHeight = 0
                                }

                                root.findViewById<View?>(R.id.agf)?.apply { setVisibility(View.GONE) }
                            }
                        }
                    }
                }
            }
        }
    }

    // Clicks are swallowed while the banner is showing, and also when the shoot entrance is on
    // with shootGuideType 2. Otherwise the base class handles them.
    override fun dispatchClick(viewId: Int) {
        if (bannerView != null) {
            return
        }

        if (StudioAiAliveShootEntrance.isEnabled() && model.aILivePhotoModel.shootGuideType == 2) {
            return
        }

        super.dispatchClick(viewId)
    }

    // ================== 以下是工具方法 ==================

    fun hideAiLiveBanner() {
        // Hides the banner and drops the reference so later updateToolbarIcon calls see no banner.
        // The icon is refreshed here only in DEFAULT; the switchState branches call
        // updateToolbarIcon themselves.
        bannerView?.setVisibility(View.GONE)
        bannerView = null
        if (configInfo.config.background == AiLivePhotoState.DEFAULT) {
            updateToolbarIcon()
        }
    }

    fun setBannerVisible(isVisible: Boolean) {
        // The label appears only in DEFAULT with no banner, while hiding is unconditional. Both do
        // nothing once tooliIconTextView is null.
        if (isVisible) {
            if (configInfo.config.background == AiLivePhotoState.DEFAULT && bannerView == null) {
                tooliIconTextView?.setVisibility(View.VISIBLE)
            }
        } else {
            tooliIconTextView?.setVisibility(View.GONE)
        }
    }

    fun switchState(
        state: AiLivePhotoState?,
        decoration: ProgressInfo?,
        fromDispatch: Boolean
    ) {
        // Also returns early when both are null, so the first call with a null state does nothing.
        if (currentState == state) {
            return
        }
        when (state) {
            AiLivePhotoState.PROGRESS -> {
                hideAiLiveBanner()
                updateToolbarIcon()
                progressBar?.startIndicator()

                // While the popup's scale animation runs, only the state is recorded. Icon, label
                // and popup are left as they are.
                if (timeRemainView?.scaleAnimatorSet?.isRunning == true) {
                    currentState = state
                    return
                }

                animationView.cancelAnimation()
                iconView.setVisible(false)
                setBannerVisible(false)

                // On a fresh, non-dispatched entry, the popup text is cleared and showProgress
                // becomes false whenever the delay helper asks to delay.
                if (currentState != AiLivePhotoState.PROGRESS && !fromDispatch) {
                    timeRemainView?.clearDesc()
                    showProgress = !shouldDelayController.value
                }

                if (showProgress &&
                    (currentState != AiLivePhotoState.PROGRESS || timeRemainView?.isShowing == false)
                ) {
                    val outStatus = editToolbarApi.getTitleBarView()
                    // updateType 2 switches the popup to updating its remaining time. Values come
                    // from decoration when dispatched and from the title bar otherwise, defaulting
                    // to 0 and an empty string. The callback clears showProgress when the popup
                    // closes.
                    if (decoration?.updateType == 2) {
                        timeRemainView?.updateAction = TimeRemainAction.UPDATE_REMAIN_TIME
                    }
                    timeRemainView?.showFor(
                        if (fromDispatch) decoration?.remainTime ?: 0L else outStatus?.remainTime ?: 0L,
                        if (fromDispatch) decoration?.desc ?: "" else outStatus?.description ?: "",
                        { showProgress = false },
                        !fromDispatch,
                    )
                    currentState = state
                    return
                }

                // Reached when no popup opens: the progress layout is reset to full scale and
                // opacity, and the image is moved back to its resting offset.
                progressLayout?.apply {
                    setScaleX(1f)
                    setScaleY(1f)
                    setAlpha(1f)
                }
                imageView.translationY = 0f
            }
            // Stops animations, disallows the popup and dismisses it. The icon is refreshed again
            // from the dismiss callback.
            AiLivePhotoState.DEFAULT -> {
                hideAiLiveBanner()
                updateToolbarIcon()

                timeRemainView?.clearAnimation()
                animationView.cancelAnimation()

                showProgress = false
                timeRemainView?.dismiss({ updateToolbarIcon() })
            }
            else -> {
                updateToolbarIcon()
                timeRemainView?.clearDesc()
                timeRemainView?.clearAnimation()

                showProgress = false
                timeRemainView?.dismiss({ updateToolbarIcon() })
            }
        }
        currentState = state
    }

    //整体判断什么时候显示icon隐藏icon
    fun updateToolbarIcon() {
        // With the master switch off, icon and label are never changed here.
        if (!AiLivePhotoHelper.isAiLiveBannerEnabled()) return

        if (bannerView != null) {
            titleView.text = ""
        } else {
            titleView.setText(R.string.fy)
        }
        // With the banner up, the tinted icon is drawn 2.dp.px smaller than iconPadding, padding
        // grows by 2.dp.px, the title is blank and the label is hidden.
        if (bannerView != null) {
            imageView.setImageDrawable(IconDrawableBuilder().apply {
                val id = R.raw.icon_live_photo_ai
                iconRes = id
                val resId = R.attr.a13
                tintAttr = resId
                width = iconPadding - 2.dp.px
                height = iconPadding - 2.dp.px
            }.build(imageView.context))
            val padding = paddingSmall + 2.dp.px
            imageView.applyPadding(padding, padding, padding, padding)
            setBannerVisible(false)
        } else if (tooliIconTextView != null &&
            !SettingsManager.getPrimaryProvider()
                .getBoolean(31744, "studio_ai_alive_icon_default_white", true, false)
        ) {
            imageView.setImageDrawable(IconDrawableBuilder().apply {
                val id = R.raw.icon_color_live_photo_gradient
                iconRes = id
                width = iconPadding
                height = iconPadding
            }.build(imageView.context))
            imageView.applyPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall)
            setBannerVisible(true)
        } else {
            imageView.setImageDrawable(IconDrawableBuilder().apply {
                val id = R.raw.icon_color_live_photo_ai
                iconRes = id
                width = iconPadding
                height = iconPadding
            }.build(imageView.context))
            imageView.applyPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall)
            setBannerVisible(false)
        }
    }

    fun updateProgress(info: ProgressInfo?) {
        // A null info changes nothing, and a null progress is drawn as 0.
        if (info == null) return
        progressBar?.setProgress(info.progress ?: 0)
        val remainTime = info.remainTime
        // Time and text are pushed only while progress is below or above 100 and remainTime is
        // set. For example, progress 100 with remainTime 5 just clears the text.
        if (info.progress != 100 && remainTime != null) {
            timeRemainView?.updateRemainTime(remainTime)
            timeRemainView?.setDesc(info.desc ?: "")
        } else {
            timeRemainView?.clearDesc()
        }
    }
}
