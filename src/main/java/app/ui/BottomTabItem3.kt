/*
 * A bottom navigation tab item that builds its icon, custom icon, red dot, title and count badge
 * views. It picks light or dark icon data from the selection state, background style and dark
 * mode, and it can scale the icon on touch. Construction prepares the views and runs a forced
 * updateState. Later selection and background changes go through updateState, which decides
 * whether updateResource must re-resolve the icon, title color and font. bindData puts the item
 * into override mode through hasOverride, lastIcon and iconSize, which getIconSize, icon
 * resolution and red dot placement follow until resetIconViews clears all three.
 */
package app.ui

import app.listeners.StatelessAnimatorListener
import app.listeners.TabItemAnimatorListener
import app.listeners.TabItemUpdateListener

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.ConcurrentHashMap

open class BottomTabItem3(itemView: TabItemView5) : BaseTabItem(itemView) {

    /**
     * Override icon size in pixels, stored by bindData. getIconSize returns it only while
     * hasOverride is true, and resetIconViews sets it back to null.
     */
    var iconSize: Pair<Int, Int>? = null

    /**
     * Icon from the last bindData. resolveIconInfo and resolveDarkIconInfo use it instead of
     * tabItemConfig.icon while hasOverride is true and it is non-null.
     */
    var lastIcon: BottomTabIcon? = null

    /**
     * Becomes true in bindData and false in resetIconViews, and gates every use of lastIcon and
     * iconSize.
     */
    var hasOverride = false

    /**
     * Built on the first animatePressUp call and reused afterwards, so its listeners are attached
     * only once.
     */
    var pressUpAnimator: ValueAnimator? = null

    /**
     * Built on the first animatePressDown call and reused, like pressUpAnimator.
     */
    var pressDownAnimator: ValueAnimator? = null

    /**
     * Cast to Context and used to resolve icon and title colors when the background is not DARK
     * and the tux dark-mode case does not apply.
     */
    val lightContext = LazyCreator.create(SecondaryTabThemeProvider(itemView))

    /**
     * Cast to Context and used for color resolution on a DARK background, or for tux icons when
     * BottomTabIconDarkMode is on and the context is in dark mode.
     */
    val darkContext = LazyCreator.create(PrimaryTabThemeProvider(itemView))

    /**
     * Read as a Boolean by setupTouchListener and both press animations. On its own it scales only
     * under extra conditions checked in each animation.
     */
    val scaleOnTouchEnabled = LazyCreator.create(AnimOptimizationFlagTwo())

    /**
     * Read as a Boolean. When true, both press animations always start and the touch listener is
     * always installed.
     */
    val alwaysScaleEnabled = LazyCreator.create(AnimOptimizationFlagOne())

    /**
     * Reads itemView.context lazily; getContext exposes it as a nullable Context.
     */
    val appContext = LazyNone.create { itemView.context }

    init {
        // Views must exist before updateResource, which is called below, resolves icons and colors
        // into them.
        prepareViews()
        onInit()
        val config = tabItemConfig
        // Because force is true, updateState always returns true here, so updateResource always
        // runs once during construction with the configured initial action and style.
        if (updateState(config.initialSelectAction, config.initialBackgroundStyle, true)) {
            updateResource()
        }
        // Runs last, so the touch listener sees the fully initialised item and its resolved icon.
        setupTouchListener()
    }

    /**
     * Plain FIT_CENTER icon with no layout params or drawable set here.
     */
    final override fun createTabIconView(): ImageView {
        return ImageView(tabView.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER

        }
    }

