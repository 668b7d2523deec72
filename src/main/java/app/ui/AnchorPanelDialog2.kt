/*
 * Builds and runs a bottom-anchored panel dialog that lists a video's anchors, such as shop-window
 * product anchors, and logs what it shows. onCreate sizes the window and inflates the layout. For
 * a single shop-window anchor it may swap in a different layout. It then caches the child views,
 * shows an unavailable-product tip and creates one view per anchor through populateAnchorViews.
 * openPanel scrolls to the top and calls show, which routes the superclass show through an API
 * hook tracker and then marks the panel as showing. dismiss either hides a persistent panel for
 * reuse or truly dismisses it; both paths clear the showing flags and notify each anchor.
 */
package app.ui

import lambdas.ActionClickListener
import lambdas.PostLayoutRunnable

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.btm.api.BtmPageLifecycle
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.anchor.service.AnchorDialogPanelService
import com.ss.android.ugc.aweme.anchor.service.AnchorStateServiceImpl
import com.ss.android.ugc.aweme.commerce.service.ICommerceService
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfo
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.FypAutoScrollService
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getAwemeRawAdIdStr
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.multi.maker.ShopWindowAnchorMaker
import com.ss.android.ugc.aweme.platform.AnchorEventCenter
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS591S0100000_29

class AnchorPanelDialog2 : SharePanelController5, AnchorViewContract2 {
    /**
     * Set in onAttachedToWindow and nulled in onDetachedFromWindow, so it is non-null only while
     * the dialog is attached to a window.
     */
    var lifecycleCallback: AnchorDialogLifecycle? = null
    var rootLayout: ConstraintLayout? = null
    var anchorSession: AnchorContext
    var infoLayout: ConstraintLayout? = null
    var closeIcon: TuxIconView? = null
    override var iconView: TuxIconView? = null
    var countBadge: BadgeView? = null
    var titleView: TuxTextView? = null
    var eventCenter: AnchorEventCenter? = null
    val homeTabCallback: HomeTabCallback
    var homeTabAbility: HomeTabAbility? = null
    val appContext: Context
    /**
     * Chooses between createInteractiveView and createView for every anchor in
     * populateAnchorViews, and is passed to the anchor-text lookup when logging.
     */
    var isInteractive: Boolean
    /**
     * When true, dismiss may only hide the dialog instead of dismissing it, so the same instance
     * can be shown again.
     */
    val isPersistent: Boolean
    val anchorPageId: String
    var titleText: String? = null
    /**
     * Set true at the start of onCreate and reset to false only when a persistent panel is truly
     * dismissed.
     */
    var isCreated = false
    /**
     * When set on a persistent panel, the next dismiss takes the full dismiss path instead of
     * hiding; that path resets it to false.
     */
    var isDismissing = false
    /**
     * Guards the preloaded-service restyling in onCreate so it runs at most once per instance,
     * even if onCreate runs again.
     */
    var serviceEnabled = false
    var contentText: String
    /**
     * Checked at the end of onCreate: when true, a PostLayoutRunnable is posted to the panel
     * container. Setting it after onCreate has no effect until onCreate runs again.
     */
    var pendingPostLayout = false
    /**
     * Like isDismissing, it forces a persistent panel's dismiss to fully dismiss rather than hide,
     * but dismiss never resets it.
     */
    var keepOpen = false

    constructor(
        context: Context,
        anchorSession: AnchorContext,
        isInteractive: Boolean,
        isPersistent: Boolean,
        anchorPageId: String
    ) : super(context, R.style.aai) {

        // Created once, so the instance added to the home-tab ability in onCreate is the same one
        // removed in onDetachedFromWindow.
        this.homeTabCallback = HomeTabCallback(this)
        this.appContext = context
        this.isInteractive = isInteractive
        this.isPersistent = isPersistent
        this.anchorPageId = anchorPageId
        this.contentText = ""


        this.anchorSession = anchorSession

    }

    /**
     * Only stores the string; onCreate copies it into titleView, so a call made after onCreate
     * does not change the shown title.
     */
    fun setTitleRes(resId: Int) {
        titleText = context.getString(resId)
    }

    override fun getContainerView(): ViewGroup? {
        return findViewById(R.id.at9)
    }

