/*
 * Builds the custom top and bottom navigation bars for an ad landing page, inflating each layout
 * and storing its buttons on the shared basic page view where their click listeners act. When the
 * ad's landing page config sets the forward/back position to "top", the top bar gets the dimmed
 * refresh button and the bottom bar the back button; otherwise both are hidden and the top bar may
 * show the share button instead.
 */
package app.ui

import Y.ACListenerS116S0200000_16
import Y.ACListenerS135S0100000_16

import android.view.ContextThemeWrapper
import android.view.View

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.web.experiment.OptIABGestureGoBackOrGoForwardExp
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import com.ss.android.ugc.tiktok.lite.R

class AdLandingBarProvider(
    val context: ContextThemeWrapper,
    val basicPageView: AdSparkBasicPageView,
    val webModel: AdWebModel?,
) : AdSparkBarBinder() {

    override fun buildTopBar(): NavAction {
        val content: View = View.inflate(
            context, R.layout.iy, null
        )
        val basicPageView = basicPageView
        val webModel = webModel
        // Before any button is bound, the landing page service is told onDestroy for this page's
        // spark context; if the hub has no such service the call is skipped.
        ServiceManager.get().getService(ICommerceService::class.java).getServiceHub()
            .getService(LandPageServiceProxy::class.java)?.onDestroy(basicPageView.sparkContext)
        // The share button starts hidden (8 is View.GONE) and only the service check further down
        // can make it visible again.
        basicPageView.shareButton = content.findViewById(R.id.j_i)
        basicPageView.shareButton?.let {
            ViewUtils.setViewVisibility(it, 8)
        }
        basicPageView.forwardButton = content.findViewById<TuxIconView?>(R.id.svd)?.apply {
            ViewUtils.setClickListener(this, ACListenerS135S0100000_16(basicPageView, 78))
        }
        // Back/forward buttons are only shown in the top bar when the ad asks for it
        if (webModel?.awemeRawAd?.landingPageConfig?.forwardBackButtonPosition == "top") {
            basicPageView.refreshButton = content.findViewById<TuxIconView?>(R.id.inj)?.apply {
                // Even in the top position the button is GONE while the gesture go-back experiment
                // is on, and VISIBLE (0) otherwise.
                ViewUtils.setViewVisibility(
                    this,
                    if (OptIABGestureGoBackOrGoForwardExp.enabled) 8 else 0
                )
                // Drawn at 34% opacity.
                ViewUtils.setViewAlpha(this, 0.34f)
                ViewUtils.setClickListener(this, ACListenerS135S0100000_16(basicPageView, 79))
            }
        } else {
            content.findViewById<TuxIconView?>(R.id.inj)?.let {
                ViewUtils.setViewVisibility(it, 8)
            }
            // Only outside the top position is the share slot reused: when the web UI utility
            // reports forward/back shown for this model, the share button is revealed, its icon is
            // bound by the landing page service and a click listener is attached.
            if (ServiceManager.get().getService(IAdWebUIUtils::class.java).isForwardBackShown(webModel, 1)) {
                basicPageView.shareButton?.apply {
                    ViewUtils.setViewVisibility(this, 0)
                    ServiceManager.get().getService(ICommerceService::class.java).getServiceHub()
                        .getService(LandPageServiceProxy::class.java)
                        ?.onBindIcon(1, basicPageView.sparkContext, this)
                    ViewUtils.setClickListener(
                        this,
                        ACListenerS116S0200000_16(
                            basicPageView,
                            this,
                            15
                        )
                    )
                }
            }
        }
        // Wrapped in an empty nav button flagged as a custom view, so the inflated layout becomes
        // the bar content.
        return EmptyNavButton().let {
            it.contentView = content
            it.isCustomView = true
            it
        }
    }

    override fun buildBottomBar(): NavAction {
        val content: View = View.inflate(
            context, R.layout.iz, null
        )
        val basicPageView = basicPageView
        val webModel = webModel
        basicPageView.closeButton = content.findViewById<TuxIconView?>(R.id.dpa)?.apply {
            ViewUtils.setClickListener(this, ACListenerS135S0100000_16(basicPageView, 80))
        }
        // Same config check as the top bar, so the back button is set in the bottom bar exactly
        // when the refresh button is set in the top bar.
        if (webModel?.awemeRawAd?.landingPageConfig?.forwardBackButtonPosition == "top") {
            basicPageView.backButton = content.findViewById<TuxIconView?>(R.id.ini)?.apply {
                ViewUtils.setViewVisibility(
                    this,
                    if (OptIABGestureGoBackOrGoForwardExp.enabled) View.GONE else View.VISIBLE
                )
                ViewUtils.setViewAlpha(this, 0.34f)
                ViewUtils.setClickListener(this, ACListenerS135S0100000_16(basicPageView, 81))
            }
        } else {
            content.findViewById<TuxIconView?>(R.id.ini)?.let {
                ViewUtils.setViewVisibility(it, View.GONE)
            }
        }
        return EmptyNavButton().let {
            it.contentView = content
            it.isCustomView = true
            it
        }
    }
}
