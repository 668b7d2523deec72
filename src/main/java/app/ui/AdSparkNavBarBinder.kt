package app.ui

import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.web.experiment.OptIABGestureGoBackOrGoForwardExp
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import com.ss.android.ugc.tiktok.lite.R

/**
 * Provides top and bottom navigation bars for the ad landing page.
 *
 * @param rootView The root view for the bottom bar (if any)
 * @param page The page whose buttons are bound here
 * @param model Ad model data
 * @param topView Custom top bar view (if any)
 */
class AdSparkNavBarBinder(
    @JvmField val rootView: View?,
    @JvmField val page: AdSparkPageView,
    @JvmField val model: AdWebModel?,
    @JvmField val topView: View?
) : AdBarProvider() {

    /**
     * Creates and configures the top navigation bar.
     *
     * Features:
     * - Uses existing topView if provided, otherwise inflates the top bar layout
     * - Sets up refresh button click listener
     * - Manages bottom button visibility:
     *   - Hides bottom button initially
     *   - Shows bottom button if the ad web UI utils allow it and the forward button is not on top
     * - Handles forward button based on forwardBackButtonPosition:
     *   - For "top": Shows forward button (hidden while the gesture navigation experiment is on)
     *     with alpha 0.34f and click listener
     *   - For other positions: Hides forward button
     *
     * @return NavAction containing the configured top bar view and visibility state
     */
    override fun createTopView(): NavAction {
        val navAction = AdBarContentBuilder()
        // A supplied view is reused as is. Otherwise the layout is inflated with no parent, so the
        // returned view is not attached anywhere until the caller adds it.
        val view = topView ?: View.inflate(page.context, R.layout.iy, null)

        val manager = ServiceManager.get().getService(ICommerceService::class.java)
            .getLandPageService()
            .getComponent(AdComponentCallbacks::class.java)
        manager?.onDestroy(page.sparkContext)
        page.refreshButton = view.findViewById<TuxIconView>(R.id.svd)
        page.bottomButton = view.findViewById<TuxIconView>(R.id.j_i)

        // Hide bottom button initially
        page.bottomButton?.let { ViewUtils5.setVisibility(it, 8) }

        page.refreshButton?.let {
            ViewUtils5.setClick(it) {
                page.host?.getWebView()?.reload()
            }
        }

        // A null model, ad or config gives null here, which never equals "top", so the else branch
        // runs.
        val forwardButtonPosition = model?.awemeRawAd?.landingPageConfig?.forwardBackButtonPosition

        if (forwardButtonPosition == "top") {
            page.forwardButton = view.findViewById<TuxIconView>(R.id.inj)
            page.forwardButton?.let {
                // 8 and 0 are View.GONE and View.VISIBLE. While the gesture navigation experiment
                // is enabled the button is gone, but it is still bound and keeps its click
                // listener.
                ViewUtils5.setVisibility(it, if (OptIABGestureGoBackOrGoForwardExp.enabled) 8 else 0)
                // Starts dimmed. 0.34f matches the page's forwardButtonAlpha default until
                // setNavEnabled reports the navigation state.
                ViewUtils5.setAlpha(it, 0.34f)
                ViewUtils5.setClick(it) {
                    page.host?.goForward()
                }
            }


        } else {
            // No forward button if forwardPosition is not top
            view.findViewById<TuxIconView>(R.id.inj)?.let { ViewUtils5.setVisibility(it, 8) }
            val isBottomButtonShown = ServiceManager.get().getService(IAdWebUIUtils::class.java)
                .isBottomButtonShown(model, 1)

            if (isBottomButtonShown) {
                page.bottomButton?.let { button ->
                    ViewUtils5.setVisibility(button, 0)
                    val bindIcon = ServiceManager.get().getService(ICommerceService::class.java)
                        .getLandPageService()
                        .getComponent(AdComponentCallbacks::class.java)
                    bindIcon?.onBindIcon(1, page.sparkContext, button)
                    // Taps go to ad click reporting. With no host or no reporter, the tap does
                    // nothing.
                    ViewUtils5.setClick(button) { page.host?.adClickReporting?.onClick(button) }
                }
            }
        }

        navAction.view = view
        // Both bars are always reported visible. Single buttons are hidden instead.
        navAction.visible = true
        return navAction
    }

    /**
     * Creates and configures the bottom navigation bar.
     *
     * Features:
     * - Uses existing rootView if provided, otherwise inflates the bottom bar layout
     * - Sets up close button click listener
     * - Handles back button based on forwardBackButtonPosition:
     *   - For "top": Shows back button (hidden while the gesture navigation experiment is on)
     *     with alpha 0.34f and click listener
     *   - For other positions: Hides back button
     *
     * @return NavAction containing the configured bottom bar view and visibility state
     */
    override fun createBottomView(): NavAction {
        val navAction = AdBarContentBuilder()
        // Same rule as the top bar: a supplied view is reused, otherwise an unparented layout is
        // inflated.
        val view = rootView ?: View.inflate(page.context, R.layout.iz, null)

        page.closeButton = view.findViewById<TuxIconView>(R.id.dpa)
        page.closeButton?.let { ViewUtils5.setClick(it) { page.host?.closePage() } }
        val forwardButtonPosition = model?.awemeRawAd?.landingPageConfig?.forwardBackButtonPosition

        // The back button follows the same "top" rule as the forward button, so both appear or
        // vanish together.
        if (forwardButtonPosition == "top") {
            page.backButton = view.findViewById<TuxIconView>(R.id.ini)
            page.backButton?.let {
                // Gone while the gesture navigation experiment is on. 0.34f is the dimmed start
                // and matches the page's backButtonAlpha default.
                ViewUtils5.setVisibility(it, if (OptIABGestureGoBackOrGoForwardExp.enabled) 8 else 0)
                ViewUtils5.setAlpha(it, 0.34f)
                ViewUtils5.setClick(it) {
                    page.host?.goBack()
                }
            }

        } else {
            // No back button if forwardPosition is not top
            view.findViewById<TuxIconView>(R.id.ini)?.let { ViewUtils5.setVisibility(it, 8) }

        }


        navAction.view = view
        navAction.visible = true
        return navAction
    }
}
