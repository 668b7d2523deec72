/*
 * Drives a bottom-bar tab that shows server-supplied content: a static icon loaded by URL, an
 * optional Lottie animation, a themed title and a timed promotional bubble. Construction runs
 * refreshTab once and then subscribes to four view model properties, which trigger a bubble, an
 * icon reset or another refresh. refreshTab reads the tab data, reloads the icon only when its URL
 * changes, and either schedules the Lottie animation or falls back to the static icon. The
 * lastIconUrl, lastLottieUrl and lottieIconAdded fields carry state between refreshes, so repeated
 * calls skip work already done.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.touchpoint.api.model.BottomTabBubble
import com.bytedance.touchpoint.api.model.CoinBottomTab
import com.bytedance.touchpoint.core.bottomtabbubble.CoinTabViewModel
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.main.TabChangeManager
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import com.ss.android.ugc.tiktok.lite.R

class CoinBottomTabPresenter(tabItemView: TabItemView5) :
    BaseTabItem(tabItemView),
    AbilityHostAware {

    /**
     * Set once the Lottie view has been created and attached to the tab item, so later
     * showLottieIcon calls reuse that view instead of adding another.
     */
    var lottieIconAdded: Boolean = false
    /**
     * Holds the most recent bubble, and the bubble's click handler dismisses whatever popup this
     * holds at the moment of the click.
     */
    var bubblePopup: AnimatedPopupWindow? = null
    /**
     * Starts as an empty string, so the first non-empty icon URL in the tab data differs from it
     * and triggers a load.
     */
    var lastIconUrl: String? = ""
    /**
     * refreshTab compares this with the tab's Lottie URL, and an equal URL skips scheduling the
     * animation.
     */
    var lastLottieUrl: String? = ""

    private val lottieResourceLoader: LottieResourceLoader by lazy {
        LottieResourceLoader()
    }

    /**
     * Resolved through the view model store and default factory of MainLifecycleOwner rather than
     * through this tab item.
     */
    private val viewModel: CoinTabViewModel by AssemViewModelLazy(
        CoinTabViewModel::class,
        null,
        DefaultViewModelKey(),
        ViewModelStoreOwners.of(MainLifecycleOwner),
        FactoryProducers.of(MainLifecycleOwner as? HasDefaultViewModelProviderFactory),
        { this },
        null,
        null,
        null
    )

    /**
     * refreshTab reads the flag in this repo that decides whether the placeholder gift icon is
     * shown.
     */
    private val bottomTabKeva: Keva by lazy {
        Keva.getRepo("bottom_tab_repo")
    }

    /**
     * Renders from the current data first and then subscribes: a bubble property shows that
     * bubble, a reward property shows the stored bubble by passing null, a pause property hides
     * the Lottie view, and a refresh property renders again.
     */
    init {
        refreshTab()
        selectSubscribe(viewModel, ShowBottomTabBubbleProperty) { bubble ->
            showBubble(bubble)
        }

        selectSubscribe(viewModel, PauseLottieProperty) { _ ->
            resetTabIcon()
        }

        selectSubscribe(viewModel, ShowRewardTabBubbleProperty) { _ ->
            showBubble(null)
        }

        selectSubscribe(viewModel, RefreshTabProperty) { _ ->
            refreshTab()
        }
    }

    override fun updateCount(count: Int, animated: Boolean) {}

    override fun createSelectedIcon(): ImageView? = null

    override fun createUnselectedIcon(): ImageView? = null

    override fun createTabIcon(): ImageView {
        val view = SmartImageView(tabItemView.context)
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        var size = DimenUtils3.dp(DpConverter.dp(36))
        // The base is 36, or 30 when ReverseGateA is on and ReverseGateB is off. Because && binds
        // tighter than ||, useSmallIcon set on its own also gives 30.
        if (ReverseGateA.isEnabled() && !ReverseGateB.isEnabled() || FeatureFlags56.useSmallIcon) {
            size = DimenUtils3.dp(DpConverter.dp(30))
        }
        val params = FrameLayout.LayoutParams(size, size)
        params.gravity = 49
        ViewUtils2.setLayoutParams(view, params)
        return view
    }

    override fun createBackgroundIcon(): ImageView? = null

    /**
     * The title is a single line and starts with the config title. refreshTab later replaces it
     * with the server title when tab data exists.
     */
    override fun createTitleView(): TuxTextView {
        val view = TuxTextView(tabItemView.context)
        view.setTuxFont(getTuxFont(false))
        view.letterSpacing = 0.01f
        val params = FrameLayout.LayoutParams(-1, -2)
        params.gravity = 81
        params.bottomMargin = DimenUtils3.dp(DpConverter.dp(4))
        ViewUtils2.setLayoutParams(view, params)
        view.gravity = 17
        view.setSingleLine(true)
        view.text = tabConfig.title
        return view
    }

    override fun onSelected() {}

    override fun onUnselected() {}

    override fun onReselected() {}

    override fun onRefresh() {}

    /**
     * Renders again only when updateTheme reports a real change, so repeated events carrying the
     * same theme do nothing.
     */
    override fun onThemeChanged(theme: TabTheme) {
        if (updateTheme(SelectState.UNSELECT, theme, false)) {
            refreshTab()
        }
    }

    override fun onDestroy() {}

    /**
     * Stores the new theme and returns true only when it differs from currentTheme. The state and
     * force arguments do not affect the result.
     */
    override fun updateTheme(state: SelectState, theme: TabTheme, force: Boolean): Boolean {
        val oldTheme = currentTheme
        var changed = false
        if (oldTheme == theme) {
            return false
        }
        if (oldTheme != theme) {
            currentTheme = theme
            changed = true
        }
        return changed
    }

    override fun refreshTab() {
        refreshIcons()
        refreshTitle()

        with(tabItemView) {
            val config = tabConfig.tabItemIcons
            // A dark theme picks a dark variant and an incentive tab picks an incentive variant.
            // For example, DARK on an incentive tab uses iconDarkIncentive, while any non-dark
            // theme on a plain tab uses icon.
            val tabIcon =
                when (currentTheme) {
                    TabTheme.DARK -> {
                        if (isIncentiveTab()) config.iconDarkIncentive else config.iconDark
                    }

                    else -> {
                        if (isIncentiveTab()) config.iconIncentive else config.icon
                    }
                }

            // A color attribute that cannot be resolved falls back to 0.
            setTitleTextColor(
                ColorAttrResolver.getColorAttr(
                    tabIcon.titleColor,
                    context
                ) ?: 0
            )
            setTitleTuxFont(getTuxFont(false))
        }

        // Without stored CoinBottomTab data, the tab keeps only the themed base look and nothing
        // below runs.
        val tab = TouchPointDataStore.get(29, CoinBottomTab::class.java) as CoinBottomTab? ?: return
        tabItemView.setTitleText(tab.title?.text ?: "")
        // icon
        tabItemView.tabIcon?.let { tabIcon ->
            if (lastIconUrl != tab.iconURL) {
                // The gift placeholder is shown only while the stored load-success flag is false
                // or absent. The remote image then loads into the same view.
                if (bottomTabKeva.getBoolean("bottom_tab_load_success", false).not()) {
                    tabItemView.setTabIconImageDrawable(createGiftIconDrawable())
                }
                // A show is reported once per distinct icon URL, because this block is skipped
                // while the URL matches lastIconUrl.
                TouchPointShowReporter.reportShow(tab.touchpointId, tab.strategyId)
                lastIconUrl = tab.iconURL
                // The load uses a custom cache choice and a tag for this tab, and its listener
                // receives both this presenter and the tab data.
                val request = ImageLoader.load(lastIconUrl)
                request.targetView = tabIcon
                request.cacheChoice = ImageCacheChoice.CUSTOM
                request.bizTag = "coin_bottom_tab"
                request.display(CoinTabIconDisplayListener(this, tab))
            }
        }

        // lottie
        val lottieUrl = tab.lottieUrl
        // A non-empty URL that differs from lastLottieUrl schedules the animation. An empty or
        // null URL hides any Lottie view and shows the static icon instead, and an unchanged URL
        // does nothing.
        if (!lottieUrl.isNullOrEmpty() && tab.lottieUrl != lastLottieUrl) {
            val lottieDelay = CoinTabSettings.lottieDelay
            // A delay setting of -1 shows the animation at once. Any other value is passed to
            // postDelayed as the wait.
            if (lottieDelay.value == -1) {
                showLottieIcon(tab)
                return
            }
            MainThreadExecutor.postDelayed(lottieDelay.value.toLong(), Runnable {
                showLottieIcon(tab)
            }, false)
        } else if (tab.lottieUrl.isNullOrEmpty()) {
            resetTabIcon()
            return
        }
    }

    /**
     * The view is created hidden with repeatCount 3, and the load listener later receives it.
     */
    fun createLottieIcon(): TabLottieView {
        val lottieView = TabLottieView(tabItemView.context)
        lottieView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        lottieView.repeatCount = 3
        // Uses the same base size rule as createTabIcon. With the 36 base, the view ends up one
        // converted 2 wider and one converted 2 shorter than the static icon.
        var size = DimenUtils3.dp(DpConverter.dp(36))
        if (ReverseGateA.isEnabled() && !ReverseGateB.isEnabled() || FeatureFlags56.useSmallIcon) {
            size = DimenUtils3.dp(DpConverter.dp(30))
        }
        // slightly wider and lower than the static icon
        val params = FrameLayout.LayoutParams(
            DimenUtils3.dp(DpConverter.dp(2)) + size,
            size - DimenUtils3.dp(DpConverter.dp(2))
        )
        params.gravity = 49
        ViewUtils2.setLayoutParams(lottieView, params)
        // Starts GONE, which is the same state that resetTabIcon restores.
        ViewUtils2.setVisibility(View.GONE, lottieView)
        return lottieView
    }

    fun showLottieIcon(tab: CoinBottomTab) {
        System.currentTimeMillis()
        // The Lottie view is attached to the tab item only on the first call, and later calls
        // reuse tabLottieIcon.
        if (!lottieIconAdded) {
            val lottieIcon = createLottieIcon()
            val itemView = tabItemView
            itemView.tabLottieIcon = lottieIcon
            itemView.addView(lottieIcon)
            lottieIconAdded = true
        }
        // Reported on every call, including the delayed calls that refreshTab posts.
        TouchPointShowReporter.reportShow(tab.touchpointId, tab.strategyId)
        tabItemView.tabLottieIcon?.let { lottieView ->
            val specActService =
                ServiceManager.get()
                    .getService(ISpecActService::class.java)
            // The spec activity service, when present, is prepared before each load, and a missing
            // service is skipped.
            specActService?.prepareCoinTabLottie()
            val loader = lottieResourceLoader
            LottieEnv.init()
            // Loads the animation by URL and MD5 under a fixed key. CoinTabIconLoadListener
            // receives this presenter, the tab and the target view.
            loader.load(
                "coin_bottom_tab_lottie",
                tab.lottieUrl,
                tab.lottieMd5,
                CoinTabIconLoadListener(this, tab, lottieView)
            )
        }
    }

    /**
     * Placeholder gift icon that refreshTab uses, built from a 28 base size and a fixed fill
     * color.
     */
    fun createGiftIconDrawable(): TuxIconDrawable = IconDrawableBuilder().apply {
        val iconSize = DimenUtils3.dp(DpConverter.dp(28))
        width = iconSize
        height = iconSize
        icon = R.raw.icon_gift_fill
        color = ColorUtils2.parseColor("#FFD464")
    }.build(tabItemView.context)

    /**
     * Uses the given bubble, or the one stored in ShareCoinHolder when the argument is null. It
     * shows nothing if neither exists, if the bubble is invalid, if bubbles are disabled by
     * experiment, or if no main page host or activity is available.
     */
    fun showBubble(bubble: BottomTabBubble?) {
        val tab = bubble
            ?: ShareCoinHolder.getInstance().getData(36) as BottomTabBubble?
            ?: return
        if (!tab.isValid()) return
        if (ExperimentManager.instance.isBubbleDisabled()) {
            return
        }
        val host = ActivityProvider2.get(0) as MainPageHost? ?: return
        val activity = host.getHostActivity() ?: return

        // Each call creates a new popup and stores it in bubblePopup, replacing the previous
        // reference.
        val popup = AnimatedPopupWindow(activity)
        bubblePopup = popup
        val anchor = tabItemView

        popup.contentView.apply {
            (findViewById<View>(R.id.c1f) as TextView).text = tab.title?.text
            (findViewById<View>(R.id.c1f) as TextView).setTextColor(
                ColorUtils2.parseColor(tab.title?.color)
            )
            val background = findViewById<View>(R.id.c1f)
            // 渐变四圆角
            val drawable = GradientDrawable()
            // Type 0 fills with the first background color, and only when the list has at least
            // one entry. Other types build a linear gradient over every listed color, and unknown
            // types fall back to left-to-right.
            when (tab.gradientType) {
                0 -> { // NONE
                    if (tab.backgroundColor != null && tab.backgroundColor!!.size >= 1) {
                        drawable.setColor(
                            ColorUtils2.parseColor(
                                tab.backgroundColor?.get(
                                    0
                                )
                            )
                        )
                    }
                }

                else -> { // 渐变
                    val orientation = when (tab.gradientType) {
                        1 -> { // LEFT_RIGHT
                            GradientDrawable.Orientation.LEFT_RIGHT
                        }

                        2 -> { // TOP_BOTTOM
                            GradientDrawable.Orientation.TOP_BOTTOM
                        }

                        3 -> { // TL_BR
                            GradientDrawable.Orientation.TL_BR
                        }

                        4 -> { // TR_BL
                            GradientDrawable.Orientation.TR_BL
                        }

                        else -> {
                            GradientDrawable.Orientation.LEFT_RIGHT
                        }
                    }
                    drawable.setColors(tab.backgroundColor?.map {
                        ColorUtils2.parseColor(
                            it
                        )
                    }?.toIntArray())
                    drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                    drawable.shape = GradientDrawable.RECTANGLE
                    drawable.orientation = orientation
                }
            }
            // The corner radius is set in both branches, so solid and gradient bubbles share the
            // same rounded shape.
            drawable.cornerRadius = DpConverter.dp(14)
            background.background = drawable

            val closeView = findViewById<View>(R.id.c1g) as TuxIconView
            MainThreadRunner.run {
                closeView.setTintColor(ColorUtils2.parseColor(tab.title?.color))
            }

            // start small and transparent, the posted task below brings it in
            ViewUtils2.setScaleX(this, 0.3f)
            ViewUtils2.setScaleY(this, 0.3f)
            ViewUtils2.setAlpha(this, 0f)
        }

        // Shown far off screen first because the content size is not known yet, and the posted
        // task below moves it into place.
        popup.showAtLocation(anchor, 0, -10000, -10000)
        PopupMonitorServiceImpl.monitorShow(popup)
        PopupShowTracker.onPopupShown()

        HandlerHook.viewPost(anchor, Runnable {
            // place the bubble above the tab once it has been measured
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val contentView = popup.contentView
            // Centers the bubble over the anchor and puts its bottom at the anchor's top. For an
            // anchor at x 100 with width 200 and content width 120, x is 100 + (200 - 120) / 2 =
            // 140.
            popup.update(
                location[0] + (anchor.width - contentView.width) / 2,
                location[1] - contentView.height,
                -1,
                -1
            )
            contentView.animate().scaleX(1f).scaleY(1f).alpha(1f).start()
        })

        val handler = BPEAHandler(Looper.getMainLooper())
        val dismissTask = Runnable { popup.dismiss() }
        // disappearCountDown is multiplied by 1000, so a value of 5 gives a delay of 5000 on the
        // main looper.
        ViewUtils2.postDelayed(tab.disappearCountDown * 1000L, handler, dismissTask)

        // Tapping the bubble dismisses it and then switches to the coin tab.
        bubblePopup?.contentView?.let { contentView ->
            ViewUtils2.setOnClickListener(View.OnClickListener {
                bubblePopup?.dismiss()
                switchToCoinTab()
            }, contentView)
        }

        // Each bubble that reaches this point is counted and reported under its touchpoint id.
        CounterHelper.record("_type_bottom_tab_bubble")
        TouchPointEventReporter.report(tab.touchpointId, LinkedHashMap<String, String?>(), null, null, null, "")
    }

    /**
     * Stops and hides the Lottie view and makes the static icon visible. If either view is absent,
     * that step is skipped.
     */
    fun resetTabIcon() {
        tabItemView.tabLottieIcon?.let { lottieView ->
            lottieView.pauseAnimation()
            lottieView.clearAnimation()
            ViewUtils2.setVisibility(View.GONE, lottieView)
        }
        tabItemView.tabIcon?.let { tabIcon ->
            ViewUtils2.setVisibility(View.VISIBLE, tabIcon)
        }
    }

    /**
     * Changes to INCENTIVE_COIN only when a tab host activity is found and that tab is not already
     * current.
     */
    fun switchToCoinTab() {
        val activity = ActivityUtils.findTabHostActivity(tabItemView.context) ?: return
        val manager: TabChangeManager = TabChangeManagers.of(activity)
        if ("INCENTIVE_COIN" != manager.getCurTabName()) {
            manager.changeTab("INCENTIVE_COIN")
        }
    }

    /**
     * The lifecycle comes from MainLifecycleOwner, not from the tab view.
     */
    override fun getLifecycle(): Lifecycle = MainLifecycleOwner.lifecycleRegistry

    companion object {
        @JvmStatic
        fun logTabEvent(tab: CoinBottomTab, subType: String) {
            val params = LinkedHashMap<String, String?>()
            params["notification_name"] = tab.notificationName
            params["sub_type"] = subType
            TouchPointEventReporter.report(tab.touchpointId, params, null, null, null, "")
        }
    }
}