    /**
     * Sized by getIconSize, so an active override size applies. For tux icons under feed variants
     * V1 to V6, padding shrinks the drawable to 24/32 of the box.
     */
    override fun createTabIconViewV2(): ImageView {
        return ImageView(tabView.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER

            val iconSize = getIconSize()

            val iconSettingData = tabView.iconData

            // Tux status is read from the configured icon's selectedIconData, not from lastIcon.
            if (FeedVariantHolder.isEnabled() && iconSettingData.icon.selectedIconData.isTuxIcon) {
                val variant = FeedVariantHolder.getVariant()

                // Centers a 24/32 scaled icon inside the full icon bounds
                val sizeResult = when (variant) {
                    ExperimentVersion.V1,
                    ExperimentVersion.V2,
                    ExperimentVersion.V3,
                    ExperimentVersion.V4,
                    ExperimentVersion.V5,
                    ExperimentVersion.V6 -> {
                        // Worked example for a 32 px square box: 32 * 24 / 32 = 24, leaving 8 px,
                        // so the padding is 4 px on each side and the drawable gets 24 px. Odd
                        // remainders are truncated by toInt.
                        val emp1W = iconSize.first.toDouble()
                        val emp2W = 24.0
                        val emp3W = 32.0
                        val paddingEmp1W = emp1W * emp2W / emp3W

                        val emp1Y = iconSize.second.toDouble()
                        val emp2Y = 24.0
                        val emp3Y = 32.0
                        val paddingEmp1Y = emp1Y * emp2Y / emp3Y

                        val finalW = iconSize.first.toDouble() - paddingEmp1W
                        val finalY = iconSize.second.toDouble() - paddingEmp1Y
                        val paddingW = (finalW / 2).toInt()
                        val paddingY = (finalY / 2).toInt()

                        paddingW to paddingY
                    }

                    else -> {
                        // Other variants add no offset, but applyPadding is still called with the
                        // view's current padding.
                        0 to 0
                    }
                }

                // The offset is added on both sides of each axis, so the content stays centred in
                // the box.
                PaddingUtils.applyPadding(
                    this,
                    paddingLeft + sizeResult.first, paddingTop + sizeResult.second,
                    paddingRight + sizeResult.first, paddingBottom + sizeResult.second,
                    16
                )
            }

            val iconLp = FrameLayout.LayoutParams(
                iconSize.first, iconSize.second).apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                if (MainTabManager.enableFollowingTab()) {
                    topMargin = if (FeatureFlags56.smallTopMargin) {
                        PxUtils.round(DpUtils.toPx(4))
                    } else {
                        PxUtils.round(DpUtils.toPx(6))
                    }
                }
                // 1 dp when ReverseGateA is on and ReverseGateB is off, or when compactIcon is
                // set; 2 dp otherwise.
                topMargin = if ((ReverseGateA.isEnabled() && ReverseGateB.isEnabled().not()) || FeatureFlags56.compactIcon) {
                    PxUtils.round(DpUtils.toPx(1))
                } else {
                    PxUtils.round(DpUtils.toPx(2))
                }
                // A centred layout replaces the top-centre placement and clears both the start and
                // top margins.
                if (AbTestManager.instance.getHomeConfig().getBottomTabConfig().getTabLayoutConfig().isCenteredLayout()) {
                    gravity = Gravity.CENTER
                    marginStart = 0
                    topMargin = 0
                }
            }
            ViewUtils5.setImageViewLayoutParams(this, iconLp)
        }
    }

    /**
     * Fixed 36 dp square icon. With the feed variant on, it uses a raw tux resource and padding
     * that shrinks the drawable to 32/36; otherwise it uses a regular drawable resource with no
     * extra padding.
     */
    final override fun createTabIconViewV3(): ImageView {
        return ImageView(tabView.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER

            val imageDrawable = if (FeedVariantHolder.isEnabled()) {
                drawableInflate.LIZLLL(
                    R.raw.icon_tab_arrow_counter_clockwise,
                    tabView.context
                )
            } else {
                drawableInflate.LIZ(
                    R.drawable.bx1,
                    tabView.context
                )
            }
            // The drawable is set only if inflation returned non-null; otherwise the view has no
            // image.
            imageDrawable?.let(this::setImageDrawable)

            val iconSize = PxUtils.round(DpUtils.toPx(36)) to PxUtils.round(DpUtils.toPx(36))

            if (FeedVariantHolder.isEnabled()) {
                val variant = FeedVariantHolder.getVariant()

                // Centers a 32/36 scaled icon inside the full icon bounds
                val offsetSize = when (variant) {
                    ExperimentVersion.V1,
                    ExperimentVersion.V2,
                    ExperimentVersion.V3,
                    ExperimentVersion.V4,
                    ExperimentVersion.V5,
                    ExperimentVersion.V6 -> {
                        // Worked example: if 36 dp rounds to 108 px, 108 * 32 / 36 = 96, leaving
                        // 12 px, so the padding is 6 px on each side.
                        val emp1W = iconSize.first.toDouble()
                        val emp2W = 32.0
                        val emp3W = 36.0
                        val paddingEmp1W = emp1W * emp2W / emp3W

                        val emp1Y = iconSize.second.toDouble()
                        val emp2Y = 32.0
                        val emp3Y = 36.0
                        val paddingEmp1Y = emp1Y * emp2Y / emp3Y


                        val finalW = iconSize.first.toDouble() - paddingEmp1W
                        val finalY = iconSize.second.toDouble() - paddingEmp1Y
                        val paddingW = (finalW / 2).toInt()
                        val paddingY = (finalY / 2).toInt()

                        paddingW to paddingY
                    }

                    else -> {
                        0 to 0
                    }
                }

                PaddingUtils.applyPadding(
                    this,
                    paddingLeft + offsetSize.first,
                    paddingTop + offsetSize.second,
                    paddingRight + offsetSize.first,
                    paddingBottom + offsetSize.second,
                    16
                )
            }

            val iconLp = FrameLayout.LayoutParams(iconSize.first, iconSize.second).apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            ViewUtils5.setImageViewLayoutParams(this, iconLp)
        }
    }

    /**
     * An 8 dp red dot. It is centred with the configured start margin and a 12 dp bottom margin in
     * the centred layout, and placed top-centre with 16 dp start and 4 dp top offsets otherwise.
     */
    override fun createRedDotView(): ImageView {
        return ImageView(tabView.context).apply {
            val drawable = drawableInflate.LIZ(R.drawable.bx4, tabView.context)
            setImageDrawable(drawable)
            val iconSize = PxUtils.round(DpUtils.toPx(8))
            scaleType = ImageView.ScaleType.FIT_CENTER
            val iconLp = FrameLayout.LayoutParams(iconSize, iconSize)

            if (AbTestManager.instance.getHomeConfig().getBottomTabConfig().getTabLayoutConfig().isCenteredLayout()) {
                iconLp.gravity = Gravity.CENTER
                iconLp.marginStart = AbTestManager.instance.getHomeConfig().getBottomTabConfig().getTabLayoutConfig().getCenteredMarginStart()
                iconLp.topMargin = PxUtils.round(DpUtils.toPx(0))
                iconLp.bottomMargin = PxUtils.round(DpUtils.toPx(12))
            } else {
                // setMargins sets only left and right, so marginStart is also set to keep the 16
                // dp offset in right-to-left layouts.
                iconLp.setMargins(PxUtils.round(DpUtils.toPx(16)), PxUtils.round(DpUtils.toPx(4)), 0, 0)
                iconLp.marginStart = PxUtils.round(DpUtils.toPx(16))
                iconLp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            ViewUtils5.setImageViewLayoutParams(this, iconLp)

            // Align the red dot with the right half of an overridden icon
            if (this@BottomTabItem3.iconSize != null && hasOverride) {
                val carorLayoutParams = (layoutParams as? FrameLayout.LayoutParams)?.apply {
                    setMargins(getIconSize().first / 2, PxUtils.round(DpUtils.toPx(4)), 0, 0)
                    marginStart = getIconSize().first / 2
                }
                ViewUtils5.setImageViewLayoutParams(this, carorLayoutParams)
            }

        }
    }

    /**
     * Starts with the unselected title font and a fixed color resource; updateResource later
     * replaces both from the resolved icon data.
     */
    override fun createTitleView(): TuxTextView {
        return TuxTextView(tabView.context).apply {
            setTuxFont(getTitleFont(false))
            setTextColor(
                ColorResolver2.getColor(
                    tabView.context,
                    R.color.bd
                )
            )

            letterSpacing = (0.01f)
            if (AbTestManager.instance.getHomeConfig().getBottomTabConfig().getTabLayoutConfig().isCenteredLayout()) {
                // WRAP_CONTENT on both axes, centred vertically, with all margins cleared for the
                // centred layout.
                val titleLp = FrameLayout.LayoutParams(-2, -2)
                titleLp.gravity = Gravity.CENTER_VERTICAL
                titleLp.bottomMargin = 0
                titleLp.marginStart = 0
                titleLp.topMargin = 0
                ViewUtils5.setTextViewLayoutParams(this, titleLp)
            } else {

                // MATCH_PARENT width pinned to the bottom. The bottom margin is 1 or 6 dp with the
                // following tab on, depending on smallTopMargin, and 4 dp without it.
                val titleLp = FrameLayout.LayoutParams(-1, -2)
                titleLp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                titleLp.bottomMargin = if (MainTabManager.enableFollowingTab()) {
                    if (FeatureFlags56.smallTopMargin) {
                        PxUtils.round(DpUtils.toPx(1))
                    } else {
                        PxUtils.round(DpUtils.toPx(6))
                    }
                } else {
                    PxUtils.round(DpUtils.toPx(4))
                }
                ViewUtils5.setTextViewLayoutParams(this, titleLp)
            }


            gravity = Gravity.CENTER
            // Long titles stay on one line and end in an ellipsis; the text comes from the tab
            // config.
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            text = tabItemConfig.tabTitle
        }
    }

    /**
     * Follows the same size and top margin rules as the V2 icon view but adds no tux padding.
     */
    final override fun createCustomIconView(): SmartImageView {
        return TabSmartImageView(tabView.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            val iconSize = getIconSize()
            val iconLp = FrameLayout.LayoutParams(iconSize.first, iconSize.second).apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                if (MainTabManager.enableFollowingTab()) {
                    topMargin = if (FeatureFlags56.smallTopMargin) {
                        PxUtils.round(DpUtils.toPx(4))
                    } else {
                        PxUtils.round(DpUtils.toPx(6))
                    }
                }
                topMargin = if ((ReverseGateA.isEnabled() && ReverseGateB.isEnabled().not()) || FeatureFlags56.compactIcon) {
                    PxUtils.round(DpUtils.toPx(1))
                } else {
                    PxUtils.round(DpUtils.toPx(2))
                }
                if (AbTestManager.instance.getHomeConfig().getBottomTabConfig().getTabLayoutConfig().isCenteredLayout()) {
                    gravity = Gravity.CENTER
                    marginStart = 0
                    topMargin = 0
                }
            }
            ViewHelper.prepare(this)
            layoutParams = iconLp
        }
    }

    /**
     * Only NOTIFICATION, FRIENDS_TAB, SHOP_MALL and Following show a badge. USER passes the first
     * check but returns at the second, before any badge is created.
     */
    final override fun setCount(count: Int, needBounce: Boolean) {

        if (tabItemConfig.tabTag != "NOTIFICATION" &&
            tabItemConfig.tabTag != "FRIENDS_TAB" &&
            tabItemConfig.tabTag != "USER" && tabItemConfig.tabTag != "SHOP_MALL" && tabItemConfig.tabTag != "Following"
        ) {
            return
        }

        if (tabItemConfig.tabTag == "USER") return

        // The badge is created and attached once; countDotAttached prevents adding a second view
        // on later calls. It is added to the icon container in the centred layout, otherwise to
        // the tab view itself.
        if (!countDotAttached) {
            tabView.countDot = createCountDot()
            if (tabView.titleHidden) {
                // A hidden title also hides the badge text by setting its alpha to 0.
                tabView.countDot?.let { ViewUtils5.setTextAlpha(0f, it) }
            }

            if (AbTestManager.instance.getHomeConfig().getBottomTabConfig().getTabLayoutConfig().isCenteredLayout()) {
                tabView.iconContainer?.addView(tabView.countDot)
            } else {
                tabView.addView(tabView.countDot)
            }

            // Brought to the front so the badge draws above the icon and title.
            tabView.countDot?.bringToFront()
            countDotAttached = true
        }

        // Zero or negative counts hide the badge and reset countValue without changing its text.
        if (count <= 0) {
            tabView.setCountDotVisibility(View.GONE)
            countValue = 0
            return
        }

        // FRIENDS_TAB caps at "99" with no plus sign. Other tags show "99+", or "+99" in
        // right-to-left layouts, so 150 becomes "99+" there but "99" on FRIENDS_TAB.
        val countText = if (tabItemConfig.tabTag == "FRIENDS_TAB") {
            if (count > 99) "99" else "$count"
        } else if (tabItemConfig.tabTag == "USER") {
            if (count > 9) {
                if (RtlUtils6.isRtl()) {
                    "+9"
                } else {
                    "9+"
                }
            } else {
                "$count"
            }
        } else {
            if (count > 99) {
                if (RtlUtils6.isRtl()) "+99" else "99+"
            } else {
                "$count"
            }
        }

        // Only bounce when the dot was not already showing
        val animate = needBounce && (tabView.countDot?.visibility != View.VISIBLE)
        // The animate flag must be computed before this call, because this call makes the badge
        // visible and the check would then always fail.
        tabView.setCountDotVisibility(View.VISIBLE)
        tabView.setCountDotText(countText)

        if (animate) {
            tabView.countDot?.also { targetView ->
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = InterpolatorFactory3.createInterpolator()
                    duration = 300L
                    addUpdateListener {
                        val scale = it.animatedValue as Float
                        targetView.scaleX = scale
                        targetView.scaleY = scale
                    }
                }.start()
            }
        }

        // Set only after the badge is shown, so countValue matches the displayed count.
        countValue = count
    }

    /**
     * Builds the badge: 12 dp text, 5 dp side padding, and a 16 dp minimum in both directions so a
     * single digit still fills a 16 dp square. It uses 13 dp start and 2 dp top offsets outside
     * the centred layout.
     */
    fun createCountDot(): TextView {
        return TuxTextView(tabView.context).apply {
            // An id is assigned only when the config provides countDotId.
            tabItemConfig.icon.countDotId?.let { id = it }
            background =
                drawableInflate.LIZ(R.drawable.bvy, context)
            isClickable = false
            gravity = Gravity.CENTER
            setLines(1)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            val textColor = ThemeAttrResolver2.resolveColor(R.attr.e5, context)
            textColor?.let { setTextColor(it) }
            setPadding(PxUtils.round(DpUtils.toPx(5)), 0, PxUtils.round(DpUtils.toPx(5)), 0)
            setTuxFont(72)
            minWidth = PxUtils.round(DpUtils.toPx(16))
            minHeight = PxUtils.round(DpUtils.toPx(16))
            val countDotLp = FrameLayout.LayoutParams(-2, -2)

            if (AbTestManager.instance.getHomeConfig().getBottomTabConfig().getTabLayoutConfig().isCenteredLayout()) {
                countDotLp.gravity = Gravity.CENTER
                countDotLp.marginStart = AbTestManager.instance.getHomeConfig().getBottomTabConfig().getTabLayoutConfig()
                    .getCenteredMarginStart()
                countDotLp.topMargin = PxUtils.round(DpUtils.toPx(0))
                countDotLp.bottomMargin = PxUtils.round(DpUtils.toPx(12))
            } else {
                countDotLp.setMargins(PxUtils.round(DpUtils.toPx(13)), PxUtils.round(DpUtils.toPx(2)), 0, 0)
                countDotLp.marginStart = PxUtils.round(DpUtils.toPx(13))
                countDotLp.gravity =
                    Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            ViewUtils5.setTextViewLayoutParams(this, countDotLp)
        }
    }

    /**
     * Uses lastIcon during an override, otherwise the configured icon. On a non-DARK background
     * outside the tux dark-mode case, selected returns lightIconData and unselected returns
     * iconUrlData. In the other case, selected returns selectedIconData and unselected returns
     * darkIconData, so an unselected DARK tab gets darkIconData.
     */
    open fun resolveIconInfo(isSelect: Boolean): IconData2 {
        val targetData = (if (hasOverride) lastIcon else null) ?: tabItemConfig.icon
        val iconData = targetData.selectedIconData

        val advFeedDarkMode = FeedVariantHolder.isEnabled() && iconData.isTuxIcon && BottomTabIconDarkMode.isEnabled() &&
                getContext()?.let { ThemeUtils.isDarkMode(it) } == true

        return if (backgroundStyle != TabTheme.DARK && !advFeedDarkMode) {
            if (isSelect) targetData.lightIconData else targetData.iconUrlData
        } else {
            if (isSelect) targetData.selectedIconData else targetData.darkIconData
        }
    }

    /**
     * Puts the resolved icon into the item view. During an override with a URL, the custom icon is
     * loaded first, then the regular icon drawable is set by one of the branches below.
     */
    fun applyIcon(itemView: TabItemView5, iconInfo: IconData2, context: Context?) {
        val iconUrl = iconInfo.iconUrl
        if (hasOverride && iconUrl != null) {
            val darkMode = ThemeUtils.isDarkMode(context)
            // Parsed as (BottomTabIconDarkMode enabled and dark mode) or a DARK background, so a
            // DARK background alone is enough.
            val darkModeEnabled = BottomTabIconDarkMode.isEnabled() && darkMode || backgroundStyle == TabTheme.DARK
            val selected = isSelected()
            itemView.loadCustomIcon(iconUrl, IconState2(false, darkModeEnabled, selected))
        }

        // With the following tab on, the icon is built through IconDrawableBuilder with a tint
        // resolved from iconData on the dark or light context, whatever the tux or variant state.
        if (MainTabManager.enableFollowingTab()) {
            val iconContext = if (backgroundStyle == TabTheme.DARK) darkContext.value as Context else lightContext.value as Context
            val icon = ThemeAttrResolver2.resolveColor(iconInfo.iconData, iconContext)

            val iconDrawableBuilder = IconDrawableBuilder()
            iconDrawableBuilder.iconRes = iconInfo.iconSelectLight
            iconDrawableBuilder.tintColor = icon

            itemView.setTabIconBackImageDrawable(
                iconDrawableBuilder.build(itemView.context)
            )

        } else {
            // Non-tux icons, or any icon with the feed variant off, are inflated directly. With
            // TabIconOptFlag on, the drawable is also stored in drawableInflate.LLILL, keyed by
            // its resource.
            if (!FeedVariantHolder.isEnabled() || !iconInfo.isTuxIcon) {
                if (TabIconOptFlag.enabled) {
                    val drawable = drawableInflate.LIZ(iconInfo.iconSelectLight, context)
                    (drawableInflate.LLILL as ConcurrentHashMap<Any?, Any?>).put(iconInfo.iconSelectLight, drawable)
                    itemView.setTabIconImageDrawable(drawable)
                    return
                }
                itemView.setTabIconImageDrawable(drawableInflate.LIZ(iconInfo.iconSelectLight, context))
                return
            }

            // The tux path chooses its color context the same way as resolveIconInfo. If no color
            // resolves, the drawable is set untinted; if inflation fails, the previous icon stays.
            val advFeedDarkMode = BottomTabIconDarkMode.isEnabled() && getContext()?.let { ThemeUtils.isDarkMode(it) } == true
            val resolvedContext =
                if (backgroundStyle != TabTheme.DARK && !advFeedDarkMode) lightContext.value as Context else darkContext.value as Context
            val tuxDrawable = drawableInflate.LIZLLL(iconInfo.iconSelectLight, context)
            tuxDrawable?.let { drawable ->
                ThemeAttrResolver2.resolveColor(iconInfo.iconData, resolvedContext)?.let { newIconColor ->
                    if (drawable is TuxIconDrawable) {
                        drawable.LJFF(newIconColor)
                    }
                }
                itemView.setTabIconImageDrawable(drawable)
            }
        }
    }

    /**
     * Ignores the background style: selected returns selectedIconData and unselected returns
     * darkIconData, from lastIcon during an override.
     */
    open fun resolveDarkIconInfo(isSelect: Boolean): IconData2 {
        val targetData = (if (hasOverride) lastIcon else null) ?: tabItemConfig.icon
        return if (isSelect) targetData.selectedIconData else targetData.darkIconData
    }

    /**
     * Checked in priority order: the override size while hasOverride is true, then a configured
     * custom size, then 23 dp with the following tab, then 27 dp in compact mode, then 32 dp.
     * Every case except the override is square.
     */
    open fun getIconSize(): Pair<Int, Int> {
        val overrideSize = iconSize
        if (overrideSize != null && hasOverride) {
            return overrideSize
        }

        return if (AbTestManager.instance.getHomeConfig().getBottomTabConfig().getTabLayoutConfig().hasCustomIconSize()) {
            val size = AbTestManager.instance.getHomeConfig().getBottomTabConfig().getTabLayoutConfig().getCustomIconSize()
            size to size
        } else if (MainTabManager.enableFollowingTab()) {
            val size = PxUtils.round(DpUtils.toPx(23))
            size to size
        } else if ((ReverseGateA.isEnabled() && ReverseGateB.isEnabled().not()) || FeatureFlags56.compactIcon) {
            val size = PxUtils.round(DpUtils.toPx(27))
            size to size
        } else {
            val size = PxUtils.round(DpUtils.toPx(32))
            size to size
        }
    }

    final override fun bindData(
        activity: HostActivity,
        tabIconInfo: TabIconInfo,
        icon: BottomTabIcon,
        size: Pair<Int, Int>
    ) {
        // hasOverride is set before getIconSize is called, so a size from an earlier bindData, if
        // still stored, becomes the base height.
        hasOverride = true
        lastIcon = icon
        val currentSize = getIconSize()

        // Keep the current height and scale the width to the given aspect ratio
        val scale = currentSize.second.toFloat() / size.second
        // Worked example: a current size of 96x96 and a given size of 200x100 give a scale of
        // 0.96, so the new size is 192x96.
        val newWidth = (size.first.toFloat() * scale).toInt()
        val newHeight = currentSize.second
        iconSize = newWidth to newHeight

        updateIconSize()

        val dark = ThemeUtils.isDarkMode(activity)
        // With BottomTabIconDarkMode on and the activity in dark mode, the dark resolver is used
        // regardless of the background style.
        val iconInfo = if (BottomTabIconDarkMode.isEnabled() && dark) resolveDarkIconInfo(isSelected())
        else resolveIconInfo(
            isSelect = isSelected()
        )

        // The custom icon view is resized to the new override size before the image loads.
        tabView.getCustomIconViewV2()?.let {
            val params = it.layoutParams
            params.width = getIconSize().first
            params.height = getIconSize().second
            ViewUtils5.setViewLayoutParams(it, params)
        }

        val iconUrl = iconInfo.iconUrl
        if (iconUrl != null) {
            // The callback is registered before loadCustomIcon, so it is in place for the load
            // that follows.
            tabView.setCustomIconV2Callback(CustomIconV2Callback(this, tabIconInfo, 1))

            val darkMode = ThemeUtils.isDarkMode(activity)
            val darkModeEnabled = BottomTabIconDarkMode.isEnabled() && darkMode || backgroundStyle == TabTheme.DARK
            val selected = isSelected()
            tabView.loadCustomIcon(iconUrl, IconState2(true, darkModeEnabled, selected))

            // Re-centres the red dot on half the new icon width, as createRedDotView does for an
            // override.
            if (iconSize != null) {
                val redDot = tabView.getRedDotVIew()
                if (redDot != null) {
                    val redDotLp = (redDot.layoutParams as? FrameLayout.LayoutParams)?.apply {
                        setMargins(getIconSize().first / 2, PxUtils.round(DpUtils.toPx(4)), 0, 0)
                        marginStart = getIconSize().first / 2
                    }
                    ViewUtils5.setImageViewLayoutParams(redDot, redDotLp)
                }
            }
            return
        }

        // Without a URL, the override just stored is cleared again and the default views are
        // restored.
        resetIconViews()
    }

    final override fun onSelectEnd() {
    }

    final override fun onDetach() {
    }

    /**
     * Rebuilds the visual state: views, layout (unless the config skips it), override size, icon,
     * title color and font. It is called whenever updateState reports a change.
     */
    override fun updateResource() {
        prepareViews()

        if (!AbTestManager.instance.getHomeConfig().getBottomTabConfig().getTabLayoutConfig().skipLayoutRebuild()) {
            initLayout2()
        }

        if (hasOverride) {
            updateIconSize()
        }

        val context = getContext()
        val isDarkModeResource = context != null && ThemeUtils.isDarkMode(context)
        // The dark resolver applies only when BottomTabIconDarkMode is on and the context is in
        // dark mode; otherwise resolveIconInfo also weighs the background style.
        val iconInfo = if (BottomTabIconDarkMode.isEnabled() && isDarkModeResource) resolveDarkIconInfo(
            isSelected()
        ) else resolveIconInfo(isSelected())



        val logContext =
            "tag: ${tabItemConfig.tabTag}, isSelect: ${isSelected()}, " +
                    "isDarkMode: ${isDarkModeResource}, " +
                    "BottomTabIconDarkModeSettings: ${BottomTabIconDarkMode.isEnabled()}, " +
                    "context: ${tabView.context}, fragmentActivity: ${TuxDialogHelper.getFragmentActivity(tabView.context)}, " +
                    "resource: ${getContext()?.resources}, uiMode: ${getContext()?.resources?.configuration?.uiMode}, "

        TabLog.log("BottomTab", "updateResourceWithIconState $logContext")

        val tabTag = tabItemConfig.tabTag
        val darkModeSettings = BottomTabIconDarkMode.isEnabled()
        val currentBackgroundStyle = backgroundStyle
        val uiMode = tabView.context.resources.configuration.uiMode

        // Appends one bracketed entry per call to the shared TabStateCache.debugLog.
        TabStateCache.debugLog.append(buildString {
            append('[')
            append(tabTag)
            append("]: ")
            append("settings: ")
            append(darkModeSettings)
            append(", darkModeFlag: ")
            append(isDarkModeResource)
            append(", backgroundStyle: ")
            append(currentBackgroundStyle)
            append(", uiMode: ")
            append(uiMode)
            append("; ")
        })
        // Record when the system night mode does not match the resolved dark mode
        if (darkModeSettings && isDarkModeResource) {
            // Masks uiMode to its night bits. When settings are on and dark mode resolved,
            // anything but NIGHT_YES sets the flag. In every other case, including settings off,
            // anything but NIGHT_NO, even UNDEFINED, sets it. The flag is only ever set to true
            // here.
            if (uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES) {
                TabStateCache.uiModeMismatch = true
            }
        } else if (uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_NO) {
            TabStateCache.uiModeMismatch = true
        }

        val itemView = tabView
        applyIcon(itemView, iconInfo, getContext())

        // Mirrors the tux dark-mode test in resolveIconInfo, but reads isTuxIcon from the resolved
        // iconInfo.
        var advFeedDarkMode = false
        if (FeedVariantHolder.isEnabled() && iconInfo.isTuxIcon && BottomTabIconDarkMode.isEnabled()) {
            val currentContext = getContext()
            if (currentContext != null && ThemeUtils.isDarkMode(currentContext)) {
                advFeedDarkMode = true
            }
        }

        val titleContext = if (backgroundStyle != TabTheme.DARK && !advFeedDarkMode) {
            lightContext.value as Context
        } else {
            darkContext.value as Context
        }
        // The title color comes from the same iconData attribute as the icon tint; a null result
        // leaves the current color unchanged.
        val titleColor = ThemeAttrResolver2.resolveColor(iconInfo.iconData, titleContext)

        titleColor?.let { itemView.setTitleTextColor(it) }

        itemView.setTitleTuxFont(getTitleFont(isSelected()))

        val tabTitleView = itemView.getTabTitleView()
        // Only titles longer than 16 characters are considered. They drop to 8 dp when their
        // measured width exceeds 230 px, or always when useSmallTitleText is on. Nothing here
        // restores the larger size.
        if (tabTitleView != null && tabTitleView.text.toString().length > 16) {
            val maxTextSize =
                230f
            if (tabTitleView.paint.measureText(tabTitleView.text.toString()) > maxTextSize) {
                tabTitleView.setTextSize(1, 8f)
            }
            if (AbTestManager.instance.getHomeConfig().getBottomTabConfig().useSmallTitleText()) {
                tabTitleView.setTextSize(1, 8f)
            }
        }
    }

    /**
     * Nothing changes and false is returned when the action and style both match and force is off.
     * selectAction itself is always applied. The result is true when forced, when the action
     * changes, or when a non-HOME tab gets a new background style while selected. HOME always takes
     * the new style without asking for a refresh.
     */
    override fun updateState(action: SelectAction, bgStyle: TabTheme, force: Boolean): Boolean {
        if (selectAction == action && backgroundStyle == bgStyle && !force) {
            return false
        }

        // Computed before applySelectAction, because selectAction equals action after that call.
        val result = force || selectAction != action
        applySelectAction(action)

        if (tabItemConfig.tabTag == "HOME") {
            backgroundStyle = bgStyle
        } else if (backgroundStyle != bgStyle) {
            backgroundStyle = bgStyle
            if (isSelected()) return true
        }

        return result
    }

    open fun onTouchEvent(e: MotionEvent) {

    }

    /**
     * No touch listener is installed unless a scaling flag is on or the item is a
     * SimpleTabBehavior.
     */
    open fun setupTouchListener() {
        if (alwaysScaleEnabled.value as Boolean || scaleOnTouchEnabled.value as Boolean || isSpecialTab()) {
            tabView.setTouchListener(
                TabTouchListener2(this)
            )
        }
    }

    open fun isSpecialTab(): Boolean = this is SimpleTabBehavior

    /**
     * Scales from 0.9 back to 1.0 linearly over 100 ms. A running animation is cancelled and
     * restarts from 0.9.
     */
    fun animatePressUp() {
        if (pressUpAnimator == null) {
            pressUpAnimator = ValueAnimator.ofFloat(0.9f, 1.0f)
                .apply {
                    duration = 100
                    interpolator = LinearInterpolator()
                    addUpdateListener(TabItemUpdateListener(this@BottomTabItem3, 23))
                    addListener(TabItemAnimatorListener(this@BottomTabItem3, 1))
                }
        }

        if (pressUpAnimator?.isRunning == true) {
            pressUpAnimator?.cancel()
        }

        // Parsed as alwaysScale or (scaleOnTouch and icon scaleX below 1), so with only
        // scaleOnTouch on, it restores only an icon that is currently shrunk.
        if (alwaysScaleEnabled.value as Boolean || scaleOnTouchEnabled.value as Boolean && tabView.getTabIconViewScaleX() < 1.0f) {
            pressUpAnimator?.start()
        }
    }

    /**
     * Shrinks from 1.0 to 0.9 linearly over 100 ms, cancelling and restarting like animatePressUp.
     */
    fun animatePressDown() {
        if (pressDownAnimator == null) {

            pressDownAnimator = ValueAnimator.ofFloat(1f, 0.9f)
                .apply {
                    duration = 100
                    interpolator = LinearInterpolator()
                    addUpdateListener(TabItemUpdateListener(this@BottomTabItem3, 24))
                    addListener(StatelessAnimatorListener(0))
                }
        }

        if (pressDownAnimator?.isRunning == true) {
            pressDownAnimator?.cancel()
        }

        // With only scaleOnTouch on, it animates only when the tab icon view exists.
        if (alwaysScaleEnabled.value as Boolean || scaleOnTouchEnabled.value as Boolean && tabView.tabIconView != null) {
            pressDownAnimator?.start()
        }
    }

    open fun onInit() {
    }

    /**
     * Unforced, keeping the current background style; updateResource runs only if the action
     * actually changed.
     */
    final override fun onUnselect() {
        if (updateState(SelectAction.UNSELECT, backgroundStyle, false)) {
            updateResource()
        }
    }

    final override fun onSelect() {
        if (updateState(SelectAction.SELECT, backgroundStyle, false)) {
            updateResource()
        }
    }

    /**
     * Skips updateState and always rebuilds the resources.
     */
    final override fun refreshState() {
        updateResource()
    }

    /**
     * Forced, so updateState always returns true and updateResource always runs, even when the
     * style is unchanged.
     */
    override fun applyBackgroundStyle(bgStyle: TabTheme) {
        if (updateState(selectAction, bgStyle, true)) {
            updateResource()
        }
    }

    /**
     * Clears all three override fields, hides the custom icon, shows the red dot and marks the
     * icon as not hidden.
     */
    final override fun resetIconViews() {
        hasOverride = false
        lastIcon = null
        iconSize = null

        val itemView = tabView
        itemView.customIconView?.let { ViewUtils5.setSmartImageVisibility(View.GONE, it) }

        itemView.redDotView?.let { ViewUtils5.setImageVisibility(View.VISIBLE, it) }
        itemView.iconHidden = false

        val redDot = tabView.getRedDotVIew()
        if (redDot != null) {
            // Restores the red dot to the non-centred default of top-centre with 16 dp start and 4
            // dp top offsets, whatever the layout config.
            val redDotLp = (redDot.layoutParams as? FrameLayout.LayoutParams)?.apply {
                setMargins(PxUtils.round(DpUtils.toPx(16)), PxUtils.round(DpUtils.toPx(4)), 0, 0)
                marginStart = PxUtils.round(DpUtils.toPx(16))
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            ViewUtils5.setImageViewLayoutParams(redDot, redDotLp)
        }
    }

    /**
     * Returns null when the lazily read context is null.
     */
    fun getContext(): Context? = appContext.value as Context?
}
