/*
 * Drives the bottom bar of an in-app ad web page. It wraps a supplied view or inflates its own
 * layout, then resolves child views through cached lookups. onBindSpark reads the AdWebModel and
 * AdWebNavigation services from the SparkContext and picks which of the four style layouts is
 * visible. It also re-points goBackButton, goForwardButton, historyIcon and the avatar, nickname
 * and label fields at that style's views, so click wiring and alpha updates only reach the right
 * views after a style is applied. Scroll and touch events go to adWebBarMoveManager, which is
 * created directly, created from a posted runnable, or dropped, depending on the agent config and
 * loading state. Agent hint bars and the agent sheet are built through the ICommerceAgentService
 * plugin, and the sheet and its marker are registered in the SparkContext so a later question can
 * reuse an open sheet.
 */
package app.ui

import app.lambda.PositionedRunnable
import app.lambda.PostedRunnable
import app.lambda.ValueUpdateListener
import app.lambda.ValueUpdateListener2
import app.lambda.ViewClickListener
import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.commercialize.chatagent.api.ICommerceAgentService
import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentActionBarItem
import com.ss.android.ugc.aweme.commercialize.model.IABBottomBarElement
import com.ss.android.ugc.aweme.feed.model.CommerceAgentHint
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.log.IAdChatAgentLogService
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS543S0100000_16
import kotlin.jvm.internal.AwS578S0100000_16
import org.json.JSONObject

class AdWebBottomBarView @JvmOverloads constructor(context: Context, view: View? = null) : AdBottomBarView(context, null, 0) {

    /**
     * Assigned from R.id.avt in onBindSpark. onBarLoadingChanged passes the content-ready flag to
     * it, and every style branch in onBindSpark except the intercept branch hides it.
     */
    var anoleContainerView: DeferredVisibilityFrameLayout? = null

