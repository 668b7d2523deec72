/*
 * Hosts a referral feed banner inflated from a ViewStub. showBanner first resets the earlier state
 * via hideViews, then looks up the cached banner by material id and resource and picks the picture
 * at index type. It inflates the layout once (later calls only make it visible) and reports a load
 * event. hideViews clears the container, hides the banner and makes the four neighbour views
 * visible again. Scroll callbacks send hide or show events through the preloaded card keyed by the
 * picture's jsSource, so PreloadInstanceCache must already hold that card.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import com.bytedance.touchpoint.api.model.LynxFeedBannerPicture
import com.ss.android.ugc.tiktok.lite.R

class ReferralBannerView4 : BannerViewHost {
    var bannerView: View? = null
    var bannerContainer: FrameLayout? = null
    var leftView: View? = null
    var secondView: View? = null
    var thirdView: View? = null
    var rightView: View? = null
    var picture: LynxFeedBannerPicture? = null
    var context: Context? = null

    override fun isShowing(): Boolean = bannerView?.visibility == View.VISIBLE

    override fun showBanner(
        viewStub: ViewStub,
        viewResource: String?,
        context: Context?,
        type: Int,
        leftView: View?,
        rightView: View?,
        secondView: View?,
        thirdView: View?,
        materialId: String?
    ) {
        hideViews()
        // With a null context the method returns after hideViews, leaving the banner hidden.
        context ?: return

        val cacheService = PageCacheUtils.getBannerStore(materialId)
        val banner = cacheService.getBanner(viewResource)
        if (banner == null) {
            IncentiveFeedErrorReporter.reportError(
                101,
                100,
                "lynx referralFeedBanner null"
            )
            return
        }

        // type indexes feedBannerPictures, and getOrNull turns an out-of-range index into null.
        // For example, type 2 with two pictures reports error 102.
        picture = banner.feedBannerPictures?.getOrNull(type)
        picture ?: run {
            IncentiveFeedErrorReporter.reportError(
                102,
                100,
                "lynx LynxFeedBannerPicture null"
            )
            return
        }

        this.context = context

        viewStub.layoutResource = R.layout.fwe
        // The neighbour views are stored so that a later hideViews can make them visible again.
        this.leftView = leftView
        this.rightView = rightView
        this.secondView = secondView
        this.thirdView = thirdView

        val bannerView = this.bannerView
        // A ViewStub can be inflated only once, so later shows reuse the stored view and only make
        // it visible.
        if (bannerView == null) {
            val inflated: View? = viewStub.inflate()
            this.bannerView = inflated
            bannerContainer = inflated?.findViewById(R.id.xr3)
            this.bannerView?.let { ViewUtils5.setClickListener(ClickNoOpListener2, it) }
            this.bannerView?.setOnLongClickListener(TrueLongClickListener2)
        } else {
            ViewUtils5.setVisibility(View.VISIBLE, bannerView)
        }

        SafeGuardRunner.execute { reportEvent(false, ScrollScene.LOAD) }
    }

    override fun hideViews() {
        bannerContainer?.let { ViewUtils5.clearChildren(it) }
        bannerView?.let { ViewUtils5.setVisibility(View.GONE, it) }
        leftView?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
        secondView?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
        thirdView?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
        rightView?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
    }

    override fun onScrolledAway() {
        reportEvent(false, ScrollScene.SCROLLED)
    }

    override fun onScrolledBack() {
        PreloadInstanceCache.instance.getPreloadInstance(picture?.jsSource.orEmpty())?.let {
            // Scrolling back moves a card from BannerTypeThree to BannerTypeFour; other states are
            // left as they are.
            if (it.cardState == BannerTypeThree) {
                it.cardState = BannerTypeFour
            }
        }
        reportEvent(true, ScrollScene.SCROLLED)
    }

    fun reportEvent(isShow: Boolean, scene: ScrollScene) {
        // Without a preloaded card for this picture's jsSource, or without a context, no event is
        // sent.
        val ins = PreloadInstanceCache.instance.getPreloadInstance(picture?.jsSource.orEmpty()) ?: return
        context ?: return
        // Show events use showUrl and hide events use hideUrl; only show events also carry
        // real_trigger_time in milliseconds.
        val url = if (isShow) ins.showUrl else ins.hideUrl
        val params = mutableMapOf<String, Any?>("type" to scene.type).apply {
            if (isShow) {
                SafeGuardRunner.execute { put("real_trigger_time", System.currentTimeMillis()) }
            }
        }
        if (context != null) {
            SafeGuardRunner.execute { ins.send(url, params) }
        }
    }
}
