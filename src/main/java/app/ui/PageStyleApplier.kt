/*
 * Applies a page description to a DynamicPageAssem and can be passed anywhere a (UIAssem,
 * StellarCardContainer) -> Unit function is expected. invoke signals render start when header,
 * body or footer is present. If a style is given and an activity can be found, it then sets theme,
 * status bar, navigation bar and background, and adds inset handling on API 35 and later. Next,
 * each present card list goes to its own container, and any page action goes to the
 * DynamicPageAssem last. Style runs before content, so the transparent branch reads headerLazy
 * before the header cards are submitted.
 */
package app.ui

import android.os.Build
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.pipo.stellar.base.dynamic.page.DynamicPageAssem
import com.bytedance.tux.system.TuxImmersionBar

/**
 * Applies the page style (theme, status bar, navigation bar and background color),
 * dispatches the cards/header/footer/body content to the page containers,
 * then processes [StellarCardContainer.action] if the page declares one.
 */
class PageStyleApplier(val pageAssem: DynamicPageAssem) : (UIAssem, StellarCardContainer) -> Unit {
    override fun invoke(activityAssem: UIAssem, container: StellarCardContainer) {
        // A page that has only cards, with no header, body or footer, does not trigger
        // onRenderStart.
        if (container.header != null || container.body != null || container.footer != null) {
            pageAssem.onRenderStart()
        }

        val style = container.style
        if (style != null) {
            // With no activity the whole style block is skipped, but content is still submitted
            // below.
            FragmentUtils2.getActivity(activityAssem)?.let { activity ->
                when (style.theme) {
                    "light" -> activity.setTheme(ThemeContextFactory.getThemeResId(false))
                    "dark" -> activity.setTheme(ThemeContextFactory.getThemeResId(true))
                }
                when (style.statusBar) {
                    "dark" -> {
                        // The "dark" and "light" branches differ only in the boolean passed to
                        // LJIIJ. Both tint through LJII when the background color resolves for the
                        // current mode, call LIZLLL, and pad the top of the view from LJJIJIIJIL()
                        // by the status bar height.
                        val immersionBar = ImmersionBar.LJIILJJIL(activity)
                        val tuxBarHelper = TuxImmersionBar(activity, immersionBar)
                        immersionBar.LJIIJ(true)
                        style.background?.color?.let { infoColor ->
                            StellarViewBinder.resolveColorForMode(infoColor, activity, null)
                                ?.let { tuxBarHelper.LJII(it) }
                        }
                        tuxBarHelper.LIZLLL()
                        activityAssem.LJJIJIIJIL().updateRelativePadding(top = ViewVisibility4.getStatusBarHeight(activity))
                    }
                    "light" -> {
                        val immersionBar = ImmersionBar.LJIILJJIL(activity)
                        val tuxBarHelper = TuxImmersionBar(activity, immersionBar)
                        immersionBar.LJIIJ(false)
                        style.background?.color?.let { infoColor ->
                            StellarViewBinder.resolveColorForMode(infoColor, activity, null)
                                ?.let { tuxBarHelper.LJII(it) }
                        }
                        tuxBarHelper.LIZLLL()
                        activityAssem.LJJIJIIJIL().updateRelativePadding(top = ViewVisibility4.getStatusBarHeight(activity))
                    }
                    "transparent" -> {
                        // Unlike the other branches, this one leaves the view from LJJIJIIJIL()
                        // unpadded and instead offsets only the header's top margin.
                        val immersionBar = ImmersionBar.LJIILJJIL(activity)
                        val tuxBarHelper = TuxImmersionBar(activity, immersionBar)
                        // Transparent status bar
                        immersionBar.LJIIL()
                        tuxBarHelper.LIZ(false)
                        // Dark status bar content unless the page theme or the system is dark
                        val statusBarDark = style.theme != "dark" &&
                            activityAssem.context?.let { IMUtils.isDarkMode(it) } != true
                        immersionBar.LJIIJ(statusBarDark)
                        tuxBarHelper.LIZLLL()
                        // Offset the header by the status bar height
                        pageAssem.headerLazy.value.updateRelativeMargin(
                            top = ViewVisibility4.getStatusBarHeight(activity)
                        )
                    }
                    else -> {
                        // Any other value, including null, makes no ImmersionBar calls and only
                        // applies the same top padding as the dark and light branches.
                        activityAssem.LJJIJIIJIL().updateRelativePadding(top = ViewVisibility4.getStatusBarHeight(activity))
                    }
                }
                when (style.navigationBar) {
                    "light" -> {
                        // Navigation bar branches mirror the status bar ones. "light" and "dark"
                        // pass false and true to LJII, while any other value calls LIZ(true)
                        // instead. All three tint through LJFF from the background color and
                        // finish with LIZLLL.
                        val immersionBar = ImmersionBar.LJIILJJIL(activity)
                        val tuxBarHelper = TuxImmersionBar(activity, immersionBar)
                        immersionBar.LJII(false)
                        style.background?.color?.let { infoColor ->
                            StellarViewBinder.resolveColorForMode(infoColor, activity, null)
                                ?.let { tuxBarHelper.LJFF(it) }
                        }
                        tuxBarHelper.LIZLLL()
                    }
                    "dark" -> {
                        val immersionBar = ImmersionBar.LJIILJJIL(activity)
                        val tuxBarHelper = TuxImmersionBar(activity, immersionBar)
                        immersionBar.LJII(true)
                        style.background?.color?.let { infoColor ->
                            StellarViewBinder.resolveColorForMode(infoColor, activity, null)
                                ?.let { tuxBarHelper.LJFF(it) }
                        }
                        tuxBarHelper.LIZLLL()
                    }
                    else -> {
                        val immersionBar = ImmersionBar.LJIILJJIL(activity)
                        val tuxBarHelper = TuxImmersionBar(activity, immersionBar)
                        tuxBarHelper.LIZ(true)
                        style.background?.color?.let { infoColor ->
                            StellarViewBinder.resolveColorForMode(infoColor, activity, null)
                                ?.let { tuxBarHelper.LJFF(it) }
                        }
                        tuxBarHelper.LIZLLL()
                    }
                }
                // Apply page-level background color
                StellarViewBinder.applyBackground(activityAssem.LJJIJIIJIL(), style.background, null)
                // Android 15 (API 35) and later: handle window insets on the container view
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    // The listener and the edge-to-edge setup both attach to that same view.
                    WindowInsetsHelper3.setOnApplyWindowInsetsListener(
                        activityAssem.LJJIJIIJIL(),
                        InsetMarginListener.INSTANCE
                    )
                    EdgeToEdgeUtils.applyTo(activityAssem.LJJIJIIJIL())
                }
            }
        }

        // Cards and header are submitted with a null fragment and LINE layout. Footer and body
        // receive the activity's fragment, and only body uses LINE_SCROLL.
        container.cards?.let { cards ->
            pageAssem.statusLazy.value.apply {
                setupContainer(pageAssem.pageConfig, LayoutMode8.LINE)
                submitCards(null, cards)
            }
        }
        container.header?.let { cards ->
            pageAssem.headerLazy.value.apply {
                setupContainer(pageAssem.pageConfig, LayoutMode8.LINE)
                submitCards(null, cards)
            }
        }
        container.footer?.let { cards ->
            pageAssem.footerLazy.value.apply {
                setupContainer(pageAssem.pageConfig, LayoutMode8.LINE)
                submitCards(FragmentUtils2.getFragment(activityAssem), cards)
            }
        }
        container.body?.let { cards ->
            pageAssem.presenter.apply {
                setupContainer(pageAssem.pageConfig, LayoutMode8.LINE_SCROLL)
                submitCards(FragmentUtils2.getFragment(activityAssem), cards)
                // Called right after the body is submitted, and only when a body exists.
                pageAssem.showEmptyState()
            }
        }

        // Process the page-level action, if any
        container.action?.let { pageAssem.handleAction(it) }
    }
}
