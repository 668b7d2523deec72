/*
 * Builds the top area of an ad landing page: a navigation bar, optionally stacked above a web
 * container, whose buttons and title fade with gestures. createView reads up to three
 * caller-supplied views from extraViews by position and passes them, with the model, to
 * AdSparkNavBarBinder. The binder fills this object's button fields. In immersive mode the
 * resulting SparkWebNavBar is wrapped in a vertical LinearLayout. An AdWebBarMoveManager that
 * moves this content view calls updateAlpha, and setNavEnabled sets the base alphas for back and
 * forward. Scroll, touch and release calls forward to the manager and do nothing before
 * createView.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.web.experiment.AdSparkWebViewTitleNewConfig
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import com.ss.android.ugc.tiktok.lite.R

class AdSparkPageView(
    @JvmField val context: Context,
    sparkContext: AdSparkHybridContext,
    @JvmField val host: AdWebHost?,
    @JvmField val extraViews: List<View>?,
    @JvmField val skipContent: Boolean,
    @JvmField val useWebHost: Boolean
): AdSparkPageBase(), AdSparkPageCallback {
    @JvmField var closeButton: TuxIconView? = null
    @JvmField var refreshButton: TuxIconView? = null
    @JvmField var backButton: TuxIconView? = null
    @JvmField var forwardButton: TuxIconView? = null
    @JvmField var bottomButton: TuxIconView? = null

    @JvmField var titleView: TuxTextView? = null
    @JvmField var gestureController: AdWebBarMoveManager? = null
    @JvmField var contentView: View? = null
    @JvmField var navigationBar: SparkWebNavBar? = null

    @JvmField val sparkContext: SparkContext = sparkContext
    /**
     * Base alphas for back and forward: 1.0 when enabled and 0.34 otherwise, matching the 0.34
     * alpha the binder gives these buttons when it creates them.
     */
    @JvmField var backButtonAlpha = 0.34f
    @JvmField var forwardButtonAlpha = 0.34f
    override fun releaseGesture() {
        gestureController?.reset()
    }

    override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
        gestureController?.onScroll(t, oldt)
    }

    override fun setNavEnabled(backEnabled: Boolean, forwardEnabled: Boolean) {
        backButtonAlpha = if (backEnabled) 1.0f else 0.34f
        forwardButtonAlpha = if (forwardEnabled) 1.0f else 0.34f

        // Update click ability
        backButton?.isClickable = backEnabled
        forwardButton?.isClickable = forwardEnabled

        // Update visual state using the alpha values
        val fraction = MathUtils4.clamp(gestureController?.progress ?: 1.0f, 0f, 1f)
        updateAlpha(fraction)


    }

    override fun dispatchTouch(ev: MotionEvent) {
        gestureController?.onTouchEvent(ev)
    }

    override fun getContentView(): View? {
        // The host's bottom bar serves as the content view only when the web host is not in use. A
        // host that is null or not a View also yields null.
        if (!useWebHost) {
            return host?.getBottomBar() as? View
        }
        return null
    }

    override fun createView(): View? {
        // With skipContent set, no bar or gesture manager is built, so later touch, scroll and
        // alpha calls stay no-ops.
        if (skipContent) {
            return null
        }
        
        // getOrNull means a short or null list leaves the missing slots null instead of throwing.
        val topView = extraViews?.getOrNull(0)
        val rootView = extraViews?.getOrNull(1)
        val bottomView = extraViews?.getOrNull(2)
        
        val model: AdWebModel? = sparkContext.LJ(AdWebModel::class.java)
        val spannedTitle = AdTitleFormatter.buildTitle(context, model)
        // A height of 2 is used only when useWebViewTitle is explicitly true. A null anywhere
        // along the chain falls back to the configured title height.
        val height = if (model?.adlpPopUpModel?.popUpCustomConfig?.useWebViewTitle != true) {
            (AdSparkWebViewTitleNewConfig.titleHeightConfig.value as Number).toInt()
        } else 2

        val navBarProvider = AdSparkNavBarBinder(topView, this, model, rootView)

        val navBarListener = CheckoutWebListener(this, model)

        navigationBar =  SparkWebNavBar(
            sparkContext = sparkContext,
            navBarProvider = navBarProvider,
            navBarListener = navBarListener,
            isShowTitleBar = AdSparkWebViewTitleNewConfig.showTitleBarConfig.value as Boolean,

            title = spannedTitle,
            titleHeight = height,
            titleContainer = bottomView,
            context = context
        )


        titleView = navigationBar?.getNavBar()?.findViewById<TuxTextView?>(R.id.og3)
        navigationBar?.getNavBar()?.findViewById<View>(R.id.ogt)

        navigationBar?.apply {
            id = R.id.xo_
        }

        val creative = sparkContext.LJ<AdWebModel>(AdWebModel::class.java)

        // In immersive mode the content view is a vertical layout with the bar on top and the web
        // container beneath it. Both children are full width with wrap-content height (-1, -2).
        contentView = if (ServiceManager.get()
                .getService(IAdWebUIUtils::class.java)
                .isImmersiveMode(creative)
        ) { 
            // Stack the navigation bar above the web container
            val layout = LinearLayout(context)
            layout.orientation = LinearLayout.VERTICAL
            ViewUtils5.setLinearLayoutParams(layout, LinearLayout.LayoutParams(-1, -2))
            layout.addView(navigationBar)
            val container = ServiceManager.get().getService(IAdWebUIUtils::class.java)
                .createWebContainerConfig(context)
            sparkContext.LJIL(AdWebContainerService::class.java, container)
            container.getView()
            // The model is bound to the container only when it is non-null; otherwise the
            // container is added unbound.
            if (creative != null) {
                container.bindModel(creative)
            }
            ViewUtils5.setLayoutParams(container, LinearLayout.LayoutParams(-1, -2))
            layout.addView(container)
            layout
        } else { 
            navigationBar
        }

        (contentView as? ViewGroup)?.let { view ->
            gestureController = AdWebBarMoveManager(
                barView = view,
                isTopBarEnabled = true,
                isBottomBarFixed = false,
                isGestureSwitchEnabled = true,
                onTopBarMove = this::updateAlpha,
                onUpdateTopBar = {
                    view.requestLayout()
                },
                context =  sparkContext
            )
        }

        // A gesture manager exists only when the content view is a ViewGroup, so for a null
        // content view, bar movement never changes alpha or clickability.
        return contentView
    }

    /**
     * Example: a fraction of 0.5 with forwardButtonAlpha 1.0 and backButtonAlpha 0.34 gives
     * forward 0.5 and back 0.17. The bottom, close and refresh buttons and the title get 0.5.
     */
    fun updateAlpha(fraction: Float) {
        backButton?.let { ViewUtils5.setAlpha(it, fraction * backButtonAlpha) }
        forwardButton?.let { ViewUtils5.setAlpha(it, fraction * forwardButtonAlpha) }
        bottomButton?.let { ViewUtils5.setAlpha(it, fraction) }
        closeButton?.let { ViewUtils5.setAlpha(it, fraction) }
        refreshButton?.let { ViewUtils5.setAlpha(it, fraction) }

        titleView?.let { ViewUtils5.setTextAlpha(it, fraction) }

        // Hysteresis: the buttons are disabled once the fraction drops below 0.1 and re-enabled
        // only above 0.9, so between those values they keep their current state. closeButton's
        // clickability tells which state applies, so with no close button neither branch runs.
        if (fraction < 0.1f && closeButton?.isClickable == true) {
            backButton?.isClickable = false
            forwardButton?.isClickable = false
            bottomButton?.isClickable = false
            closeButton?.isClickable = false
            refreshButton?.isClickable = false
        }
        if (fraction > 0.9f && closeButton?.isClickable == false) {
            backButton?.isClickable = true
            forwardButton?.isClickable = true
            bottomButton?.isClickable = true
            closeButton?.isClickable = true
            refreshButton?.isClickable = true
        }
    }
}