    /**
     * Wraps the callback so that each scroll of the scroll view reports a vertical delta; the !!
     * throws if the layout has no such view, so this needs setContentView to have run.
     */
    override fun setActionListener(onScrolled: AwS591S0100000_29) {
        findViewById<ObservableScrollView2?>(R.id.at4)!!.setOnScrollChangeListener(ScrollChangeAdapter2(onScrolled))
    }

    override fun resetState() {
    }

    /**
     * Shows the badge when count is positive and hides it for zero or a negative count, then
     * passes count to the badge. Any exception is swallowed, leaving the badge in whatever state
     * it had reached.
     */
    override fun setTitleMaxLines(count: Int) {
        try {
            val badgeView: BadgeView? = this.countBadge
            if (badgeView != null) {
                ViewUtils5.setVisibility(if (count <= 0) 8 else 0, badgeView)
            }
            val badgeView2: BadgeView? = this.countBadge
            if (badgeView2 != null) {
                badgeView2.setCount(count)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Smoothly scrolls the panel's scroll view vertically by distance pixels; nothing happens
     * while that view is absent.
     */
    override fun setIconSize(distance: Int) {
        val scrollView: ObservableScrollView2? = findViewById<ObservableScrollView2?>(R.id.at4)
        if (scrollView != null) {
            scrollView.smoothScrollBy(0, distance)
        }
    }

    /**
     * Shows the info row when visible is true and hides it otherwise. The icon's click listener is
     * replaced only for non-null text, so null text keeps any earlier listener. Exceptions are
     * swallowed.
     */
    override fun bindTextWithAction(text: String?, action: Function0<*>?, visible: Boolean) {
        try {
            val constraintLayout: ConstraintLayout? = this.infoLayout
            if (constraintLayout != null) {
                ViewUtils5.setVisibility(if (visible) 0 else 8, constraintLayout)
            }
            if (text != null) {
                val tuxIconView: TuxIconView? = this.iconView
                if (tuxIconView != null) {
                    ViewUtils5.setClickListener(tuxIconView, RouteClickListener(action, this, text))
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Logs eventName through the commerce service, with params that describe the current video.
     * The stage falls back to video_multi_anchor when the anchor service gives no text.
     * isSelfVideo is 1 only when the author uid equals the current user id, and adId is filled
     * only for ads. The reason is fixed to product_not_available, which suits its caller,
     * showUnavailableProducts.
     */
    fun logModuleShow(eventName: String) {
        val anchorText: String? =
            ServiceManager.get().getService(IECommerceAnchorService::class.java)
                .getAnchorText(anchorSession.eventParams.aweme, isInteractive) ?: "video_multi_anchor"
        val commerceService: ICommerceService = CommerceServiceProvider5.getCommerceService()
        val commerceEventParams = CommerceEventParams()
        commerceEventParams.scene = "TEMAI"
        commerceEventParams.awemeId = anchorSession.eventParams.aweme.aid
        commerceEventParams.category = "video_shopping_list"
        commerceEventParams.moduleType = "video_multi_anchor"
        commerceEventParams.authorUid = getAuthorUid(anchorSession.eventParams.aweme)
        commerceEventParams.sourceTag = anchorSession.eventParams.sourceTag
        commerceEventParams.isSelfVideo =
            if (getAuthorUid(anchorSession.eventParams.aweme) == ServiceManager.get()
                    .getService(IUserService::class.java).getCurrentUserID()
            ) 1 else 0
        commerceEventParams.isAd = if (anchorSession.eventParams.aweme.isAd()) 1 else 0
        commerceEventParams.adId = if (anchorSession.eventParams.aweme.isAd()) {
            getAwemeRawAdIdStr(anchorSession.eventParams.aweme)
        } else {
            null
        }
        commerceEventParams.stage = anchorText
        val followStatus: Int = AwemeFollowStatus.getFollowStatus(anchorSession.eventParams.aweme)
        commerceEventParams.followStatus = followStatus
        commerceEventParams.contentType = "video"
        commerceEventParams.reason = "product_not_available"
        commerceService.logCommerceEvents(eventName, commerceEventParams)
    }

    /**
     * Scans all anchors for shop-window anchors whose region state is REGION_UNAVAILABLE. For each
     * match it sets the tip to the default string, replaces that with the product's own
     * unavailable text when the text is non-empty, logs a module-show event and binds a click on
     * the tip view. With several matches, the last one's text and click handler remain and the
     * event is logged once per match. With none, the tip is left untouched.
     */
    fun showUnavailableProducts() {
        var tipMessage: String
        for (anchorContract: AnchorContract in anchorSession.anchorList) {
            if (anchorContract !is ShopWindowAnchorMaker) {
                continue
            }
            if (anchorContract.productHolder.getRegionState() == RegionState.REGION_UNAVAILABLE) {
                tipMessage =
                    ViewUtils5.getUiContext(context).getString(R.string.qgk)
                setTipMessage(tipMessage)
                val productInfo: AnchorProductInfo? = anchorContract.productHolder.getProductInfo()
                if (productInfo != null) {
                    val unavailableText: String? = productInfo.unavailableText
                    if (unavailableText != null) {
                        val currentText: String? = productInfo.unavailableText
                        // an empty server text keeps the default message
                        if (currentText == null || currentText.length != 0) {
                            tipMessage = unavailableText
                        }
                    }
                }
                // This second call overwrites the default when product text replaced it; otherwise
                // it sets the same text again.
                setTipMessage(tipMessage)

                logModuleShow("tiktokec_module_show")

                // The click listener receives the product info, which may be null when the holder
                // had none.
                val tipView: View? = findViewById<View?>(R.id.zpb)
                ViewUtils5.bindClick(
                    MusicClickListener(
                        productInfo,
                        this,
                        8,
                        42
                    ), tipView
                )
            }
        }
    }

    /**
     * Clears the anchor container, then asks every anchor for a view, passing the container, this
     * dialog, an event builder tagged click_list and the anchor count. This method adds no view to
     * the container itself; it only tags the views the anchors return.
     */
    fun populateAnchorViews() {
        findViewById<LinearLayout?>(R.id.aql)?.let { linearLayout ->
            ViewUtils5.removeAllChildren(linearLayout)
        }
        for (anchor: AnchorContract in anchorSession.anchorList) {
            if (isInteractive) {
                val createInteractiveView: View? = anchor.createInteractiveView(
                    findViewById(R.id.aql),
                    this,
                    AnchorEventBuilder2.build(
                        anchor,
                        anchorSession,
                        "click_list",
                        true
                    ),
                    anchorSession.anchorList.size
                )
                if (createInteractiveView != null) {
                    // The logging tags go on the view returned by AnchorViewTagHolder.of, while
                    // the experiment tags just below go on the created view itself.
                    val tagView: View = AnchorViewTagHolder.of(createInteractiveView)
                    if (AnchorExpHelper.isEnabled()) {
                        createInteractiveView.setTag(R.id.aro, anchor)
                        createInteractiveView.setTag(R.id.ard, eventCenter)
                    }
                    // hasComponent is null when the event params carry no key list; otherwise it
                    // tells whether the anchor's component key is in that list.
                    val list: List<*>? = anchorSession.eventParams.keys
                    val hasComponent: Boolean? = if (list == null) null else ListUtils17.containsComponent(list,
                        anchor.data()?.componentKey
                    )
                    tagView.setTag(R.id.arq, hasComponent)
                    tagView.setTag(R.id.aru, anchorSession.eventParams.sourceTag)
                    tagView.setTag(R.id.arr, anchor.data()?.componentKey)
                    tagView.setTag(R.id.ars, anchor.getEventBuilder().getLogTag())
                    val anchorMobConfiguration: AnchorMobConfiguration? =
                        anchor.getAnchorMobConfiguration()
                    if (anchorMobConfiguration != null) {
                        // The tag provider is called on every population, and a null result sets
                        // no tag.
                        val function0: Function0<*>? = anchorMobConfiguration.tagProvider
                        if (function0 != null) {
                            val invoke: Any? = function0.invoke()
                            if (invoke != null) {
                                tagView.setTag(R.id.art, invoke)
                            }
                        }
                    }
                }
            } else {
                // The non-interactive branch sets the same logging tags but skips the experiment
                // tags and the component flag.
                val createView: View? = anchor.createView(
                    findViewById(R.id.aql),
                    this,
                    AnchorEventBuilder2.build(
                        anchor,
                        anchorSession,
                        "click_list",
                        true
                    ),
                    anchorSession.anchorList.size
                )
                if (createView != null) {
                    val tagView2: View = AnchorViewTagHolder.of(createView)
                    tagView2.setTag(R.id.aru, anchorSession.eventParams.sourceTag)
                    tagView2.setTag(R.id.arr, anchor.data()?.componentKey)
                    tagView2.setTag(R.id.ars, anchor.getEventBuilder().getLogTag())
                    val anchorMobConfiguration2: AnchorMobConfiguration? =
                        anchor.getAnchorMobConfiguration()
                    if (anchorMobConfiguration2 != null) {
                        val function02: Function0<*>? = anchorMobConfiguration2.tagProvider
                        if (function02 != null) {
                            val invoke2: Any? = function02.invoke()
                            if (invoke2 != null) {
                                tagView2.setTag(R.id.art, invoke2)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the scroll to the top before showing, so a reused persistent panel opens at its first
     * anchor. It then registers the dialog with several monitors and tells the auto-scroll service
     * that a description dialog is showing; dismiss clears that flag.
     */
    fun openPanel() {
        findViewById<ObservableScrollView2?>(R.id.at4)?.smoothScrollTo(0, 0)
        show()
        DialogUtils4.recordShow(this)
        PopupMonitorServiceImpl.monitorDialog(this)
        DialogTracker.track(this)
        val service: FypAutoScrollService? =
            ServiceManager.get().getService(FypAutoScrollService::class.java)
        if (service != null) {
            service.setDescDialogShowing(true)
        }
    }

    /**
     * Makes the tip view visible and sets its text to str. An 11dp info icon, drawn to a bitmap,
     * is attached as a zero-length span at index 0. The !! throws if the layout lacks the tip
     * view.
     */
    fun setTipMessage(str: String) {
        ViewUtils5.setViewVisibility(findViewById<TuxTextView?>(R.id.zpb), 0)
        val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()
        val iconBuilder: IconDrawableBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = R.raw.icon_info_circle
        iconBuilder.tintAttr = R.attr.a0r
        iconBuilder.width = DimensionUtils2.toPixel(DpConverter2.dp(11))
        iconBuilder.height = DimensionUtils2.toPixel(DpConverter2.dp(11))
        val bitmap: Bitmap? = DrawableBitmapUtils2.drawToBitmap(
            iconBuilder.build(
                appContext
            )
        )
        val spannableString: SpannableString = SpannableString(str)
        val centeredImageSpan: CenteredImageSpan2 =
            CenteredImageSpan2(bitmap, DensityUtils9.dp(6.0))
        try {
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. A failure here is swallowed, and the
            // text is still set, only without the span.
            spannableString.setSpan(centeredImageSpan, 0, 0, 18)
        } catch (ignored: Throwable) {
        }
        spannableStringBuilder.append(spannableString as CharSequence)
        findViewById<TextView?>(R.id.zpb)!!.setText(spannableStringBuilder as CharSequence)
    }

    /**
     * A persistent panel normally only hides its window and reports its page as paused, keeping
     * its views and state. It truly dismisses only when isDismissing or keepOpen is set or the
     * anchor service reports motion ready. A non-persistent panel always dismisses.
     */
    override fun dismiss() {
        if (isPersistent) {
            if (!isDismissing && !keepOpen && !ServiceManager.get()
                    .getService(IECommerceAnchorService::class.java).isAnchorMotionReady()
            ) {
                hide()
                val instance: BtmSDK = BtmSDK.INSTANCE
                instance.getPageLifecycle().LIZJ(this, BtmPageLifecycle.State.PAUSED)
                instance.getPageLifecycle().LIZLLL(this, false as Boolean?, null)
            } else {
                // Full dismiss resets both flags and clears the presenters' shared static
                // references to a dialog.
                isCreated = false
                isDismissing = false
                super.dismiss()
                AnchorSummaryPresenter.sharedDialog = null
                AnchorComponentPresenter.sharedDialog = null
                AnchorPanelTracker.trackDismiss(this)
            }
        } else {
            super.dismiss()
            AnchorPanelTracker.trackDismiss(this)
        }
        // The steps below run on both paths, hide or full dismiss, so the panel counts as not
        // showing even when it is only hidden.
        val panelService: AnchorDialogPanelService? = AnchorStateServiceImpl.getInstance()
        if (panelService != null) {
            panelService.setShowing(false)
        }
        // An anchor is notified only when a host activity can be found from the context; otherwise
        // the loop skips it.
        for (anchor in anchorSession.anchorList) {
            TuxDialogHelper.findActivity(context)
                ?.let { anchor.onDialogDismiss(it, this) }
        }

        ServiceManager.get().getService(FypAutoScrollService::class.java)
            ?.setDescDialogShowing(false)
        EventBus2.post(EventParams11(isShowing = false, isOpen = false))
    }

    /**
     * Passes the attach time from SystemClock.elapsedRealtime to each anchor that implements
     * DurationCallback. It then creates and registers a fresh lifecycle callback, which
     * onDetachedFromWindow removes.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        for (anchor in anchorSession.anchorList) {
            if (anchor is DurationCallback) {
                anchor.onDuration(SystemClock.elapsedRealtime())
            }
        }
        val callback = AnchorDialogLifecycle(anchorSession, this)
        this.lifecycleCallback = callback
        ActivityCallbackRegistry.register(callback)
    }

    override fun onCreate(bundle: Bundle?) {
        isCreated = true
        super.onCreate(bundle)
        val screenHeight: Int = ViewVisibility4.getScreenHeight(appContext)
        val navigationBarHeight: Int = ScreenUtils3.getNavigationBarHeight(appContext)
        val window: Window? = getWindow()
        if (window != null) {
            // The window height is the screen height minus the navigation bar height, for example
            // 2400 - 126 = 2274 px. A zero result falls back to MATCH_PARENT (-1) for both
            // dimensions.
            val i = screenHeight - navigationBarHeight
            if (i != 0) {
                window.setLayout(-1, i)
            } else {
                window.setLayout(-1, -1)
            }
            // 80 is Gravity.BOTTOM, which pins the sheet to the bottom edge; the inner background
            // is then made a transparent ColorDrawable.
            window.setGravity(80)
            window.setBackgroundDrawableResource(R.color.dr)
            ViewUtils5.findView<View?>(window, R.id.fdf)?.setBackgroundDrawable(ColorDrawable(0))
        }
        setContentView(R.layout.bn2)
        rootLayout = findViewById<ConstraintLayout?>(R.id.fgd)
        // The root's children are replaced by the bn3 layout, at full width and wrap-content
        // height, only in one case. There must be exactly one anchor and it must be a shop-window
        // anchor, the user must have the anchor enabled, and the pluggable service must be missing
        // or not preloaded.
        if (anchorSession.anchorList.size == 1 && ListUtils17.first(anchorSession.anchorList) is ShopWindowAnchorMaker) {
            if (ServiceManager.get().getService(IECommerceAnchorService::class.java)
                    .isAnchorEnabledForUser()
            ) {
                val service: IECommerceAnchorService? =
                    pluggableSpi(IECommerceAnchorService::class.java) as IECommerceAnchorService?
                if (service == null || !service.isAnchorPreloaded()) {
                    val constraintLayout: ConstraintLayout? = rootLayout
                    if (constraintLayout != null) {
                        ViewUtils5.clearChildren(constraintLayout)
                    }
                    rootLayout?.addView(
                        View.inflate(context, R.layout.bn3, null),
                        ViewGroup.LayoutParams(-1, -2)
                    )
                }
            }
        }
        // Child views are looked up after any layout swap, so they point into whichever layout the
        // root now holds; a field stays null if the root or its id is missing.
        val root: View? = rootLayout
        if (root != null) {
            this.infoLayout = root.findViewById(R.id.ukr)
            this.iconView = root.findViewById(R.id.ul3)
            this.countBadge = root.findViewById(R.id.ul5)
            this.closeIcon = root.findViewById(R.id.at8)
            this.titleView = root.findViewById(R.id.at_)
        }

        val screenHeight2: Int = ViewVisibility4.getScreenHeight(context)
        // Caps the content container at 73 percent of the screen height, so 2400 px gives 1752 px.
        // The !! throws if the container is absent.
        findViewById<MaxHeightLayout?>(R.id.at9)!!.setMaxHeight((screenHeight2.toDouble() * 0.73).toInt())
        // Applies a title stored by setTitleRes before creation.
        titleText?.let { str ->
            titleView?.setText(str)
        }
        // Thins the divider view to 0.3dp and tints it with a theme color.
        findViewById<View?>(R.id.fm2)?.let { view ->
            val layoutParams: ViewGroup.LayoutParams = view.getLayoutParams()
            layoutParams.height = DimensionUtils2.toPixel(DpConverter2.dp(0.3))
            ViewUtils5.applyLayoutParams(view, layoutParams)
            view.setBackgroundColor(resolveThemeColor(R.attr.zb, view.context))
        }
        // The tip is set before the anchor views are built; both need the content view set above.
        showUnavailableProducts()
        populateAnchorViews()
        val tuxIconView3: TuxIconView? = closeIcon
        if (tuxIconView3 != null) {
            ViewUtils5.setClickListener(
                tuxIconView3,
                ActionClickListener(this, 131)
            )
        }
        val service2: IECommerceAnchorService? =
            pluggableSpi(IECommerceAnchorService::class.java) as IECommerceAnchorService?
        if (service2 != null && service2.isAnchorPreloaded() && !serviceEnabled) {
            serviceEnabled = true
            findViewById<View?>(R.id.at9)?.let { view2 ->
                view2.setBackgroundResource(R.drawable.a46)
            }
            findViewById<View?>(R.id.aql)?.let { view3 ->
                setPaddingTop(0, view3)
            }
            rootLayout?.let { constraintLayout2 ->
                val i2: Int = DensityUtils9.dp(52.0)
                val layoutParams2: ViewGroup.LayoutParams? = constraintLayout2.getLayoutParams()
                if (layoutParams2 is ViewGroup.LayoutParams && layoutParams2 != null) {
                    if (layoutParams2.height != i2) {
                        layoutParams2.height = i2
                        ViewUtils5.setLayoutParams(constraintLayout2, layoutParams2)
                    }
                }
            }
            closeIcon?.let { tuxIconView4 ->
                val i3: Int = DensityUtils9.dp(28.0)
                val layoutParams3: ViewGroup.LayoutParams? = tuxIconView4.getLayoutParams()
                // Width and height change only when the params are PanelLayoutParams; the padding,
                // icon size, background and tint below apply regardless.
                if (layoutParams3 is PanelLayoutParams) {
                    val marginParams: ViewGroup.MarginLayoutParams? =
                        layoutParams3 as ViewGroup.MarginLayoutParams?
                    if (marginParams != null) {
                        marginParams.width = i3
                        marginParams.height = i3
                    }
                }
                val dp: Int = DensityUtils9.dp(4.0)
                tuxIconView4.setPadding(dp, dp, dp, dp)
                val dp2: Int = DensityUtils9.dp(20.0)
                tuxIconView4.setIconWidth(dp2)
                tuxIconView4.setIconHeight(dp2)
                tuxIconView4.setBackgroundResource(R.drawable.a48)
                tuxIconView4.setTintColorRes(R.attr.a0t)
                tuxIconView4.requestLayout()
            }
            iconView?.let { tuxIconView5 ->
                val dp3: Int = DensityUtils9.dp(22.0)
                tuxIconView5.setIconWidth(dp3)
                tuxIconView5.setIconHeight(dp3)
            }
            findViewById<View?>(R.id.fm2)?.let { view4 ->
                ViewUtils5.setVisibility(8, view4)
            }
        }
        // The layout-change and exposure listeners are added on each onCreate; the scroll
        // container must exist, or !! throws.
        findViewById<View?>(R.id.at9)!!.addOnLayoutChangeListener(MultiLayoutChangeListener2(this, 8))
        val scrollContainer: ViewGroup = findViewById<ViewGroup?>(R.id.at4)!!
        val exposureTracker: ExposureTracker2 = ExposureTracker2(scrollContainer)
        ViewUtils5.addScrollListener(scrollContainer.getViewTreeObserver(), exposureTracker)
        ViewUtils5.addPreDrawListener(scrollContainer.getViewTreeObserver(), exposureTracker)
        if (pendingPostLayout) {
            // Posting defers the runnable until the container's message queue runs, after the
            // current layout work.
            HandlerHook.viewPost(findViewById(R.id.at9), PostLayoutRunnable(this, 130) as Runnable)
        }
        val str2: String = anchorPageId
        val btmDepend: BtmDepend = BtmSDK.INSTANCE.getDepend()

        // Registers the dialog as a page, passing anchorPageId. show and dismiss later report
        // resumed and paused states for this page.
        val pageInfo = PageInfoHolder(this, "a2270.b58272", true, false, false, str2, false)
        BtmDepend.registerPage(pageInfo)


        // Behind the flag, the home-tab callback is added as both a callback and a listener, but
        // only if the host resolves to an activity with a main-activity scope. Otherwise
        // homeTabAbility stays null, and the removal in onDetachedFromWindow does nothing.
        if (ConstantHolderNimbus.enabledFlag.value as Boolean) {
            var homeTabAbility2: HomeTabAbility? = null
            val activity: Activity? =
                TuxDialogHelper.resolveHost(anchorSession.eventParams.host)
            if (activity != null) {
                val scope: MainActivityScope? = MainActivityScopes.scopeOf(activity)
                if (scope != null) {
                    homeTabAbility2 = scope.getHomeTabAbility()
                }
            }

            this.homeTabAbility = homeTabAbility2
            if (homeTabAbility2 != null) {
                homeTabAbility2.addTabCallback(homeTabCallback)
                homeTabAbility2.addTabListener(homeTabCallback)
            }
        }
    }

    /**
     * Removes the lifecycle callback added on attach and nulls the field, so a repeated detach
     * does nothing. Home-tab removal reads the flag again, so it runs only if the flag is still
     * on.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val anchorDialogLifecycle: AnchorDialogLifecycle? =
            this.lifecycleCallback
        if (anchorDialogLifecycle != null) {
            BaseActivity.callback.callbacks.remove(anchorDialogLifecycle)
            this.lifecycleCallback = null
        }
        if (ConstantHolderNimbus.enabledFlag.value as Boolean) {
            val homeTabAbility2: HomeTabAbility? = homeTabAbility
            if (homeTabAbility2 != null) {
                homeTabAbility2.removeTabCallback(homeTabCallback)
            }
            val homeTabAbility3: HomeTabAbility? = homeTabAbility
            if (homeTabAbility3 != null) {
                homeTabAbility3.removeTabListener(homeTabCallback)
            }
        }
    }

    /**
     * Reports the show, then consults the API hook tracker before calling the superclass show.
     * Post-invoke is reported either way, and its last argument tells whether super.show() ran.
     * The showing flag, resumed page state and show event are set in both cases.
     */
    override fun show() {
        SheetTracker.trackShow(this, "multi_anchor_panel_nscreen")
        val token = HookToken(
            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOe9b4vHkid3rlTCLFViKwtVN5wO6Ul1KUETxA==",
            null
        )
        val tracker = ApiHookTracker()
        val args = arrayOf<Any?>()
        val constructor = ExtraInfo9(
            false,
            """()V""",
            token
        )
        // the API hook may skip the superclass show()
        if (tracker.runPreInvoke(
                300000,
                "com/google/android/material/bottomsheet/BottomSheetDialog",
                "show",
                this, args, "void", constructor
            ).isSkip
        ) {
            tracker.runPostInvoke(
                300000,
                "com/google/android/material/bottomsheet/BottomSheetDialog",
                "show",
                null,
                args, this, constructor, false
            )
        } else {
            super.show()
            tracker.runPostInvoke(
                300000,
                "com/google/android/material/bottomsheet/BottomSheetDialog",
                "show",
                null,
                args, this, constructor, true
            )
        }
        val panelService: AnchorDialogPanelService? = AnchorStateServiceImpl.getInstance()
        if (panelService != null) {
            panelService.setShowing(true)
        }
        val instance: BtmSDK = BtmSDK.INSTANCE
        instance.getPageLifecycle().LIZJ(this, BtmPageLifecycle.State.RESUMED)
        instance.getPageLifecycle().LIZIZ(this, null, null)
        EventBus2.post(EventParams11(isShowing = true, isOpen = false))
    }
}