    /**
     * Each FromXml getter works the same way: it looks its view up once and caches it. A lookup
     * that finds nothing leaves the field null, so the search runs again on the next read.
     * Assigning the property replaces the cached view.
     */
    var adWebEfficiencyComponentBarViewFromXml: FrameLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.yv)
            }
            return field
        }

    var adWebBottomBarGoForwardFromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.a4u)
            }
            return field
        }

    var adWebBottomBarGoBackFromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.a4q)
            }
            return field
        }

    var style0FromXml: RelativeLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.vqt)
            }
            return field
        }

    var style1FromXml: RelativeLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.vqu)
            }
            return field
        }

    var style2FromXml: RelativeLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.vqv)
            }
            return field
        }

    var style3FromXml: LinearLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.vqw)
            }
            return field
        }

    var adWebBottomBarGoForward2FromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.a4w)
            }
            return field
        }

    var adWebBottomBarGoBack2FromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.a4s)
            }
            return field
        }

    var historyInStyle2FromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.j_r)
            }
            return field
        }

    var adWebBottomBarGoForward3FromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.a4x)
            }
            return field
        }

    var adWebBottomBarGoBack3FromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.a4t)
            }
            return field
        }

    var historyInStyle3FromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.j_s)
            }
            return field
        }

    var avatarViewInStyle3FromXml: AvatarView5? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.bca)
            }
            return field
        }

    var nickNameInStyle3FromXml: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.onw)
            }
            return field
        }

    var baLabelInStyle3FromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.bdk)
            }
            return field
        }

    var lineFromXml: View? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.m67)
            }
            return field
        }

    var avatarViewFromXml: AvatarView5? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.bc8)
            }
            return field
        }

    var nickNameFromXml: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.ons)
            }
            return field
        }

    var baLabelFromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.bdj)
            }
            return field
        }

    var adWebBottomBarGoForward1FromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.a4v)
            }
            return field
        }

    var adWebBottomBarGoBack1FromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.a4r)
            }
            return field
        }

    var efficiencyComponentContainerFromXml: RadiusLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.gje)
            }
            return field
        }

    var baLlFromXml: LinearLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.bdm)
            }
            return field
        }

    var rightTextFromXml: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.sxv)
            }
            return field
        }

    var leftIconFromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.m1j)
            }
            return field
        }

    var leftTextFromXml: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.m2o)
            }
            return field
        }

    var rightIconFromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.swq)
            }
            return field
        }

    /**
     * Uses the same cached lookup, but bindElementView can replace it with the AI element view the
     * base class hands over.
     */
    var aiComponentButton: AiComponentButton? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.af9)
            }
            return field
        }

    var sparkContext: SparkContext? = null

    var adWebModel: AdWebModel? = null

    var adWebNavigation: AdWebNavigation? = null

    /**
     * Makes onBarReset run its reload and component setup only once per bind; onBindSpark clears
     * it again.
     */
    var barResetDone: Boolean = false

    /**
     * Set when the efficiency component style is applied or the bar detaches; onBarReset reloads
     * the page while it is true.
     */
    var reloadPending: Boolean = false

    /**
     * Points at the history icon of style 2 or style 3 only; animateShowing passes it to a delayed
     * runnable, so it can be null there.
     */
    var historyIcon: TuxIconView? = null

    /**
     * Inflated once by setupEfficiencyComponentBar when the banner animation flag is on;
     * animateAiComponentButton does nothing while it is null.
     */
    var anchorIndicatorLayout: AnchorIndicatorLayout? = null
    /**
     * Looked up from R.id.dd4 in onBindSpark; it hosts the agent action bar that showAgentHints
     * and onAgentHintsUpdated build.
     */
    var agentHintContainer: FrameLayout? = null
    /**
     * Set by showAgentHints after it adds an action bar, so later calls return early instead of
     * adding another bar.
     */
    var agentHintsLoaded: Boolean = false
    /**
     * Holds the flag last passed to onBarVisibilityChanged.
     */
    var inShopifyCheckoutStatus: Boolean = false

    /**
     * Stored by setListener.
     */
    var bottomBarListener: BarStateListener? = null

    /**
     * Attached to the checkout view each time getCheckoutComponent places that view into its
     * container.
     */
    val visibilityObserver = AdWebEfficiencyVisibilityListener(this)

    /**
     * The checkout controller is created on the first read of adWebCheckoutView, from a factory
     * built with this view's context.
     */
    val checkoutLazy: DeferredValue2 = LazyFactory2.createLazy(AwS543S0100000_16(context, 377))

    /**
     * Forward button of the style currently applied; applyStyle and applyEfficiencyStyle reassign
     * it, and setGoForwardEnable and click wiring act on whatever it points to at that moment.
     */
    var goForwardButton: TuxIconView? = null

    var goBackButton: TuxIconView? = null

    init {
        lynx = false
        // A supplied view is added with MATCH_PARENT width and WRAP_CONTENT height, and this view
        // is the root. Otherwise the layout is inflated and attached to this view, and the
        // returned root is used.
        val root: View = if (view != null) {
            addView(view, ViewGroup.LayoutParams(-1, -2))
            this
        } else {
            val inflater = ViewUtils5.getLayoutInflater(context)
            ViewUtils5.inflate(inflater, R.layout.im, this, true)
        }
        // Whatever root was chosen gets full-width, wrap-height margin layout params.
        ViewUtils5.setLayoutParams(root, ViewGroup.MarginLayoutParams(-1, -2))
        // Until a style is applied, the buttons are the style 0 ones.
        goForwardButton = adWebBottomBarGoForwardFromXml
        goBackButton = adWebBottomBarGoBackFromXml
    }

    /**
     * The lazy value is cast unchecked, so a value that is not a CheckoutController throws
     * ClassCastException here.
     */
    val adWebCheckoutView: CheckoutController
        get() = checkoutLazy.value as CheckoutController

    /**
     * Only vertical positions are forwarded. Nothing happens while the move manager is null,
     * either before it is created or after onBarLoadingChanged drops it.
     */
    override fun onContentScrolled(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        adWebBarMoveManager?.onScroll(scrollY, oldScrollY)
    }

    /**
     * Only an element of type tt_iab_bottom_bar_AI_element whose view really is an
     * AiComponentButton replaces the cached button; all other elements are ignored.
     */
    override fun bindElementView(view: View, element: IABBottomBarElement) {
        if (element.elementType == "tt_iab_bottom_bar_AI_element") {
            if (view !is AiComponentButton) {
                return
            }
            aiComponentButton = view
        }
    }

    override fun onBarTouch(event: MotionEvent?) {
        adWebBarMoveManager?.onTouch(event)
    }

    /**
     * With the AI bot on and secondJumpEnabled off, the hint container is shown only on the first
     * history entry. For example, after the user opens a second page, currentIndex is 1 and the
     * container becomes GONE (8). If the root is not a WebView, the index is null and the
     * container is also hidden.
     */
    override fun onBarReady() {
        val aiEnabled = adWebModel?.aiBotEnableInIAB() == true
        if (aiEnabled) {
            val config = AiAgentInteractionConfigProvider.getConfig()
            if (!config.secondJumpEnabled) {
                val currentIndex = (sparkContext?.getKitView()?.getRootView() as? WebView)?.copyBackForwardList()?.currentIndex
                agentHintContainer?.let { container ->
                    // Hints are only shown while the web view is still on its first page
                    val visibility = if (currentIndex != null && currentIndex == 0) 0 else 8
                    ViewUtils5.setVisibility(visibility, container)
                }
            }
        }
    }

    override fun onBarVisibilityChanged(shopify: Boolean) {
        inShopifyCheckoutStatus = shopify
    }

    /**
     * Replaces the model's cached questions with the new hints, so showAgentSheet later offers the
     * same list. The container stays hidden while the bar is rebuilt. If the plugin is missing or
     * returns no bar, it stays hidden and its old children remain.
     */
    override fun onAgentHintsUpdated(hints: List<CommerceAgentHint>) {
        agentHintContainer?.let { ViewUtils5.hide(it) }
        adWebModel?.cacheAgentActionQuestions?.clear()
        adWebModel?.cacheAgentActionQuestions?.addAll(hints)
        // Each hint becomes an item whose id is its list position, with action "send". For
        // example, hints [a, b] give items 0 and 1.
        val items = hints.mapIndexed { index, hint ->
            CommerceAgentActionBarItem(index, hint.text, "send", "", "", "", "", "", hint)
        }
        val actionBar = pluggableSpi(ICommerceAgentService::class.java)
            ?.createActionBar(context, items, AwS578S0100000_16(this, 198), AwS543S0100000_16(this, 376))
        if (actionBar == null) {
            return
        }
        agentHintContainer?.removeAllViews()
        agentHintContainer?.addView(actionBar)
        // The container is made visible only after the fresh bar replaced its old children.
        agentHintContainer?.let { ViewUtils5.setVisibilityLayout(0, it) }
    }

    /**
     * Both arguments must be non-empty. data is parsed as a JSON object, and malformed text throws
     * JSONException from the constructor, which nothing here catches.
     */
    fun sendLandingEvent(actionType: String?, data: String?) {
        if (TextUtils.isEmpty(actionType)) {
            return
        }
        if (TextUtils.isEmpty(data)) {
            return
        }
        var context = getContext()
        // Falls back to the application context when the view reports none.
        if (context == null) {
            context = AppContextHolder20.getApplicationContext()
        }
        val params = JSONObject(data ?: "")
        val adLandingParams = AdLandingParamsFactory.create(actionType ?: "", "", 0, 0, 0, 6, params, null, null, null, "", 1, null, enterType = 1)
        AdEventSender4.open(context, adLandingParams).launch()
    }

    /**
     * First resolves the aweme for adWebModel.awemeId. With awemeCheckOptEnabled, the
     * click-context aweme is used when its aid matches; otherwise the id is looked up, and the
     * method returns unless the fetched aid matches. Without that flag, the click-context aweme or
     * a lookup is taken, and the aid check comes afterwards.
     */
    fun showAgentSheet(str: String?) {
        val config = AiAgentInteractionConfigProvider.getConfig()
        val aweme = if (config.awemeCheckOptEnabled) {
            val currentAweme = AdClickContextProvider.getCurrent()?.aweme?.aid
            val sameAwemeInContext = currentAweme == adWebModel?.awemeId
            if (sameAwemeInContext) {
                AdClickContextProvider.getCurrent()?.aweme
            } else {
                val fetchedAid = pluggableSpi(IAwemeService::class.java)?.getAwemeById(adWebModel?.awemeId)?.aid
                if (fetchedAid == adWebModel?.awemeId) {
                    pluggableSpi(IAwemeService::class.java)?.getAwemeById(adWebModel?.awemeId)
                } else {
                    return
                }
            }
        } else {
            val aweme = AdClickContextProvider.getCurrent()?.aweme
            // The lookup by id runs only when the click context has no aweme. It does not run when
            // that context holds a different aweme.
            val fallback = aweme ?: pluggableSpi(IAwemeService::class.java)?.getAwemeById(adWebModel?.awemeId)
            fallback
        }
        // Under the check flag the aid was already matched, so only null is rejected. Otherwise
        // any aid mismatch returns, including a null aweme. Example: the context aweme has aid A
        // and the model expects B, so no lookup happens and the method returns here.
        if (if (config.awemeCheckOptEnabled) aweme == null else aweme?.aid != adWebModel?.awemeId) {
            return
        }
        val welcomeWording = adWebModel?.aiAgentConfig?.botConfig?.getWelcomeWording()
        val disclaimerText = adWebModel?.aiAgentConfig?.botConfig?.getDisclaimerText()
        val actionItems = ArrayList<CommerceAgentActionBarItem>()
        val cachedQuestions = adWebModel?.cacheAgentActionQuestions
        // Questions cached by onAgentHintsUpdated take precedence; the bot config's initial hints
        // are used only when that cache is null or empty.
        if (cachedQuestions != null && !cachedQuestions.isEmpty()) {
            cachedQuestions.forEachIndexed { index, hint ->
                actionItems.add(CommerceAgentActionBarItem(index, hint.text, "send", "", "", "", "", "", hint))
            }
        } else {
            adWebModel?.aiAgentConfig?.botConfig?.getInitialHints()?.forEachIndexed { index, hint ->
                actionItems.add(CommerceAgentActionBarItem(index, hint.text, "send", "", "", "", "", "", hint))
            }
        }
        // When the bot config is missing, the whole sheet block is skipped, but the log event
        // below is still sent.
        adWebModel?.aiAgentConfig?.botConfig?.let { botConfig ->
            val barMarker = sparkContext?.getService(AdWebBarMarker::class.java)
            val openSheet = sparkContext?.getService(TuxSheet::class.java)
            // A sheet from an earlier call may be registered in the SparkContext. If it has no
            // dialog, it is dismissed and a new sheet is built. If it still has a dialog and a
            // marker is registered, the question is routed through the marker and no sheet is
            // created.
            if (openSheet != null) {
                if (openSheet.getDialog() == null) {
                    openSheet.dismissAllowingStateLoss()
                } else if (barMarker != null && openSheet.getDialog() != null) {
                    // A sheet is already showing: reuse it for the new question
                    openSheet.KP()
                    pluggableSpi(ICommerceAgentService::class.java)?.let { agentService ->
                        agentService.ensureLoaded()
                        AgentSheetLauncher.sendQuestion(barMarker, str)
                    }
                    // This leaves only the let block, so the log event still fires for a reused
                    // sheet.
                    return@let
                }
            }
            // createSheet returns a pair. Its first item is the dialog fragment to show, and its
            // second is registered as the AdWebBarMarker that the reuse path needs next time.
            val agentService = pluggableSpi(ICommerceAgentService::class.java)
            var result: Pair<*, *>? = null
            var first: DialogFragment? = null
            if (agentService != null) {
                agentService.ensureLoaded()
                sparkContext?.getKitView()?.getRootView()?.getContext()
                val currentTimeMillis = System.currentTimeMillis()
                val sessionId = adWebModel?.sessionId
                val ref = adWebModel?.refer
                result = AgentSheetLauncher.createSheet(
                    aweme,
                    botConfig,
                    currentTimeMillis,
                    str,
                    actionItems,
                    welcomeWording,
                    disclaimerText,
                    AwS578S0100000_16(this, 199),
                    sessionId,
                    ref
                )
                first = result?.first as DialogFragment?
            }
            // sheet is null when the plugin is absent or the fragment is not a TuxSheet; show is
            // then skipped.
            val sheet = first as? TuxSheet
            sparkContext?.register(TuxSheet::class.java, sheet)
            sparkContext?.register(AdWebBarMarker::class.java, result?.second)
            // The fragment manager comes from the host activity of the web root view's context;
            // the sheet is shown under tag AdWebBottomBar.
            sparkContext?.getKitView()?.getRootView()?.getContext()?.let { ctx ->
                TuxDialogHelper.getHostActivity(ctx)?.let { activity ->
                    val fragmentManager = activity.supportFragmentManager
                    sheet?.show(fragmentManager, "AdWebBottomBar")
                }
            }
        }
        // Sent on every call that passes the aweme checks, whether the sheet was built, reused or
        // skipped.
        pluggableSpi(IAdChatAgentLogService::class.java)?.logEvent(
            0,
            adWebModel?.awemeRawAd?.creativeIdStr,
            adWebModel?.awemeRawAd?.logExtra,
            adWebModel?.sessionId,
            adWebModel?.refer
        )
    }

    /**
     * Only the back button's alpha follows this flag.
     */
    override fun onBarEnabledChanged(enabled: Boolean) {
        setGoBackEnable(enabled)
    }

    /**
     * When loading is not ready, the move manager is normally dropped. With agent scroll-hide on,
     * it is dropped only when the current URL passes AdWebUrlChecker and native checkout is
     * enabled. Example: scroll-hide on, allowed URL, native checkout off keeps the manager. When
     * ready, the divider line is shown.
     */
    override fun onBarLoadingChanged(ready: Boolean) {
        anoleContainerView?.setContentReady(ready)
        if (!ready) {
            if (isAgentBarScrollHideEnabled()) {
                val url = adWebModel?.currentUrl
                val shouldReleaseMoveManager = url != null && AdWebUrlChecker.isUrlAllowed(url) &&
                    adWebModel?.enableNativeCheckoutInIAB() == true
                if (shouldReleaseMoveManager) {
                    adWebBarMoveManager = null
                }
            } else {
                adWebBarMoveManager = null
            }
        } else {
            ViewUtils5.setVisibility(0, lineFromXml)
        }
    }

    /**
     * canScrollUp sets the forward button's alpha.
     */
    override fun onMoveStateChanged(canScrollUp: Boolean) {
        setGoForwardEnable(canScrollUp)
    }

    /**
     * True only when both the model's AI bot flag and the config's scroll-hide flag are set.
     */
    fun isAgentBarScrollHideEnabled(): Boolean {
        return adWebModel?.aiBotEnableInIAB() == true &&
            AiAgentInteractionConfigProvider.getConfig().agentBarScrollHideEnable
    }

    /**
     * State 0 runs its animators from 0 to 1; any other state runs them from 1 to 0. The method
     * exits without a banner layout, without either icon, or while the current icon carries a tag.
     */
    fun animateAiComponentButton(state: Int) {
        val moveLayout = anchorIndicatorLayout ?: return
        val currentIcon = aiComponentButton?.getAiComponentButtonIcon()
        val highlightIcon = aiComponentButton?.getAiComponentButtonHighlightIcon()
        val animationCallback = AiComponentAnimationListener(this)
        if (currentIcon == null || highlightIcon == null || currentIcon.getTag() != null) {
            return
        }
        // Example: state 1 gives start 1 and end 0, so the alpha step runs first and the icon swap
        // second.
        val startValue = if (state == 0) 0f else 1f
        val endValue = if (state == 0) 1f else 0f
        val iconAnimator = ValueAnimator.ofFloat(startValue, endValue)
        // The icon step takes 500 ms and the alpha step 100 ms, so a full run lasts 600 ms
        // whichever order is used.
        iconAnimator.duration = 500L
        iconAnimator.addUpdateListener(ValueUpdateListener(currentIcon, highlightIcon, moveLayout, 0))
        iconAnimator.addListener(AiIconSwapAnimatorListener(endValue, state, currentIcon, moveLayout, animationCallback))
        val alphaTransition = ValueAnimator.ofFloat(startValue, endValue)
        alphaTransition.duration = 100L
        alphaTransition.addUpdateListener(ValueUpdateListener2(currentIcon, moveLayout, 0))
        val animatorSet = AnimatorSet()
        if (state == 0) {
            animatorSet.playSequentially(iconAnimator, alphaTransition)
        } else {
            animatorSet.playSequentially(alphaTransition, iconAnimator)
        }
        animatorSet.start()
    }

    /**
     * Resets the per-bind flags before reading services. sheetExpanded is written on the model
     * from the previous bind, because adWebModel is only re-read from the new context after it.
     * bottomModel and runnable are stored before any style is applied, because applyStyle reads
     * them back.
     */
    override fun onBindSpark(sparkContext: SparkContext?, bottomModel: AdLpBottomModel?, str: String?, runnable: Runnable?) {
        anoleContainerView = findViewById(R.id.avt)
        agentHintContainer = findViewById(R.id.dd4)
        barResetDone = false
        adWebModel?.sheetExpanded = false
        reloadPending = false
        this.sparkContext = sparkContext
        adWebModel = sparkContext?.getService(AdWebModel::class.java)
        adWebNavigation = sparkContext?.getService(AdWebNavigation::class.java)
        adLpBottomModel = bottomModel
        enterProfilePageListener = runnable
        // A hidden nav bar sets the view GONE (8), tells the helper the old and new visibility,
        // and skips all style setup.
        if (adWebModel?.hideNavBar == true) {
            val visibility = getVisibility()
            setVisibility(8)
            AttachInfoRecomputeHelper.animateVisibility(visibility, 8, this)
            return
        }
        // Otherwise the bar is forced VISIBLE (0), with the same helper notified of the change.
        if (getVisibility() != 0) {
            val visibility = getVisibility()
            setVisibility(0)
            AttachInfoRecomputeHelper.animateVisibility(visibility, 0, this)
        }
        ServiceManager.get().getService(ICommerceService::class.java).getLandPageService()
            .getExtension(AdComponentCallbacks::class.java)
            ?.onBindContainer(adWebEfficiencyComponentBarViewFromXml, sparkContext, anoleContainerView)
        // In the full-screen sheet variant, attaching the efficiency bar waits for onBarReset,
        // which calls setupEfficiencyComponentBar without this check.
        if (adWebModel?.isSheetVariantFullScreen() == false) {
            setupEfficiencyComponentBar()
        }
        val adCommonData = adWebModel?.adCommonData
        val isInstantPage = adCommonData != null && adCommonData.isInstantPage()
        // Nav buttons sit at the bottom unless the page is an instant page or the config names
        // another position. Example: forwardBackButtonPosition "top" gives false, and null gives
        // true.
        val navButtonsAtBottom = if (!isInstantPage) {
            val forwardBackButtonPosition = adWebModel?.awemeRawAd?.landingPageConfig?.forwardBackButtonPosition
            forwardBackButtonPosition == null || TextUtils.equals(forwardBackButtonPosition, "bottom")
        } else {
            false
        }
        val uiUtils = pluggableSpi(IAdWebUIUtils::class.java)
        // Chooses the layout in priority order. An intercepted URL hides every style, the line
        // and, through onBarLoadingChanged(false), possibly the move manager. Configured
        // efficiency components come next, then an unsupported style string gives style 2 type 0.
        // Otherwise the choice is style 3 type 1 with a bottom model, and style 2 type 0 without
        // one.
        if (uiUtils != null && uiUtils.shouldInterceptUrl(sparkContext, null)) {
            lineFromXml?.let { ViewUtils5.setVisibility(8, it) }
            onBarLoadingChanged(false)
            style0FromXml?.let { ViewUtils5.applyVisibility(it, 8) }
            style1FromXml?.let { ViewUtils5.applyVisibility(it, 8) }
            style2FromXml?.let { ViewUtils5.applyVisibility(it, 8) }
            style3FromXml?.let { ViewUtils5.setVisibilityFast(8, it) }
        } else if (adWebModel?.awemeRawAd?.landingPageConfig?.efficiencyComponents != null) {
            anoleContainerView?.let { container ->
                val visibility = container.getVisibility()
                container.setVisibility(8)
                AttachInfoRecomputeHelper.animateVisibility(visibility, 8, container)
            }
            val isAiBot = adWebModel?.efficiencyComponents?.componentType == 1
            applyEfficiencyStyle(bottomModel, runnable, navButtonsAtBottom, true, isAiBot)
        } else if (!BottomBarStyleHelper.isStyleSupported(str)) {
            anoleContainerView?.let { container ->
                val visibility = container.getVisibility()
                container.setVisibility(8)
                AttachInfoRecomputeHelper.animateVisibility(visibility, 8, container)
            }
            // applyStyle shows style 2 only when the bar is enabled. Otherwise type 0 falls back
            // to style 0, driven by navButtonsAtBottom.
            applyStyle(2, 0, navButtonsAtBottom)
        } else {
            anoleContainerView?.let { container ->
                val visibility = container.getVisibility()
                container.setVisibility(8)
                AttachInfoRecomputeHelper.animateVisibility(visibility, 8, container)
            }
            if (bottomModel == null) {
                applyStyle(2, 0, navButtonsAtBottom)
            } else {
                applyStyle(3, 1, navButtonsAtBottom)
            }
        }
        // Enable states are applied after the style is chosen, so they reach that style's buttons
        // rather than the defaults.
        setGoForwardEnable(adWebNavigation?.canGoForward() == true)
        setGoBackEnable(adWebNavigation?.canGoBack() == true)
        if (isAdWebBarEnabled(adWebModel, 1) && sparkContext != null) {
            sparkContext.getService(AdWebListener::class.java)?.setBarMode(1)
        }
        // Click listeners go to whichever buttons the chosen style selected.
        goBackButton?.let { button ->
            ViewUtils5.setOnClick(button, ViewClickListener(this, 95))
        }
        goForwardButton?.let { button ->
            ViewUtils5.setOnClick(button, ViewClickListener(this, 96))
        }
        // With agent scroll-hide on, the move manager is not built here; a runnable is posted to
        // this view instead.
        if (isAgentBarScrollHideEnabled()) {
            getView()
            HandlerHook.viewPost(this, PostedRunnable(this, 131))
        } else {
            initMoveManager()
        }
        // This runnable is posted on every bind that reaches this point.
        HandlerHook.viewPost(this, PostedRunnable(this, 130))
    }

    /**
     * navigationBarShow and alwaysShowLine are read when the manager is built, so calling this
     * before a style sets navigationBarShow captures the earlier value.
     */
    fun initMoveManager() {
        getView()
        val navigationBarShow = navigationBarShow
        val alwaysShowLine = alwaysShowLine
        val mainContent = AwS578S0100000_16(this, 196)
        val getAnimatorIsRunning = AwS543S0100000_16(this, 374)
        adWebBarMoveManager = AdWebBarMoveManager(this, false, navigationBarShow, alwaysShowLine, null, mainContent, getAnimatorIsRunning)
    }

    /**
     * Three paths. A component type other than 1 attaches the landing-page extension to the
     * FrameLayout. Type 1 without banner animation registers an EfficiencyShowHandler as
     * AnoleSheetPanel and attaches to the same FrameLayout. Type 1 with animation builds an
     * AnchorIndicatorLayout and attaches to it.
     */
    fun setupEfficiencyComponentBar() {
        if (adWebModel?.efficiencyComponents?.componentType != 1) {
            ServiceManager.get().getService(ICommerceService::class.java).getLandPageService()
                .getExtension(AdComponentCallbacks::class.java)
                ?.onAttachContainer(adWebEfficiencyComponentBarViewFromXml, sparkContext)
            return
        }
        if (!AiBannerAnimationFlag.isAiBannerAnimationEnabled()) {
            val sheetHandler = EfficiencyShowHandler(this)
            sparkContext?.register(AnoleSheetPanel::class.java, sheetHandler)
            ServiceManager.get().getService(ICommerceService::class.java).getLandPageService()
                .getExtension(AdComponentCallbacks::class.java)
                ?.onAttachContainer(adWebEfficiencyComponentBarViewFromXml, sparkContext)
            return
        }
        // The banner is built once. If the inflated view is not an AnchorIndicatorLayout, the
        // field stays null and a later call inflates and registers again.
        if (anchorIndicatorLayout == null) {
            val inflater = ViewUtils5.getLayoutInflater(getContext())
            // Inflated with attachToRoot false so layout params can be set before it is added
            // manually.
            val bannerView = ViewUtils5.inflate(inflater, R.layout.cfr, adWebEfficiencyComponentBarViewFromXml, false)
            val layout = bannerView as? AnchorIndicatorLayout
            layout?.let { bar ->
                ThemeAttrResolver2.resolveAttr(R.attr.cb, bar.getContext())?.let { themeColor ->
                    val indicatorColor = ColorHelper.withAlpha(themeColor, 12)
                    bar.indicatorColor = indicatorColor
                    bar.indicatorPaint.setColor(indicatorColor)
                }
                // Full width and 54 dp tall, converted to pixels with the bar's own context.
                val params = FrameLayout.LayoutParams(-1, ViewVisibility4.dpToPx(54.0f, bar.getContext()).toInt())
                ViewAttachTracker.track(bar)
                bar.setLayoutParams(params)
                bar.setNeedAnimation(AiBannerAnimationFlag.isAiBannerAnimationEnabled())
                adWebEfficiencyComponentBarViewFromXml?.addView(bar)
            }
            anchorIndicatorLayout = layout
            // Turning child clipping off lets the banner's children draw outside their bounds
            // within this frame.
            adWebEfficiencyComponentBarViewFromXml?.setClipChildren(false)
            val panelHandler = EfficiencyBarHandler(this)
            sparkContext?.register(AnoleBannerPanel::class.java, panelHandler)
        }
        ServiceManager.get().getService(ICommerceService::class.java).getLandPageService()
            .getExtension(AdComponentCallbacks::class.java)
            ?.onAttachContainer(anchorIndicatorLayout, sparkContext)
    }

    /**
     * Returns at once after one successful load, and applies the same aweme resolution and checks
     * as showAgentSheet. With the AI bot on and initial hints present, it shows the container,
     * sends the agent message, adds an action bar and marks the hints loaded. Otherwise it hides
     * the container without setting the flag, so a later call can try again.
     */
    fun showAgentHints() {
        if (agentHintsLoaded) {
            return
        }
        val aiEnabled = adWebModel?.aiBotEnableInIAB() == true
        val config = AiAgentInteractionConfigProvider.getConfig()
        val aweme = if (config.awemeCheckOptEnabled) {
            val currentAweme = AdClickContextProvider.getCurrent()?.aweme?.aid
            val sameAwemeInContext = currentAweme == adWebModel?.awemeId
            if (sameAwemeInContext) {
                AdClickContextProvider.getCurrent()?.aweme
            } else {
                val fetchedAid = pluggableSpi(IAwemeService::class.java)?.getAwemeById(adWebModel?.awemeId)?.aid
                if (fetchedAid == adWebModel?.awemeId) {
                    pluggableSpi(IAwemeService::class.java)?.getAwemeById(adWebModel?.awemeId)
                } else {
                    return
                }
            }
        } else {
            val aweme = AdClickContextProvider.getCurrent()?.aweme
            val fallback = aweme ?: pluggableSpi(IAwemeService::class.java)?.getAwemeById(adWebModel?.awemeId)
            fallback
        }
        if (if (config.awemeCheckOptEnabled) aweme == null else aweme?.aid != adWebModel?.awemeId) {
            return
        }
        if (aiEnabled) {
            val initialHints = adWebModel?.aiAgentConfig?.botConfig?.getInitialHints()
            if (initialHints != null && !initialHints.isEmpty()) {
                agentHintContainer?.let { ViewUtils5.setVisibilityLayout(0, it) }
                val actionItems = ArrayList<CommerceAgentActionBarItem>()
                adWebModel?.aiAgentConfig?.botConfig?.getInitialHints()?.forEachIndexed { index, hint ->
                    actionItems.add(CommerceAgentActionBarItem(index, hint.text, "send", "", "", "", "", "", hint))
                }
                pluggableSpi(ICommerceAgentService::class.java)?.let { agentService ->
                    val sessionId = adWebModel?.sessionId
                    val ref = adWebModel?.refer
                    // The agent message is sent before the action bar is built, and it does not
                    // depend on whether the bar is created.
                    agentService.sendAgentMessage(aweme, sessionId, ref)
                }
                pluggableSpi(ICommerceAgentService::class.java)?.let { agentService ->
                    val actionBar = agentService.createActionBar(
                        context,
                        actionItems,
                        AwS578S0100000_16(this, 197),
                        AwS543S0100000_16(this, 375)
                    )
                    if (actionBar != null) {
                        // The bar is appended without clearing old children. The loaded flag stops
                        // repeats here, and onAgentHintsUpdated clears the container itself.
                        agentHintContainer?.addView(actionBar)
                    }
                }
                agentHintsLoaded = true
                return
            }
        }
        agentHintContainer?.let { ViewUtils5.setVisibilityLayout(8, it) }
    }

    /**
     * Enabled gives full opacity and disabled gives 0.34. Nothing happens while the current style
     * has no forward button.
     */
    fun setGoForwardEnable(enable: Boolean) {
        val target = goForwardButton ?: return
        val alpha = if (enable) 1.0f else 0.34f
        ViewUtils5.setAlpha(target, alpha)
    }

    /**
     * Shows only the style 1 layout, and rebinds the avatar, nickname, label and nav-button fields
     * to its views. Nav buttons stay visible only when components are not shown and buttons belong
     * at the bottom.
     */
    fun applyEfficiencyStyle(bottomModel: AdLpBottomModel?, runnable: Runnable?, navButtonsAtBottom: Boolean, showComponents: Boolean, isAIBot: Boolean) {
        ViewUtils5.applyVisibility(style0FromXml, 8)
        ViewUtils5.applyVisibility(style1FromXml, 0)
        ViewUtils5.applyVisibility(style2FromXml, 8)
        ViewUtils5.setVisibilityFast(8, style3FromXml)
        avatarView = avatarViewFromXml
        nickName = nickNameFromXml
        baLabel = baLabelFromXml
        navigationBarShow = true
        goForwardButton = adWebBottomBarGoForward1FromXml
        goBackButton = adWebBottomBarGoBack1FromXml
        // The labeled run lets return@componentBlock skip the final hiding of component views
        // while still reaching the bottom-model binding below.
        run componentBlock@{
            if (!showComponents && navButtonsAtBottom) {
                goForwardButton?.let { ViewUtils5.setVisibilityKeep(it, 0) }
                goBackButton?.let { ViewUtils5.setVisibilityKeep(it, 0) }
            } else {
                goForwardButton?.let { ViewUtils5.setVisibilityKeep(it, 8) }
                goBackButton?.let { ViewUtils5.setVisibilityKeep(it, 8) }
                if (showComponents) {
                    // An AI bot shows only the AI button; any other component type shows only the
                    // component container.
                    efficiencyComponentContainerFromXml?.let { ViewUtils5.setVisibility(if (!isAIBot) 0 else 8, it) }
                    aiComponentButton?.let { ViewUtils5.setVisibility(if (isAIBot) 0 else 8, it) }
                    val landingPageConfig = adWebModel?.awemeRawAd?.landingPageConfig
                    if (isAIBot) {
                        // For an AI bot, the style 1 bar height is forced to 56 dp before the
                        // button is bound.
                        style1FromXml?.let { styleView ->
                            val layoutParams = styleView.getLayoutParams()
                            layoutParams.height = ViewVisibility4.dpToPx(56.0f, styleView.getContext()).toInt()
                            ViewUtils5.applyLayoutParams(styleView, layoutParams)
                        }
                        aiComponentButton?.bindComponent(sparkContext, null, adWebModel?.awemeRawAd?.landingPageConfig?.efficiencyComponents)
                        return@componentBlock
                    }
                    val components = landingPageConfig?.efficiencyComponents
                    val hasBottomModel = bottomModel != null
                    if (components != null) {
                        if (hasBottomModel) {
                            // Right text may use the screen width minus 170 dp with a bottom
                            // model, or minus 116 dp without one. Example: 1080 px at density 3
                            // gives 570 px or 732 px.
                            rightTextFromXml!!.setMaxWidth(ScreenSizeHelper.getScreenWidth(getContext()) - ViewVisibility4.dpToPx(170.0f, getContext()).toInt())
                        } else {
                            rightTextFromXml!!.setMaxWidth(ScreenSizeHelper.getScreenWidth(getContext()) - ViewVisibility4.dpToPx(116.0f, getContext()).toInt())
                        }
                        // Marks a reload for onBarReset, and reloads immediately unless the page
                        // is the full-screen sheet variant.
                        reloadPending = true
                        if (adWebModel?.isSheetVariantFullScreen() == false) {
                            sparkContext?.getService(AdWebListener::class.java)?.reloadPage()
                        }
                        // Taps on the component container are throttled to one per 500 ms.
                        ViewUtils5.setThrottledClick(ThrottledClickListener(500L, AwS578S0100000_16(this, 200)), efficiencyComponentContainerFromXml)
                        // The background starts from the theme color. A configured color replaces
                        // it only when it resolves; any exception keeps the theme color.
                        var color = ThemeAttrResolver2.resolveAttr(R.attr.a0m, getContext())
                        val colorRes = components.getColor()
                        val radius = components.getRadius()
                        // Example: a radius of 8 gives 8 dp corners, and a missing radius gives 16
                        // dp.
                        val cornerRadius = radius?.toFloat() ?: 16.0f
                        val componentContainer: View = efficiencyComponentContainerFromXml!!
                        if (colorRes != null) {
                            try {
                                if (colorRes.length > 0) {
                                    TuxResourceProtocol.colorResourceId(getContext(), colorRes)?.let { color = it }
                                }
                            } catch (e: Exception) {
                            }
                        }
                        val backgroundDrawable = GradientDrawableBuilder()
                        backgroundDrawable.defaultColor = color
                        backgroundDrawable.cornerRadius = ViewVisibility4.dpToPx(cornerRadius, componentContainer.getContext())
                        componentContainer.setBackground(backgroundDrawable.build(getContext()))
                        val leftIcon = components.getLeftIcon()
                        val leftIconView = leftIconFromXml
                        // An empty icon name hides the left icon. A name that fails to resolve
                        // leaves the icon visible with whatever icon it already had.
                        if (TextUtils.isEmpty(leftIcon)) {
                            ViewUtils5.setVisibilityKeep(leftIconView, 8)
                        } else {
                            ViewUtils5.setVisibilityKeep(leftIconView, 0)
                            if (leftIcon != null) {
                                try {
                                    val iconResource = TuxResourceProtocol.iconResource(getContext(), leftIcon)
                                    if (iconResource != null) {
                                        leftIconView!!.setIconRes(iconResource.iconRawRes)
                                        iconResource.tintColor?.let { leftIconView.setTintColor(it) }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        // Each text is set when non-empty and hidden otherwise.
                        if (!TextUtils.isEmpty(components.getLeftText())) {
                            leftTextFromXml!!.setText(components.getLeftText())
                        } else {
                            ViewUtils5.setVisibilityHint(leftTextFromXml, 8)
                        }
                        if (!TextUtils.isEmpty(components.getRightText())) {
                            rightTextFromXml!!.setText(components.getRightText())
                        } else {
                            ViewUtils5.setVisibilityHint(rightTextFromXml, 8)
                        }
                    }
                    return@componentBlock
                }
            }
            // Reached only when components are not shown; both component views are then hidden.
            efficiencyComponentContainerFromXml?.let { ViewUtils5.setVisibility(8, it) }
            aiComponentButton?.let { ViewUtils5.setVisibility(8, it) }
        }
        // Without a bottom model, the account row is hidden and nothing is bound.
        if (bottomModel == null) {
            ViewUtils5.setVisibilityFast(8, baLlFromXml)
            return
        }
        ViewUtils5.setVisibilityFast(0, baLlFromXml)
        bindAdBottomModel(bottomModel, runnable)
    }

    /**
     * When the bar is enabled for source 0, style 2 or 3 is laid out, and any other style value
     * changes nothing. When it is disabled, type 1 applies the efficiency style with components
     * hidden, type 0 applies style 0, and other types do nothing.
     */
    fun applyStyle(style: Int, type: Int, navButtonsAtBottom: Boolean) {
        if (isAdWebBarEnabled(adWebModel, 0)) {
            if (style != 2) {
                if (style == 3) {
                    ViewUtils5.applyVisibility(style0FromXml, 8)
                    ViewUtils5.applyVisibility(style1FromXml, 8)
                    ViewUtils5.applyVisibility(style2FromXml, 8)
                    ViewUtils5.setVisibilityFast(0, style3FromXml)
                    navigationBarShow = true
                    setLineVisible(false)
                    goForwardButton = adWebBottomBarGoForward3FromXml
                    goBackButton = adWebBottomBarGoBack3FromXml
                    historyIcon = historyInStyle3FromXml
                    historyIcon?.let {
                        ViewUtils5.setOnClick(it, ViewClickListener(this, 100))
                    }
                    ServiceManager.get().getService(ICommerceService::class.java).getLandPageService()
                        .getExtension(AdComponentCallbacks::class.java)
                        ?.onBindIcon(0, sparkContext, historyInStyle3FromXml)
                    avatarView = avatarViewInStyle3FromXml
                    nickName = nickNameInStyle3FromXml
                    baLabel = baLabelInStyle3FromXml
                    // The nickname width leaves 228 dp for the rest of the row on screens under
                    // 375 dp wide, and 276 dp otherwise. Example: 360 dp allows 132 dp, and 411 dp
                    // allows 135 dp.
                    val screenWidthDp = ViewVisibility4.getWidthDp(ScreenSizeHelper.getScreenWidth(getContext()), getContext())
                    if (screenWidthDp < 375) {
                        nickName?.setMaxWidth(RoundingUtils.roundToInt(DpConverter2.dpToPx(screenWidthDp - 228)))
                    } else {
                        nickName?.setMaxWidth(RoundingUtils.roundToInt(DpConverter2.dpToPx(screenWidthDp - 276)))
                    }
                    // Uses the model and listener stored by onBindSpark, so it needs that method
                    // to have stored them first.
                    bindAdBottomModel(adLpBottomModel, enterProfilePageListener)
                }
            } else {
                ViewUtils5.applyVisibility(style0FromXml, 8)
                ViewUtils5.applyVisibility(style1FromXml, 8)
                ViewUtils5.applyVisibility(style2FromXml, 0)
                ViewUtils5.setVisibilityFast(8, style3FromXml)
                navigationBarShow = true
                setLineVisible(false)
                goForwardButton = adWebBottomBarGoForward2FromXml
                goBackButton = adWebBottomBarGoBack2FromXml
                historyIcon = historyInStyle2FromXml
                historyIcon?.let {
                    ViewUtils5.setOnClick(it, ViewClickListener(this, 99))
                }
                ServiceManager.get().getService(ICommerceService::class.java).getLandPageService()
                    .getExtension(AdComponentCallbacks::class.java)
                    ?.onBindIcon(0, sparkContext, historyInStyle2FromXml)
            }
        } else if (type != 0) {
            if (type == 1) {
                // showComponents is false here, so components are hidden and nav buttons appear
                // only when they belong at the bottom.
                applyEfficiencyStyle(adLpBottomModel, enterProfilePageListener, navButtonsAtBottom, false, adWebModel?.efficiencyComponents?.componentType == 1)
            }
        } else {
            // Style 0 is visible only when nav buttons belong at the bottom, and navigationBarShow
            // mirrors that choice.
            ViewUtils5.applyVisibility(style0FromXml, if (navButtonsAtBottom) 0 else 8)
            navigationBarShow = navButtonsAtBottom
            setLineVisible(false)
            ViewUtils5.applyVisibility(style1FromXml, 8)
            ViewUtils5.applyVisibility(style2FromXml, 8)
            ViewUtils5.setVisibilityFast(8, style3FromXml)
            goForwardButton = adWebBottomBarGoForwardFromXml
            goBackButton = adWebBottomBarGoBackFromXml
        }
    }

    /**
     * Same rule as setGoForwardEnable, applied to the current back button.
     */
    fun setGoBackEnable(enable: Boolean) {
        val target = goBackButton ?: return
        val alpha = if (enable) 1.0f else 0.34f
        ViewUtils5.setAlpha(target, alpha)
    }

    /**
     * alwaysShowLine overrides the argument and keeps the divider visible.
     */
    fun setLineVisible(visible: Boolean) {
        if (alwaysShowLine) {
            ViewUtils5.setVisibility(0, lineFromXml)
        } else {
            ViewUtils5.setVisibility(if (visible) 0 else 8, lineFromXml)
        }
    }

    /**
     * Wires the buttons current at call time. Buttons chosen later by a style change get only the
     * listeners that onBindSpark attaches.
     */
    override fun setListener(barStateListener: BarStateListener?) {
        bottomBarListener = barStateListener
        goBackButton?.let { button ->
            ViewUtils5.setOnClick(button, ViewClickListener(this, 97))
        }
        goForwardButton?.let { button ->
            ViewUtils5.setOnClick(button, ViewClickListener(this, 98))
        }
    }

    /**
     * Runs at most once per bind. It reloads if a reload is pending and attaches the efficiency
     * bar. In the full-screen AI variant with an empty AI component list, it also refreshes the
     * banner while attached to a window. Finally it marks itself done and the sheet expanded.
     */
    override fun onBarReset() {
        if (barResetDone) {
            return
        }
        if (reloadPending) {
            sparkContext?.getService(AdWebListener::class.java)?.reloadPage()
        }
        setupEfficiencyComponentBar()
        if (adWebModel?.isSheetVariantFullScreen() == true && adWebModel?.efficiencyComponents?.componentType == 1) {
            if (adWebModel?.efficiencyComponents?.aiComponents?.isEmpty() == true && isAttachedToWindow()) {
                sparkContext?.getService(AnoleBannerController::class.java)?.refreshBanner()
            }
        }
        barResetDone = true
        adWebModel?.sheetExpanded = true
    }

    override fun onBarAttached() {
    }

    override fun onBarDetached() {
        // Makes the next onBarReset that passes its guard reload the page.
        reloadPending = true
    }

    /**
     * A checkout view that already has a parent is returned unchanged, wherever that parent is.
     * Otherwise it is added to the R.id.f18 container if that exists and does not hold it yet.
     */
    override fun getCheckoutComponent(): View? {
        val checkoutComponent = adWebCheckoutView
        if (checkoutComponent.getParent() != null) {
            return adWebCheckoutView
        }
        val checkoutContainer = findViewById<ViewGroup>(R.id.f18)
        val adCheckoutView = adWebCheckoutView
        val parent = adCheckoutView.getParent()
        if (parent is ViewGroup) {
            ViewUtils5.removeFromParent(adCheckoutView, parent)
        }
        // Without the container, the view stays detached, so the next call repeats this path and
        // sets the observer again.
        if (checkoutContainer != null && checkoutContainer.indexOfChild(adCheckoutView) == -1) {
            checkoutContainer.addView(adCheckoutView)
        }
        adWebCheckoutView.setVisibilityObserver(visibilityObserver)
        return adWebCheckoutView
    }

    override fun onHideAnimationEnd() {
        AdWebBarCache.clear()
    }

    /**
     * Records whether the bar is showing. On show, it posts a runnable with the SparkContext and
     * history icon to the cache's handler after 300 ms.
     */
    override fun animateShowing(visible: Boolean) {
        adWebModel?.isBottomBarShowing = visible
        if (visible) {
            ViewUtils5.postDelayed(300L, AdWebBarCache.handler, PositionedRunnable(0, sparkContext, historyIcon, 2))
        }
    }

    /**
     * Sends a landing_ad othershow event for the raw ad with the optional extra and params;
     * nothing is sent without a raw ad.
     */
    override fun reportEvent(extra: Map<String?, Any?>?, params: Map<String?, Any?>?) {
        adWebModel?.awemeRawAd?.let { ad ->
            AdEventFactory2.createEvent("landing_ad", "othershow", ad).apply {
                extra?.let { withExtra(it) }
                params?.let { withParams(it) }
            }.report()
        }
    }

    /**
     * False while no move manager exists.
     */
    override fun getAnimatorIsRunning(): Boolean {
        return adWebBarMoveManager?.animating == true
    }

    /**
     * Returns a new interpolator instance on each call.
     */
    override fun getAnimInterpolator(): TimeInterpolator? {
        return BottomBarInterpolator()
    }

    companion object {

        @JvmStatic
        fun isAdWebBarEnabled(adWebModel: AdWebModel?, from: Int): Boolean {
            val isInstantPage = adWebModel?.adCommonData?.isInstantPage() == true
            return if (isInstantPage) false else ServiceManager.get().getService(IAdWebUIUtils::class.java).shouldShowBar(adWebModel, from)
        }
    }
}
