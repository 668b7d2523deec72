/*
 * Binds a native end-layer component's views from a NativeEndLayerDataModel in one of two layouts
 * and tears them down again. showContent shows the ad row and the media container. It binds the
 * author, CTA and close texts, and sizes a scaled, centered and clipped media frame from measured
 * text heights and bar heights. It may also create a web fragment, keep it in comp.statsHelper and
 * open it inside the media container. showLayoutForModel shows the info row instead and may start
 * a countdown. onJumpTarget and onCloseDealloc fire component events and then call
 * dismissEndLayer, which releases, detaches and clears the fragment that showContent stored.
 */
package app.ui

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.component.nativeendlayercomponent.model.NativeEndLayerDataModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spi.HomePageCommonService
import com.ss.android.ugc.aweme.web.service.IAdWebUtils
import com.ss.android.ugc.tiktok.lite.R

/**
 * Holds no state of its own; everything it reads or changes lives on the component and model
 * passed in.
 */
object NativeEndLayerBinder {

    fun showContent(comp: NativeEndLayerComponent, model: NativeEndLayerDataModel, isSnapshot: Boolean) {
        // Example: showType 1 with shouldDegradeToIAB false gives false, so no web fragment is
        // created below and comp.statsHelper keeps its earlier value.
        model.shouldLoadIAB = model.showType != 1 || model.shouldDegradeToIAB
        comp.contentFrame?.background =
            DrawableUtils3.getDrawable(comp.context, R.drawable.a4e)
        // Null when the holder's data is not an Aweme; the snapshot branch reads its raw ad
        // through this.
        val aweme = (comp.dataHolder.data as? Aweme)
        comp.infoRow?.let { ViewProxies.setLinearLayoutVisibility(View.GONE, it) }
        comp.adRow?.let { ViewProxies.setLinearLayoutVisibility(View.VISIBLE, it) }
        comp.mediaContainer?.let {
            val oldVisibility = it.visibility
            it.visibility = View.VISIBLE
            // Visibility is set directly here, so the tracker is told the old and new values by
            // hand.
            VisibilityTracker.onVisibilityChanged(oldVisibility, View.VISIBLE, it)
        }
        comp.closeArea?.let { ViewProxies.setFrameLayoutVisibility(View.VISIBLE, it) }

        // Bind avatar
        val avatarUrl = UserUtils.getAvatar((comp.dataHolder.data as? Aweme)?.author)?.urlList?.let {
            // Only the first URL is used; a missing author, avatar or list leaves avatarUrl null.
            ListUtils17.firstOrNull(it)
        }
        val avatarRequest = ImageRequestFactory4.loadUrl(ImageUrlHelper.wrap(avatarUrl))
        avatarRequest.targetView = comp.avatarImage
        val avatarRounding = RoundingParams()
        avatarRounding.roundAsCircle = false
        // Uses 6.74dp rounded corners instead of a circle.
        avatarRounding.cornerRadius = DpConverter2.dp2px(6.74f)
        avatarRequest.roundingConfig = RoundingConfig(avatarRounding)
        avatarRequest.scaleType = ImageScaleType.FIT_CENTER
        ViewProxies.submitImageRequest(avatarRequest)

        // Bind nickname
        comp.nicknameText?.text = (comp.dataHolder.data as? Aweme)?.author?.nickname ?: ""

        // Bind description
        comp.actionLabel?.text = model.desc

        // Bind CTA button
        comp.actionButton?.text = model.btnCtaText ?: ""
        comp.actionButton?.background = GradientDrawable().apply {
            setColor(model.btnCtaColor)
            // A 200dp radius exceeds any normal button height, so the button draws as a pill.
            cornerRadius = DpConverter2.dp2px(200).toFloat()
        }
        model.btnCtaTextColor?.let { comp.actionButton?.setTextColor(it) }

        // Bind close button text
        comp.closeButton?.text = model.btnCloseText ?: ""

        // Bar heights come from the service in dp and are converted to px; a missing service
        // counts as 0.
        val topBarHeight: Float = ScreenUtils10.dip2Px(
            pluggableSpi(HomePageCommonService::class.java)?.getTopBarHeight() ?: 0f, comp.context
        )
        val bottomBarHeight: Float = ScreenUtils10.dip2Px(
            pluggableSpi(HomePageCommonService::class.java)?.getBottomBarHeight() ?: 0f, comp.context
        )

        // Close icon margins are adjusted only in display mode 0. A 20dp square is used when the
        // icon's params are not LinearLayout params.
        if (comp.componentContext.getDisplayMode() == 0) {
            comp.closeIcon?.let {
                val lp = it.layoutParams as? LinearLayout.LayoutParams
                    ?: LinearLayout.LayoutParams(
                        DimensionUtils2.roundToPx(DpConverter2.dp2px(20)),
                        DimensionUtils2.roundToPx(DpConverter2.dp2px(20))
                    )
                // The bottom bar height is added so the icon sits 42dp above that bar rather than
                // above the screen edge.
                lp.bottomMargin = (ScreenUtils10.dip2Px(42f, comp.context) + bottomBarHeight).toInt()
                lp.topMargin = ScreenUtils10.dip2Px(24f, comp.context).toInt()
                ViewProxies.setIconLayoutParams(it, lp)
            }
        }

        // Measure TextView heights using off-screen TextViews
        val tvDay = TuxTextView(comp.context)
        tvDay.text = model.desc
        tvDay.setTuxFont(62)
        // Width is screen width minus 130dp, at most two lines. Measuring with an EXACTLY width
        // and UNSPECIFIED height yields the wrapped text's natural height.
        tvDay.setMaxWidth(ScreenUtils10.getScreenWidth(tvDay.getContext()) - DimensionUtils2.roundToPx(DpConverter2.dp2px(130)))
        tvDay.setMaxLines(2)
        tvDay.measure(
            View.MeasureSpec.makeMeasureSpec(tvDay.getMaxWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val dayMeasuredHeight = tvDay.getMeasuredHeight()

        val tvClose = TuxTextView(comp.context)
        // Measured like the description but with no line limit, so long close text can take more
        // height.
        tvClose.text = model.btnCloseText ?: ""
        tvClose.setTuxFont(62)
        tvClose.setMaxWidth(ScreenUtils10.getScreenWidth(tvClose.getContext()) - DimensionUtils2.roundToPx(DpConverter2.dp2px(130)))
        tvClose.measure(
            View.MeasureSpec.makeMeasureSpec(tvClose.getMaxWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val closeButtonMeasuredHeight = tvClose.getMeasuredHeight()

        val screenHeight = DensityConverter.getWindowHeight(TuxDialogHelper.findActivity(comp.context)?.window)
        // screenHeight and contentHeight both come from the activity window's height;
        // contentHeight also drops the navigation bar.
        val statusH = ScreenUtils.getStatusBarHeight(comp.context)
        val navigationBarHeight = DensityConverter.getNavigationBarHeight(comp.context)
        val contentHeight =
            DensityConverter.getWindowHeight(TuxDialogHelper.findActivity(comp.context)?.window) - navigationBarHeight
        // Height left for the media once bars, texts and buttons are taken off
        val availableH = screenHeight - navigationBarHeight - statusH -
                (bottomBarHeight + topBarHeight + ScreenUtils10.dip2Px(228f, comp.context) +
                        dayMeasuredHeight + closeButtonMeasuredHeight)
        // Subtracts the same top inset (52dp plus status bar) and bottom inset (56.5dp) as the
        // clip rectangle below, so this is the visible height of the clipped media.
        val maxContentH = contentHeight - (ScreenUtils10.dip2Px(52f, comp.context).toInt() + statusH +
                ScreenUtils10.dip2Px(56.5f, comp.context).toInt())

        if (model.shouldLoadIAB) {
            val act = comp.activity
            val aweme = comp.dataHolder.data
            // A fragment is requested only with a live activity and Aweme data. A null result
            // still overwrites comp.statsHelper with null.
            val fragment = if (act != null && aweme is Aweme) {
                pluggableSpi(IAdWebUtils::class.java)?.createFeedWebFragment(act as HostActivity, aweme)
            } else {
                null
            }
            comp.statsHelper = fragment as? AdLandingHost
        }
        // Full screen width by contentHeight, before scaling.
        val frameLP = FrameLayout.LayoutParams(ScreenUtils10.getScreenWidth(comp.context), contentHeight)
        val topMargin = topBarHeight.toInt() + statusH + ScreenUtils10.dip2Px(42f, comp.context).toInt()
        val maxContentHeight = maxContentH.toFloat()
        // Example: availableH 1200 and maxContentHeight 1600 give scaleValue 0.75 and restRatio
        // 0.25.
        val scaleValue = availableH / maxContentHeight
        val restRatio = 1 - scaleValue
        // Scaling uses the view's pivot, which defaults to its center. That moves the top edge
        // down by restRatio/2 × contentHeight and shrinks the clipped top inset by scaleValue.
        // Subtracting both puts the visible clipped top at topMargin.
        frameLP.topMargin = topMargin -
                (restRatio / 2.0 * contentHeight).toInt() -
                ((ScreenUtils10.dip2Px(52f, comp.context).toInt() + statusH) * scaleValue).toInt()
        comp.mediaContainer?.apply {
            ViewMutationChecker.check(this)
            layoutParams = frameLP
        }
        // Hides the top 52dp plus status bar and the bottom 56.5dp of the full-size frame.
        comp.mediaContainer?.setClipBounds(
            Rect(
                0,
                ScreenUtils10.dip2Px(52f, comp.context).toInt() + statusH,
                ScreenUtils10.getScreenWidth(comp.context),
                contentHeight - ScreenUtils10.dip2Px(56.5f, comp.context).toInt()
            )
        )
        comp.mediaContainer?.setClipToOutline(true)
        // The outline provider receives the status bar height, content height and scale so its
        // rounded shape matches this layout.
        comp.mediaContainer?.setOutlineProvider(
            RoundRectOutlineProvider3(comp, statusH, contentHeight, scaleValue)
        )
        comp.mediaContainer?.apply {
            // In snapshot mode the scale is halved, on this axis and on Y below alike.
            val scale = if (isSnapshot) scaleValue * 0.5f else scaleValue
            ViewMutationChecker.check(this)
            scaleX = scale
        }
        comp.mediaContainer?.apply {
            val scale = if (isSnapshot) 0.5f * scaleValue else scaleValue
            ViewMutationChecker.check(this)
            scaleY = scale
        }

        // scaledHeight is the on-screen height of the clipped media after scaling.
        val scaledHeight = (maxContentHeight * scaleValue).toInt()
        val adLP = FrameLayout.LayoutParams(
            (ScreenUtils10.getScreenWidth(comp.context) * scaleValue).toInt(),
            scaledHeight
        )
        val screenWidthF = ScreenUtils10.getScreenWidth(comp.context).toFloat()
        val halfRest = restRatio / 2.0f
        // Centers the box horizontally. Example: width 1080 and restRatio 0.25 give width 810 and
        // start margin 135.
        adLP.setMarginStart((screenWidthF * halfRest).toInt())
        adLP.topMargin = topMargin
        // Ad and overlay containers get the same params, so both cover the scaled media exactly.
        comp.adContainer?.let { ViewProxies.setFrameLayoutParams(it, adLP) }
        comp.overlayContainer?.let { ViewProxies.setFrameLayoutParams(it, adLP) }

        // Footer layout
        val footerLP = FrameLayout.LayoutParams(
            (ScreenUtils10.getScreenWidth(comp.context) * scaleValue).toInt() + DimensionUtils2.roundToPx(DpConverter2.dp2px(2)),
            ScreenUtils10.dip2Px(64f, comp.context).toInt()
        )
        // The footer is pinned to the bottom, 64dp tall and 2dp wider than the scaled media, with
        // equal side margins.
        footerLP.gravity = Gravity.BOTTOM
        footerLP.setMarginStart((ScreenUtils10.getScreenWidth(comp.context) * halfRest).toInt())
        footerLP.setMarginEnd((ScreenUtils10.getScreenWidth(comp.context) * halfRest).toInt())

        if (comp.footerRow != null) {
            comp.footerRow?.background = comp.context.getDrawable(R.drawable.a4f)
        }
        comp.footerRow?.let { ViewProxies.setLinearLayoutParams(it, footerLP) }
        val activityObj = comp.activity
        // Opens the web page only when a fragment was stored above, hosting it in mediaContainer;
        // the callback ignores its arguments.
        if (activityObj != null && comp.statsHelper != null) {
            pluggableSpi(IAdWebUtils::class.java)?.openAdWebActivity(
                true,
                activityObj,
                comp.statsHelper?.fragment,
                null,
                comp.mediaContainer,
                0,
                showScreenShotFirst = true,
                autoRedirecting = false,
                showProgressBar = false
            ) { b: Long, sortCode: Int -> Unit }
        }

        // Snapshot mode overlays a screenshot image sized like the scaled media. It is loaded from
        // a local file whose path is the appendUrlParam result followed by "/screenshot.jpeg".
        if (isSnapshot) {
            val screenshotImage = SmartImageView(comp.context)
            ViewProxies.setImageLayoutParams(
                screenshotImage,
                FrameLayout.LayoutParams((ScreenUtils10.getScreenWidth(comp.context) * scaleValue).toInt(), scaledHeight)
            )
            var screenshotUrl: String? = null
            val webUtils = pluggableSpi(IAdWebUtils::class.java)
            if (webUtils != null) {
                val defaultUserAgent = pluggableSpi(IAdWebUtils::class.java)?.getDefaultUserAgent()
                val raw = aweme?.awemeRawAd
                val channel = raw?.let { LoadingFormatHelper.getLoadingFormat(it) }?.geckoChannel
                // The parameter passed is the first gecko channel of the raw ad's loading format,
                // or null if any step is missing.
                screenshotUrl = webUtils.appendUrlParam(defaultUserAgent, channel?.let { list ->
                    ListUtils17.firstOrNull(list)
                })
            }
            val screenshotRequest = ImageRequestFactory4.loadFile(
                LocalFile(StringBuilderPool.build(StringBuilderPool.obtain().append(screenshotUrl).append("/screenshot.jpeg")))
            )
            screenshotRequest.targetView = screenshotImage
            val screenshotRounding = RoundingParams()
            screenshotRounding.roundAsCircle = false
            screenshotRounding.cornerRadius = DpConverter2.dp2px(14.0f)
            screenshotRequest.roundingConfig = RoundingConfig(screenshotRounding)
            screenshotRequest.scaleType = ImageScaleType.CENTER_CROP
            ViewProxies.submitImageRequest(screenshotRequest)
            // Added to adContainer, which dismissEndLayer resets later.
            comp.adContainer?.addView(screenshotImage)
        }
    }

    fun showLayoutForModel(comp: NativeEndLayerComponent, model: NativeEndLayerDataModel) {
        // This card layout never loads the in-app browser.
        model.shouldLoadIAB = false
        comp.infoRow?.let { ViewProxies.setLinearLayoutVisibility(View.VISIBLE, it) }
        comp.adRow?.let { ViewProxies.setLinearLayoutVisibility(View.GONE, it) }

        // UI for show card
        comp.mediaContainer?.apply {
            val oldVisibility = visibility
            visibility = View.GONE
            VisibilityTracker.onVisibilityChanged(oldVisibility, View.GONE, this)
        }

        comp.closeArea?.let { ViewProxies.setFrameLayoutVisibility(View.GONE, it) }
        comp.primaryText?.text = model.btnCtaText ?: ""
        val bg = GradientDrawable()
        bg.setColor(model.btnCtaColor)
        bg.setCornerRadius(model.btnCtaCornerRadiusPx)
        comp.primaryText?.background = bg
        model.btnCtaTextColor?.let { comp.primaryText?.setTextColor(it) }
        comp.closeButtonText?.text = model.btnCloseText ?: ""
        // One-to-N mode replaces the close text with next-ad text. Example: "Next in {second}s"
        // with second 5 becomes "Next in 5s".
        if (model.isOneToN && model.countdownButton != null) {
            val countdownButton = model.countdownButton ?: return
            comp.closeButtonText?.let { ViewProxies.setTextViewVisibility(it, View.GONE) }
            comp.nextAdText?.let {
                ViewProxies.setTextViewVisibility(it, View.VISIBLE)
                // Debug message; the built string is not used
                StringBuilderPool.build(
                    StringBuilderPool.obtain().append("setOneToNLayout() countdownButton.second = ")
                        .append(countdownButton.second)
                )
                it.text = (countdownButton.text ?: "").replace("{second}", countdownButton.second.toString(), false)
            }
            // A null second is stored as -1.
            comp.countdownSeconds = countdownButton.second ?: -1
            // Any earlier timer is cancelled first, so two countdowns never run on one component.
            comp.countDownTimer?.cancel()
            val seconds = comp.countdownSeconds
            if (seconds > 0) {
                // The countdown length is seconds × 1000 ms; zero or negative seconds start no
                // timer.
                comp.countDownTimer = EndLayerCountDownTimer(comp, seconds * 1000L, 1).start()
            }
            // Returning here keeps nextAdText visible; otherwise it is hidden below.
            return
        }
        // Outside one-to-N mode only the close text shown, bound above, stays.
        comp.nextAdText?.let { ViewProxies.setTextViewVisibility(it, View.GONE) }
    }

    /**
     * Fires the offline-package event and then a tap event with click reporting off. Refer and tag
     * default to empty strings. Finally it dismisses with the jump reason.
     */
    fun onJumpTarget(comp: NativeEndLayerComponent, enterFrom: Int) {
        comp.componentContext.trigger(ActionWrapper(AnoleParseOfflinePackageEventPayload()), comp)
        comp.componentContext.trigger(
            TapEvent(
                mutableMapOf(
                    AnoleEventKey.ENTER_FROM.rName to enterFrom,
                    AnoleEventKey.REPORT_CLICK.rName to false,
                    AnoleEventKey.FIXED_REFER.rName to (comp.dataModel?.logInfo?.refer ?: ""),
                    AnoleEventKey.FIXED_TAG.rName to (comp.dataModel?.logInfo?.tag ?: ""),
                    AnoleEventKey.COMPONENT_TYPE.rName to ComponentType7.NATIVE_END_LAYER.type
                )
            ), comp
        )
        dismissEndLayer(comp, "jump_target_dealloc")
    }

    fun onCloseDealloc(comp: NativeEndLayerComponent, onSystem: String) {
        // Hides the component, logs the close event with onSystem as its extra value, then
        // dismisses.
        comp.componentContext.trigger(ToHide(comp.componentInfo.type), comp)
        val logger = comp.eventLoggerLazy.value
        logger.logAd(logger.closeEventLazy.value) { onSystem }
        dismissEndLayer(comp, "endlayer_close_dealloc")
    }

    /**
     * Resets adContainer on every call. Releasing, detaching and emptying the media happen only
     * while a stored fragment exists, so a second call stops after the reset.
     */
    fun dismissEndLayer(comp: NativeEndLayerComponent, res: String) {
        System.currentTimeMillis()
        comp.adContainer?.let {
            ViewProxies.resetContainer(it)
        }

        val host = comp.statsHelper ?: return
        // The release reason is the string each caller passes, such as the jump or close reason.
        host.release(res)
        val ab = comp.statsHelper
        // The fragment transaction runs only when the stored host is a Fragment and the activity
        // is a HostActivity.
        if (ab is Fragment) {
            val activityObj = comp.activity
            if (activityObj is HostActivity) {
                activityObj.supportFragmentManager?.beginTransaction()?.let {
                    it.LJIIZILJ(ab)
                    it.LJIIJ()
                }
            }
        }
        // Cleared so later calls skip the release and showContent does not reopen a stale
        // fragment.
        comp.statsHelper = null

        comp.mediaContainer?.let {
            // The removal point is recorded before the children are removed.
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(it, null)
            it.removeAllViews()
        }
    }
}
