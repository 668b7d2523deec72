/*
 * Builds the navigation bar view for an ad web page and fades its buttons and title as the bar is
 * moved by scroll and touch gestures. createView assembles a SparkWebNavBar from a themed context,
 * a formatted title and config values. It then attaches an AdWebBarMoveManager whose top-bar
 * movement callback is updateAlpha. Scroll, touch and release calls only forward to that manager,
 * so they do nothing until createView has run. setNavEnabled stores a base alpha per button, which
 * updateAlpha multiplies by the gesture fraction. No button field is assigned in this class, and
 * every use of them is null-checked.
 */
package app.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext
import com.ss.android.ugc.aweme.web.experiment.AdSparkWebViewTitleNewConfig
import com.ss.android.ugc.tiktok.lite.R

class AdSparkBasicPageView(
    @JvmField val context: Context,
    sparkContext: AdSparkHybridContext,
    @JvmField val clickHandler: AdClickHandler4,
    @JvmField val lifecycle: AdWebLifecycle?
): AdSparkPageBase(), AdSparkPageCallback {

    @JvmField val sparkContext: SparkContext = sparkContext
    @JvmField var navigationBar: SparkWebNavBar? = null

    @JvmField var closeButton: TuxIconView? = null
    @JvmField var refreshButton: TuxIconView? = null
    @JvmField var backButton: TuxIconView? = null
    @JvmField var forwardButton: TuxIconView? = null
    @JvmField var shareButton: TuxIconView? = null


    @JvmField var titleView: TuxTextView? = null
    @JvmField var gestureController: AdWebBarMoveManager? = null

    /**
     * Base alpha for the back button: 1.0 when navigation is possible and 0.34 (dimmed) otherwise.
     * updateAlpha multiplies it by the current gesture fraction.
     */
    @JvmField var backButtonAlpha = 0.34f
    @JvmField var forwardButtonAlpha = 0.34f
    override fun releaseGesture() {
        gestureController?.reset()
    }

    /**
     * Only the vertical offsets reach the manager; the horizontal l and oldl values are ignored.
     */
    override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
        gestureController?.onScroll(t, oldt)
    }

    override fun setNavEnabled(backEnabled: Boolean, forwardEnabled: Boolean) {
        backButtonAlpha = if (backEnabled) 1.0f else 0.34f
        forwardButtonAlpha = if (forwardEnabled) 1.0f else 0.34f

        // Update click ability
        backButton?.isClickable = backEnabled
        refreshButton?.isClickable = forwardEnabled

        // Update visual state using the alpha values
        val fraction = MathUtils4.clamp(gestureController?.progress ?: 1.0f, 0f, 1f)
        updateAlpha(fraction)


    }

    override fun dispatchTouch(ev: MotionEvent) {
        gestureController?.onTouchEvent(ev)
    }

    override fun getContentView(): View? {
        return lifecycle as?  View
    }

    override fun createView(): View? {
        val model: AdWebModel? = sparkContext.LJ(AdWebModel::class.java)
        // The theme wrapper makes the views built by the formatter, provider and nav bar use the
        // theme resource from ThemeContextFactory instead of the raw context's theme.
        val cx = ContextThemeWrapper(context, ThemeContextFactory.getThemeResId(context))

        val spannedTitle = AdTitleFormatter.buildTitle(cx, model)

        // The config value is typed loosely, so it is cast to Number before toInt; a value of
        // another type throws here.
        val height =
            (AdSparkWebViewTitleNewConfig.titleHeightConfig.value as Number).toInt()

        val provider = AdLandingBarProvider(cx, this, model)
        val listener = WebBrowserListener(this)

        navigationBar = SparkWebNavBar(
            sparkContext = sparkContext,
            navBarProvider = provider,
            navBarListener = listener,
            isShowTitleBar = AdSparkWebViewTitleNewConfig.showTitleBarConfig.value as Boolean,
            title = spannedTitle,
            titleHeight = height,
            context = cx
        )

        // The title view is looked up inside the created bar so updateAlpha can fade its text
        // together with the buttons.
        titleView = navigationBar?.getNavBar()?.findViewById<TuxTextView?>(R.id.og3)

        // The bar itself is the view the gesture manager moves. onUpdateTopBar requests layout so
        // the bar's new position is measured and drawn.
        navigationBar?.let { view ->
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

        return navigationBar
    }

    /**
     * Example: a fraction of 0.5 with backButtonAlpha 0.34 gives the back button alpha 0.17, while
     * the share, close and forward buttons and the title get 0.5.
     */
    fun updateAlpha(fraction: Float) {
        backButton?.let { ViewUtils5.setAlpha(it, fraction * backButtonAlpha) }
        refreshButton?.let { ViewUtils5.setAlpha(it, fraction * forwardButtonAlpha) }
        shareButton?.let { ViewUtils5.setAlpha(it, fraction) }
        closeButton?.let { ViewUtils5.setAlpha(it, fraction) }
        forwardButton?.let { ViewUtils5.setAlpha(it, fraction) }
        titleView?.let { ViewUtils5.setTextAlpha(it, fraction) }

        // Only an exact 0 disables all buttons. Any positive fraction re-enables them, but only
        // when closeButton is not clickable, which serves as the flag that they were turned off.
        if (fraction == 0F) {
            backButton?.isClickable = false
            refreshButton?.isClickable = false
            shareButton?.isClickable = false
            closeButton?.isClickable = false
            forwardButton?.isClickable = false
        }else {
            if (closeButton?.isClickable == false) {
                backButton?.isClickable = true
                refreshButton?.isClickable = true
                shareButton?.isClickable = true
                closeButton?.isClickable = true
                forwardButton?.isClickable = true
            }
        }
    }
}
