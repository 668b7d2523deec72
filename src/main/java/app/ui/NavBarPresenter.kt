/*
 * Sets up a TuxNavBar for an ad landing page in one of several NavMode layouts. bind builds the
 * back, cart and more icons, adds a title outside immersion modes, sets top margins and, in
 * split-screen immersion, adds a status-bar mask view. Later calls (onScrolled, updateCartCount,
 * updateBackIcon, setTopMargin) reach icons through LJJ and the tags "navBarBack",
 * "navBarShoppingCart" and "navBarMore", and they mutate the builders kept from bind. Because
 * tuxNavBar is lateinit, bind has to run before those calls. Nav color changes are reported
 * through the LandingPresenterSource callback, and taps are routed through AdSessionController and
 * BAAnchorServiceImpl.
 */
package app.ui

import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.commercialize.ba.impl.service.BAAnchorServiceImpl
import com.ss.android.ugc.tiktok.lite.R

/**
 * 导航栏展示逻辑，实现 [NavBarListener] 接口。
 */
class NavBarPresenter(
    val hostActivity: HostActivity,
    val host: Fragment,
    val callback: LandingPresenterSource?,
    val config: LandingHostConfig?
) : NavBarListener {

    /**
     * Measured once in bind. applyTopMargin uses it as the full top margin, or scales it by alpha
     * in the split-screen scene.
     */
    var statusBarHeight = 0
    /**
     * Assigned only in bind, so calling updateBackIcon, setTopMargin, updateCartCount or an
     * immersion-mode onScrolled earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tuxNavBar: TuxNavBar
    /**
     * Kept after bind so that updateBackIcon can change this builder's icon resource in place and
     * hand it back to the tagged view.
     */
    var navBack: IconDrawableBuilder? = null
    var moreNavIcon: IconDrawableBuilder? = null
    var cartIcon: IconDrawableBuilder? = null
    var title: NavTitle? = null
    /**
     * Created only in split-screen immersion when the bar's parent is a FrameLayout. Otherwise it
     * stays null, and the mask steps in onScrolled are skipped.
     */
    var immersionMask: View? = null
    var mode: NavMode = NavMode.DEFAULT

    val backColorLazy = LazyFactory.create { SplitScreenTheme.resolveColor(SplitScreenTheme.BACK_COLOR) }
    /**
     * Deferred color lookup. The split-screen scene resolves CART_COLOR against a context wrapped
     * for that theme, and other scenes resolve it directly.
     */
    val cartColorLazy = LazyFactory.create {
        if (config?.scene == AdSceneEnum.FROM_SPLIT_SCREEN) {
            SplitScreenTheme.resolveColor(SplitScreenTheme.wrapContext(hostActivity), SplitScreenTheme.CART_COLOR)
        } else {
            SplitScreenTheme.resolveColor(SplitScreenTheme.CART_COLOR)
        }
    }

    /** 绑定 NavBar 视图 */
    override fun bind(tuxNavBar: TuxNavBar, mode: NavMode) {
        // Has to be assigned before the icon builders below, because the back icon choice and
        // resolveBarColor both read this.mode.
        this.mode = mode
        this.tuxNavBar = tuxNavBar
        val frameLayout = tuxNavBar.parent as? FrameLayout
        // When the parent is not a FrameLayout, frameLayout is null and null is passed as the
        // context.
        statusBarHeight = ScreenUtils.getStatusBarHeight(frameLayout?.context)

        if (config?.scene == AdSceneEnum.FROM_SPLIT_SCREEN) {
            tuxNavBar.LJIJ(SplitScreenTheme.navBarTheme(hostActivity))
        }

        val navActionConfig = NavActionConfig()

        // Back button
        navBack = IconDrawableBuilder().apply {
            // Fullscreen modes show a left chevron, and other modes show a close mark.
            iconRes = if (this@NavBarPresenter.mode.isFullScreen()) {
                R.raw.icon_chevron_left_offset_ltr
            } else {
                R.raw.icon_x_mark
            }
            tintColor = resolveBarColor()
            width = NumberUtils.roundToInt(DimensionUtils.toPx(24))
            height = NumberUtils.roundToInt(DimensionUtils.toPx(24))
        }
        TuxIconConfig().apply {
            setIconDrawable(navBack)
            tag = "navBarBack"
            // A tap in fullscreen immersion at index 0, or in split immersion at index 1, only
            // returns the session to IDLE. Any other state, including a null session value, falls
            // through to onBackPressed.
            setOnTapListener { _ ->
                val sessionController = AdSessionController.of(hostActivity)
                if (sessionController.getPagerViewPair().isFullscreenImmersion()) {
                    if (sessionController.sessionState.value?.currentIndex == 0) {
                        sessionController.setSessionState(AdSessionControllerV2.IDLE)
                        return@setOnTapListener
                    }
                } else if (sessionController.getPagerViewPair().isSplitImmersion()) {
                    if (sessionController.sessionState.value?.currentIndex == 1) {
                        sessionController.setSessionState(AdSessionControllerV2.IDLE)
                        return@setOnTapListener
                    }
                }
                hostActivity.onBackPressed()
            }
            navActionConfig.addHeaders(this)
        }

        // Neither immersion mode gets a title, so title stays null there.
        if (this.mode != NavMode.SPLIT_SCREEN_IMMERSION && this.mode != NavMode.FULLSCREEN_IMMERSION) {
            title = NavTitle().apply {
                text = config?.title ?: ""
            }.also { navActionConfig.title = it }
        }

        // Footer actions: Cart + More
        val footerActions: MutableList<TuxIconConfig> = ArrayList()

        TuxIconConfig().apply {
            cartIcon = IconDrawableBuilder().apply {
                iconRes = R.raw.icon_shopping_cart_ltr
                tintColor = resolveBarColor()
                width = NumberUtils.roundToInt(DimensionUtils.toPx(24))
                height = NumberUtils.roundToInt(DimensionUtils.toPx(24))
            }
            setIconDrawable(cartIcon)
            // The cart starts disabled. updateCartCount later makes its view visible and sets or
            // clears the count.
            isEnabled = false
            tag = "navBarShoppingCart"
            // The ActionDispatcher is stored under "portal_action" before openPortal runs. The
            // portal callback's Int goes both to this presenter's cart count and to the session
            // controller.
            setOnTapListener { tuxIconView ->
                DataCenter.of(hostActivity).put("portal_action", ActionDispatcher(hostActivity, callback))
                val openPortal = IActionHandler.Callback({ i: Int, _: Any? ->
                    updateCartCount(i)
                    AdSessionController.of(hostActivity).onPortalCountUpdate(i)
                })
                (AppRuntime.getService(BAAnchorService::class.java) as BAAnchorServiceImpl).openPortal(
                    tuxIconView.context, openPortal, null,
                    config?.anchorBiz, config?.channelId, hashMapOf(
                        "channel_id" to config?.channelId,
                        "previous_page" to "video_ad",
                        "ad_id" to config?.awemeCid.toString(),
                        "log_extra" to (config?.logExtra ?: ""),
                        "event_label" to "card_products"
                    )
                )
            }
            footerActions.add(this)
        }

        TuxIconConfig().apply {
            moreNavIcon = IconDrawableBuilder().apply {
                iconRes = R.raw.icon_ellipsis_horizontal
                tintColor = resolveBarColor()
                width = NumberUtils.roundToInt(DimensionUtils.toPx(24))
                height = NumberUtils.roundToInt(DimensionUtils.toPx(24))
            }
            setIconDrawable(moreNavIcon)
            tag = "navBarMore"
            // The pager state picks the action string, and fullscreen immersion is checked before
            // split immersion.
            setOnTapListener { tuxIconView ->
                val action = if (AdSessionController.of(hostActivity).getPagerViewPair().isFullscreenImmersion()) {
                    "landing_page_full_ad"
                } else if (AdSessionController.of(hostActivity).getPagerViewPair().isSplitImmersion()) {
                    "landing_page_split_ad"
                } else {
                    "landing_page_non_full_ad"
                }
                AwemeAdLandingPageDialog.show(hostActivity, config, tuxIconView, action)
            }
            footerActions.add(this)
        }

        navActionConfig.addAllFooters(footerActions)
        tuxNavBar.setNavActions(navActionConfig)

        // Immersion background
        if (this.mode.isImmersion()) {
            // Immersion modes start with a transparent bar that onScrolled fills in as the page
            // scrolls.
            tuxNavBar.setNavBackground(Color.TRANSPARENT)
        }

        // Apply top margin
        applyTopMargin(0.0f)

        // Build immersion split mask
        if (this.mode == NavMode.SPLIT_SCREEN_IMMERSION) {
            tuxNavBar.setNavBackground(Color.TRANSPARENT)
            // In split immersion the bar starts hidden and is pinned at a 52dp height. onScrolled
            // shows it on the first nonzero scroll.
            ViewUtils.setVisibility(tuxNavBar, 8)
            val barLp = (tuxNavBar.layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = 80
                height = NumberUtils.roundToInt(DimensionUtils.toPx(52))
            }
            ViewUtils.applyLayoutParams(tuxNavBar, barLp)
            val barParent = tuxNavBar.parent
            if (barParent is FrameLayout) {
                immersionMask = View(barParent.context)
                // The mask spans the screen width and the status bar height and is inserted at
                // index 0, beneath the bar. The parent grows to 52dp plus the status bar: if 52dp
                // rounds to 156 px and the status bar is 72 px, the parent becomes 228 px tall.
                val maskLp = FrameLayout.LayoutParams(
                    ScreenUtils.getScreenWidth(barParent.context),
                    ScreenUtils.getStatusBarHeight(barParent.context)
                )
                maskLp.gravity = 48
                barParent.addView(immersionMask, 0, maskLp)
                val parentLp = barParent.layoutParams
                parentLp.height = NumberUtils.roundToInt(DimensionUtils.toPx(52)) + ScreenUtils.getStatusBarHeight(hostActivity)
                ViewUtils.setLayoutParams(barParent, parentLp)
            }
            immersionMask?.let { ViewUtils.setVisibility(8, it) }
            immersionMask?.setBackgroundColor(Color.TRANSPARENT)
        }

        // Fullscreen immersion background for scenes other than the scroll view pager
        if (config?.scene != AdSceneEnum.FROM_SCROLL_VIEW_PAGER) {
            if (this.mode == NavMode.FULLSCREEN_IMMERSION) {
                title?.text = ""
                tuxNavBar.setNavBackground(Color.TRANSPARENT)
            }
            applyFullScreenBackground()
        }

        // Session state observer
        if (config?.scene == AdSceneEnum.FROM_SCROLL_VIEW_PAGER) {
            AdSessionController.of(hostActivity).observe(
                hostActivity,
                Observer<AdSessionControllerV2.SessionState> { }
            )
        }

        // Load the configured URL in non-immersion modes
        if (this.mode == NavMode.FULLSCREEN_NON_IMMERSION || this.mode == NavMode.SPLIT_SCREEN_NON_IMMERSION) {
            // An image load starts only in the two non-immersion modes with a non-empty URL, and
            // its result is delivered to a NavBarImageCallback holding this presenter.
            if (config?.url?.isNotEmpty() == true) {
                ImageRequestFactory.load(UriProtector.parse(config?.url)).into(NavBarImageCallback(this))
            }
        }
    }

    override fun onScrolled(scrollView: ScrollableView?) {
        // Only the two immersion modes react, and a null scroll view is ignored.
        if ((this.mode == NavMode.FULLSCREEN_IMMERSION || this.mode == NavMode.SPLIT_SCREEN_IMMERSION) && scrollView != null) {
            val realScrollY = scrollView.realScrollY
            if (realScrollY != 0) {
                // Progress is the scroll distance over the status bar height plus 52dp, capped at
                // 1. For example, with a 72 px status bar and 156 px for 52dp, scrollY 114 gives
                // 114 / 228 = 0.5.
                var progress = scrollView.realScrollY.toFloat() /
                    (ScreenUtils.getStatusBarHeight(scrollView.context) + NumberUtils.roundToInt(DimensionUtils.toPx(52)))
                if (progress > 1.0f) {
                    progress = 1.0f
                }
                val bgColor = ThemeAttrResolver.resolveColor(
                    R.attr.bw, scrollView.context
                ) ?: 0xFFFFFF
                // The alpha scales with progress, so 0.5 gives (255 * 0.5).toInt() = 127.
                val withAlpha = ColorAlphaUtils.withAlpha(bgColor, (255 * progress).toInt())
                ViewUtils.setVisibility(tuxNavBar, 0)
                tuxNavBar.setNavBackground(withAlpha)

                if (this.mode == NavMode.FULLSCREEN_IMMERSION) {
                    callback?.updateNavColors(withAlpha, true, null)
                } else {
                    callback?.updateNavColors(withAlpha, null, true)
                    // In split immersion the status-bar mask is shown and painted with the same
                    // partly transparent color as the bar.
                    immersionMask?.let { ViewUtils.setAlpha(it, 1.0f) }
                    immersionMask?.let { ViewUtils.setVisibility(0, it) }
                    immersionMask?.setBackgroundColor(withAlpha)
                }

                // Apply color scheme based on progress
                val textPrimaryColor = ThemeAttrResolver.resolveColor(
                    R.attr.bw, scrollView.context
                )
                val textSecondaryColor = ThemeAttrResolver.resolveColor(
                    R.attr.a0r, scrollView.context
                )
                // Below 0.5 the icons use the bw attribute color and from 0.5 up the a0r color,
                // each with its own default when unresolved. So progress 0.5 already picks a0r.
                val color = if (progress < 0.5f) {
                    textPrimaryColor ?: -0x1
                } else {
                    textSecondaryColor ?: -0x1000000
                }

                val navColor = NavColorHolder(this, color)
                // The same NavColorHolder is applied through LJJ to the three tagged icons.
                tuxNavBar.LJJ({ iconView -> navColor.applyTo(iconView) }, "navBarBack")
                tuxNavBar.LJJ({ iconView -> navColor.applyTo(iconView) }, "navBarMore")
                tuxNavBar.LJJ({ iconView -> navColor.applyTo(iconView) }, "navBarShoppingCart")
            } else {
                // At zero scroll the bar returns to transparent, and split immersion hides both
                // the mask and the bar again.
                tuxNavBar.setNavBackground(Color.TRANSPARENT)
                if (this.mode == NavMode.SPLIT_SCREEN_IMMERSION) {
                    immersionMask?.let { ViewUtils.setAlpha(it, 0.0f) }
                    immersionMask?.let { ViewUtils.setVisibility(8, it) }
                    ViewUtils.setVisibility(tuxNavBar, 8)
                }
                if (this.mode == NavMode.FULLSCREEN_IMMERSION) {
                    // Fullscreen immersion passes null for both flags, while split immersion
                    // passes false as the third argument.
                    callback?.updateNavColors(Color.TRANSPARENT, null, null)
                } else {
                    callback?.updateNavColors(Color.TRANSPARENT, null, false)
                }
            }
        }
    }

    /**
     * Sets navBack's icon resource and reassigns that builder to the view tagged "navBarBack"
     * through LJJ.
     */
    override fun updateBackIcon(backIconRes: Int) {
        if ("navBarBack" == "navBarBack") {
            navBack?.iconRes = backIconRes
            tuxNavBar.LJJ({ iconView -> iconView.iconDrawable = navBack }, "navBarBack")
        } else if ("navBarBack" == "navBarMore") {
            moreNavIcon?.iconRes = backIconRes
            tuxNavBar.LJJ({ iconView -> iconView.iconDrawable = moreNavIcon }, "navBarMore")
        }
    }

    /**
     * Only the split-screen scene scales the margin by alpha. In the other fullscreen scenes the
     * value has no effect.
     */
    override fun setTopMargin(alpha: Float) {
        applyTopMargin(alpha)
    }

    override fun onShow() {
    }

    /**
     * Outside the scroll view pager scene, nav colors are reset to transparent when the presenter
     * is destroyed.
     */
    override fun onDestroy() {
        if (config?.scene != AdSceneEnum.FROM_SCROLL_VIEW_PAGER) {
            callback?.updateNavColors(Color.TRANSPARENT, true, false)
        }
    }

    override fun updateCartCount(count: Int) {
        // The cart view is made visible first. A count above zero goes to LJIILLIIL, so 3 gives
        // LJIILLIIL(1, 3, tag), while zero or a negative count calls LJIIIZ on the cart tag.
        tuxNavBar.LJJ({ iconView -> iconView.visibility = View.VISIBLE }, "navBarShoppingCart")
        if (count > 0) {
            tuxNavBar.LJIILLIIL(1, count, "navBarShoppingCart")
            return
        }
        tuxNavBar.LJIIIZ("navBarShoppingCart")
    }

    /**
     * Immersion modes tint with the bw attribute and other modes with a0r. The split-screen scene
     * resolves against a wrapped context, and the result is nullable.
     */
    fun resolveBarColor(): Int? {
        var themedContext: ContextWrapper = hostActivity
        if (config?.scene == AdSceneEnum.FROM_SPLIT_SCREEN) {
            themedContext = SplitScreenTheme.wrapContext(themedContext)
        }
        return if (this.mode.isImmersion()) {
            ThemeAttrResolver.resolveColor(R.attr.bw, themedContext)
        } else {
            ThemeAttrResolver.resolveColor(R.attr.a0r, themedContext)
        }
    }

    /**
     * Acts only in fullscreen modes. Non-immersion reports the bw color and does nothing if it is
     * unresolved, while immersion reports transparent.
     */
    fun applyFullScreenBackground() {
        if (this.mode.isFullScreen()) {
            if (!this.mode.isImmersion()) {
                val bgColor = ThemeAttrResolver.resolveColor(R.attr.bw, hostActivity)
                if (bgColor != null) {
                    callback?.updateNavColors(bgColor, true, null)
                }
            } else {
                callback?.updateNavColors(Color.TRANSPARENT, true, null)
            }
        }
    }

    /**
     * Fullscreen modes set the parent's top margin. In the split-screen scene a 72 px status bar
     * and alpha 0.5 give 36 px, while other scenes always use 72 px.
     */
    fun applyTopMargin(alpha: Float) {
        val parentView = tuxNavBar.parent
        if (parentView is FrameLayout) {
            if (this.mode.isFullScreen()) {
                val parentLp = parentView.layoutParams as? ViewGroup.MarginLayoutParams
                if (parentLp != null) {
                    if (config?.scene == AdSceneEnum.FROM_SPLIT_SCREEN) {
                        parentLp.topMargin = (statusBarHeight.toFloat() * alpha).toInt()
                    } else {
                        parentLp.topMargin = statusBarHeight
                    }
                }
                ViewUtils.setLayoutParams(parentView, parentLp)
            }
            // Split-screen non-immersion collapses the parent's height to 0.
            if (this.mode == NavMode.SPLIT_SCREEN_NON_IMMERSION) {
                val parentLp = parentView.layoutParams
                parentLp.height = 0
                ViewUtils.setLayoutParams(parentView, parentLp)
            }
        }
    }

    /**
     * Holds the same rounded 24dp pixel size that the icon builders in bind compute inline.
     */
    companion object {
        /** NavBar icon size: 24dp */
        @JvmField
        val ICON_SIZE = NumberUtils.roundToInt(DimensionUtils.toPx(24))
    }
}
