/*
 * Shows a layer over a web page that offers saved contact and payment data for the focused form
 * field, either as a compact bar or as a larger two-tab panel. It also shows a one-off prefill
 * notice and, when a mid-page configuration applies, a shadowed jump card with a countdown.
 * initViews must run first: it binds the child views and stores the WebView, ad model and mid-page
 * info that every later call reads. onFieldFocused records the focused field in two sets of
 * fields, a live set and a saved set. showAutofillBar and hideAutofillBar then turn the bar on and
 * off, and showMode draws it. Taps in the bar call setupView, which fills the tab sections from
 * AdAutofillTracker data merged with AutofillPipoManager cards, and each step logs an event built
 * from createAdLogParams.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.keva.KevaImpl
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.autofill.AdPaymentModel
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.aweme.web.experiment.AutofillPrefillConfigExp
import com.ss.android.ugc.tiktok.lite.R

import kotlin.math.ceil

import org.json.JSONObject

class AutofillBannerView(
    context: Context,
) : FrameLayout(context, null, 0),
    AutofillBannerHost {
    /**
     * Shadowed mid-page jump card; like the four fields above it, it is looked up lazily by its
     * getter and can be replaced through its setter.
     */
    private var middleShadowView: LinearLayout? = null
    private var closeIconView: TuxIconView? = null
    private var jumpIconView: TuxIconView? = null
    private var jumpText: TuxTextView? = null
    private var jumpButton: ActionButton? = null

    // Banner views
    private var autofillContainer: LinearLayout? = null
    private var contactToolbar: LinearLayout? = null
    private var contactTitle: TuxTextView? = null
    private var contactSummaryView: TuxTextView? = null
    private var contactRecyclerView: RecyclerView? = null
    private var contactNextIcon: TuxIconView? = null
    private var prefillLayout: LinearLayout? = null

    private var primaryActionIcon: TuxIconView? = null
    private var secondaryActionIcon: TuxIconView? = null
    private var bannerLayout: FrameLayout? = null
    private var dismissLayout: LinearLayout? = null

    // Dialog views
    private var segmentedControl: SegmentedControl3? = null
    private var confirmIcon: TuxIconView? = null
    private var emptyStateLayout: LinearLayout? = null
    private var listLayout: LinearLayout? = null
    private var formLayout: LinearLayout? = null

    private var chipContainer: RelativeLayout? = null
    private var shadowHost: RelativeLayout? = null
    private var toggleButton: ActionButton? = null
    private var layoutIcon: TuxIconView? = null
    private var primaryRow: CellView? = null
    private var secondaryRow: CellView? = null
    private var logoView: ImageView? = null
    private var descriptionText: TuxTextView? = null
    private var actionButton: ActionButton? = null

    private var dialogRecyclerView: RecyclerView? = null
    private var cardRow: CellView? = null
    private var listRow: CellView? = null

    private var privacyText: TuxTextView? = null
    private var webView: WebView? = null
    /**
     * Page dark-mode flag captured in initViews; setupView forces dark mode off while the panel is
     * open, and dismissDialog puts this value back.
     */
    private var isDarkMode: Boolean? = null
    private var adWebModel: AdWebModel? = null
    private var midPageInfo: AdMiddlePageInfo? = null
    /**
     * Running countdown task; it is passed back into startCountdown when a new countdown starts
     * and is disposed on hide, on enter actions and when the close icon is tapped.
     */
    private var trackingDisposable: CountdownTask? = null
    /**
     * Seconds handed to the countdown; onShow resets it to 3, and updateCountdown restarts the
     * countdown only while it is above 0.
     */
    private var countdownSeconds: Long = 3L

    /**
     * Tab index last selected in the panel (0 for the map-pin tab, 1 for the bank-card tab); null
     * until setupView first runs.
     */
    private var selectedTabIndex: Int? = null

    // 标记是否已设置 LayoutManager，避免重复添加 ItemDecoration
    private var recyclerInitialized = false
    /**
     * Same one-time guard for the vertical payment list in the panel, so that repeated
     * updateListSection calls do not stack decorations.
     */
    private var paymentListInitialized = false
    /**
     * Adapter for the horizontal payment strip in the bar; it is rebuilt on every payment
     * showMode.
     */
    var paymentItemAdapter: AdPaymentListAdapter? = null
    var paymentItemAdapterDialog: AdPaymentListAdapter? = null

    // 1 while the autofill bar shows saved data, else 0
    private var displayState: Int = 0
    /**
     * Live field type passed to showMode: 0 for contact, 1 for payment, -1 after a hide. It is
     * cleared by hideAutofillBar, while defaultPosition keeps the saved copy.
     */
    private var pendingPosition: Int = -1
    /**
     * Saved field key; it survives hideAutofillBar so that a forced refresh and the log parameters
     * can still use it.
     */
    private var pendingFieldKey: String? = null
    private var contactFieldKeys: List<String>? = null
    private var defaultPosition: Int = -1
    private var pendingFieldKeys: List<String>? = null
    private var highlightKey: String? = null
    /**
     * Saved category; it is reported as field_category in logs and restored into lastCategory on a
     * forced refresh.
     */
    private var pendingCategory: Int? = null
    private var lastCategory: Int? = null
    /**
     * Set by showAutofillBar and cleared by hideAutofillBar; onFieldFocused redraws the bar right
     * away only while this is true.
     */
    private var bannerShown: Boolean = false
    /**
     * Extra info from the last focus event; it is never null and is logged as field_key and
     * position.
     */
    private var extraInfo: String = ""

    /**
     * Chip row layout state for addPaymentChip. cumulativeWidth is the width used in the current
     * row. lastRowId is the chip the current row sits below (null means the first row).
     * pendingRowId is the last chip added (null means the row is empty). rowPadding applies only
     * to the first row, and maxRowWidth is the row limit.
     */
    private var cumulativeWidth = 0
    private var lastRowId: Int? = null
    private var pendingRowId: Int? = null
    private var rowPadding = 0
    private var maxRowWidth = 0

    init {
        // Inflates the layout into this view with a themed context, then hides the whole view
        // (visibility 8 is GONE) until onShow or showAutofillBar makes it visible.
        ViewProxies.inflate(
            ViewProxies.layoutInflaterFrom(ContextThemeWrapper(context, R.style.ac)),
            R.layout.ir,
            this,
            true,
        )
        ViewProxies.setViewVisibility(this, 8)
    }

    /**
     * May be null if the service cast yields null; setupView uses a safe call, so the keyboard is
     * simply not hidden in that case.
     */
    private val inputMethodManager =
        ViewProxies.getSystemService(context, "input_method") as InputMethodManager?

    fun getCloseFromXml(): TuxIconView? {
        // The lookup result is cached; if the id is missing, or a setter stored null, the next
        // call searches the view tree again.
        if (closeIconView == null) {
            closeIconView = findViewById(R.id.dp_)
        }
        return closeIconView
    }

    fun setCloseFromXml(view: TuxIconView?) {
        closeIconView = view
    }

    fun getJumpIconFromXml(): TuxIconView? {
        // Same lazy, cached lookup as getCloseFromXml.
        if (jumpIconView == null) {
            jumpIconView = findViewById(R.id.liw)
        }
        return jumpIconView
    }

    fun setJumpIconFromXml(view: TuxIconView?) {
        jumpIconView = view
    }

    fun getJumpTextFromXml(): TuxTextView? {
        // Same lazy, cached lookup; the countdown and jump callbacks all use this getter.
        if (jumpText == null) {
            jumpText = findViewById(R.id.lix)
        }
        return jumpText
    }

    fun setJumpTextFromXml(view: TuxTextView?) {
        jumpText = view
    }

    fun getJumpButtonFromXml(): ActionButton? {
        // Same lazy, cached lookup; the countdown completion and bindJumpViews change this
        // button's visibility.
        if (jumpButton == null) {
            jumpButton = findViewById(R.id.liv)
        }
        return jumpButton
    }

    fun setJumpButtonFromXml(button: ActionButton?) {
        jumpButton = button
    }

    fun getMiddleShadowFromXml(): LinearLayout? {
        // Same lazy, cached lookup; this card gets the shadow background in initViews.
        if (middleShadowView == null) {
            middleShadowView = findViewById(R.id.nrm)
        }
        return middleShadowView
    }

    fun setMiddleShadowFromXml(layout: LinearLayout?) {
        middleShadowView = layout
    }

    /**
     * Shows the mid-page card and starts a fresh countdown. It does nothing unless
     * isMidPageBannerEnabled, which needs midPageInfo from initViews.
     */
    override fun onShow() {
        if (!isMidPageBannerEnabled()) {
            return
        }

        ViewProxies.setViewVisibility(this, 0)
        getMiddleShadowFromXml()?.let { ViewProxies.setLinearLayoutVisibility(0, it) }
        // Resets the countdown before it starts, so each show counts from 3 seconds regardless of
        // what updateCountdown left.
        countdownSeconds = 3L
        // The previous task is passed in along with the new start value; when the countdown
        // completes, the trailing lambda shows the jump text and button.
        trackingDisposable =
            MiddlePageHelper.startCountdown(
                context,
                midPageInfo,
                adWebModel?.awemeRawAd,
                adWebModel,
                webView,
                getJumpTextFromXml(),
                MiddlePageHelper.getCountdownText(context, midPageInfo),
                trackingDisposable,
                countdownSeconds,
            ) {
                getJumpTextFromXml()?.visibility = VISIBLE
                getJumpButtonFromXml()?.visibility = VISIBLE
            }

        // Logs the mid-page show event for the raw ad once per onShow call.
        val event = WebBundleLogger(WebBundle(adWebModel = adWebModel))
        event.logAd(ListenerUtils.middlePageShowEvent, adWebModel?.awemeRawAd)
    }

    /**
     * Closes the bar and any open panel before the mid-page check, so they are cleared even when
     * no mid-page card applies. Source -1 is logged as "drag" if the panel was open.
     */
    override fun onHide() {
        hideAutofillBar()
        dismissDialog(-1)
        if (!isMidPageBannerEnabled()) {
            return
        }

        // Stops the countdown and resets the jump text before hiding, so a later onShow starts
        // from a clean state.
        trackingDisposable?.dispose()
        MiddlePageHelper.resetJumpText(getJumpTextFromXml(), midPageInfo)
        ViewProxies.setViewVisibility(this, 8)
    }

    /**
     * Called with enterAction=true to stop the countdown. Otherwise it resumes the countdown, but
     * only while the view is visible and seconds remain; when no seconds remain, it resets the
     * jump text instead.
     */
    override fun updateCountdown(enterAction: Boolean) {
        if (!isMidPageBannerEnabled()) {
            return
        }

        if (enterAction) {
            trackingDisposable?.dispose()
            return
        }

        if (visibility == GONE) {
            return
        }

        if (countdownSeconds > 0L) {
            trackingDisposable =
                MiddlePageHelper.startCountdown(
                    context,
                    midPageInfo,
                    adWebModel?.awemeRawAd,
                    adWebModel,
                    webView,
                    getJumpTextFromXml(),
                    MiddlePageHelper.getCountdownText(context, midPageInfo),
                    trackingDisposable,
                    countdownSeconds,
                ) {
                    getJumpTextFromXml()?.visibility = VISIBLE
                    getJumpButtonFromXml()?.visibility = VISIBLE
                }
            return
        }
        MiddlePageHelper.resetJumpText(getJumpTextFromXml(), midPageInfo)
    }

    /**
     * Returns true only when initViews stored mid-page info and the banner style setting equals 0;
     * any other style value turns off the whole mid-page path.
     */
    fun isMidPageBannerEnabled(): Boolean {
        if (midPageInfo == null) return false

        return SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "iab_mid_page_banner_style", true) == 0
    }

    override fun getView(): View = this

    /**
     * Must run before the show methods. It binds every child view, adds the two tabs in the order
     * setupView's indices expect (0 then 1), and stores the page state. It then either hides the
     * mid-page card or styles it and wires its click handlers.
     */
    override fun initViews(
        webView: WebView?,
        adWebModel: AdWebModel?,
        isFromAdBusiness: Boolean,
    ) {
        this.autofillContainer = findViewById(R.id.b7f)
        this.contactToolbar = findViewById(R.id.efb)
        this.contactTitle = findViewById(R.id.efg)
        this.contactSummaryView = findViewById(R.id.efe)
        this.contactRecyclerView = findViewById(R.id.pi1)
        this.contactNextIcon = findViewById(R.id.h1i)
        this.prefillLayout = findViewById(R.id.ef7)
        this.primaryActionIcon = findViewById(R.id.efa)
        this.secondaryActionIcon = findViewById(R.id.phz)
        this.bannerLayout = findViewById(R.id.b7i)
        // The prefill notice container starts as GONE; only showPrefillNotice makes it visible.
        this.bannerLayout?.let { ViewProxies.setFrameLayoutVisibility(8, it) }
        this.dismissLayout = findViewById(R.id.b7c)
        this.segmentedControl = findViewById(R.id.tw_)
        this.confirmIcon = findViewById(R.id.dpd)
        this.emptyStateLayout = findViewById(R.id.ooe)
        this.listLayout = findViewById(R.id.pi0)
        this.dialogRecyclerView = findViewById(R.id.pi2)
        this.formLayout = findViewById(R.id.efc)
        this.chipContainer = findViewById(R.id.ef_)
        this.shadowHost = findViewById(R.id.ef9)
        this.toggleButton = findViewById(R.id.b7_)
        this.layoutIcon = findViewById(R.id.g9z)
        this.primaryRow = findViewById(R.id.ned)
        this.secondaryRow = findViewById(R.id.nec)
        this.logoView = findViewById(R.id.vdf)
        this.descriptionText = findViewById(R.id.vdi)
        this.actionButton = findViewById(R.id.vdd)
        this.cardRow = findViewById(R.id.a5j)
        this.listRow = findViewById(R.id.nee)
        this.privacyText = findViewById(R.id.r61)

        segmentedControl?.addItem(
            TabItem(
                context.getString(R.string.k_y),
                IconResource(R.raw.icon_map_pin),
            ),
        )
        segmentedControl?.addItem(
            TabItem(
                context.getString(R.string.k_z),
                IconResource(R.raw.icon_bank_card),
            ),
        )

        val activity = TuxDialogHelper.getActivity(context)
        // Stays null when there is no activity, in which case dismissDialog skips the dark-mode
        // restore.
        isDarkMode = activity?.let { AdSessionController.of(it).isDarkMode() }
        this.webView = webView
        this.adWebModel = adWebModel
        val creativeIdStr = adWebModel?.awemeRawAd?.creativeIdStr
        // midPageInfo is set only for ad-business pages with a creative id; otherwise it stays as
        // it was, which is null on the first call.
        if (isFromAdBusiness) {
            this.midPageInfo =
                if (creativeIdStr != null) {
                    ServiceLocator.get(CreativeRegistry::class.java)?.getMiddlePageInfo(creativeIdStr)
                } else {
                    null
                }
        }
        // Without mid-page info or with another banner style, the shadow card is hidden and no
        // click handlers or shadow are set up.
        if (!isMidPageBannerEnabled()) {
            getMiddleShadowFromXml()?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
            return
        }
        // Builds a shadowed background with a 12 dp corner radius, a 12 dp blur and a 12 dp
        // downward offset. The shadow color falls back to 0 when the theme attribute does not
        // resolve.
        val shadowDrawable = ShadowDrawable()
        shadowDrawable.cornerRadius = DpConverter.dpToPx(12)
        shadowDrawable.invalidateSelf()
        val shadowRadius = DpConverter.dpToPx(12)
        val shadowDx = DpConverter.dpToPx(0.0f)
        val shadowDy = DpConverter.dpToPx(12.0f)
        val shadowColor = ThemeAttrResolver.resolveColor(R.attr.zb, context) ?: 0
        shadowDrawable.shadowPaint.value.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        shadowDrawable.invalidateSelf()
        getMiddleShadowFromXml()?.background = shadowDrawable
        // Closing the card stops the countdown as well, so the countdown cannot reveal the jump
        // views after the user has dismissed the card.
        ViewProxies.setOnClickListener(
            getCloseFromXml(),
            View.OnClickListener {
                trackingDisposable?.dispose()
                getMiddleShadowFromXml()?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
            },
        )
        // The callback flag hides the jump text and button when true and shows them when false.
        MiddlePageHelper.bindJumpViews(
            midPageInfo,
            adWebModel?.awemeRawAd,
            getJumpIconFromXml(),
            getJumpTextFromXml(),
            getJumpButtonFromXml(),
            trackingDisposable,
            adWebModel,
            webView,
        ) {
            getJumpTextFromXml()?.visibility = if (it) View.GONE else View.VISIBLE
            getJumpButtonFromXml()?.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

    /**
     * Shows the bar only after passing the gates marked by the step comments. The local data check
     * is skipped in debug, and the experiment check falls back to showBannerEnabled when all three
     * switches are off.
     */
    override fun showAutofillBar(
        layoutHeight: Int,
        forceRefresh: Boolean,
    ) {
        // 1. 基础开关
        if (AutofillValidator.isBlocked(adWebModel)) return

        // 2. 检查本地数据
        if (!AutofillDebugConfig.DEBUG.value) {
            val orderInfos = getLocalPaymentModel()
            // The bar is skipped only when both the merged card list is empty and the tracker has
            // no payment JSON array; either one alone is enough to continue.
            if (orderInfos.isEmpty() && AdAutofillTracker.getPaymentJsonArray() == null) return
        }

        // 3. A/B 实验检查
        if (!AutofillShowBannerExp.ENABLED.value &&
            !AdAutofillTracker.isPaymentEnabled() &&
            !AdAutofillTracker.isContactEnabled()
        ) {
            if (!AdAutofillTracker.showBannerEnabled) return
        }

        // Set before drawing, so onFieldFocused calls that arrive while the bar is up redraw it
        // immediately.
        bannerShown = true

        // 4. 更新 UI 状态
        ViewProxies.setViewVisibility(this, 0)

        // Passing 14 closes any open panel and logs it as a "click" dismissal.
        this.dismissDialog(14)

        // Moves the container up from the bottom by layoutHeight pixels; the margin is set only
        // when the layout params support margins.
        autofillContainer?.let { container ->
            val params = container.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.bottomMargin = layoutHeight
            }
        }
        autofillContainer?.requestLayout()
        // hideAutofillBar clears the live field state, so a forced refresh copies the saved focus
        // state back in. Without it, after a hide, showMode gets -1 and null keys and falls
        // through to the prefill entry, or to a hidden bar under strategy 1.
        if (forceRefresh) {
            this.pendingPosition = defaultPosition
            this.highlightKey = pendingFieldKey
            this.contactFieldKeys = pendingFieldKeys
            this.lastCategory = pendingCategory
        }

        // 5. 刷新内容视图
        showMode(pendingPosition, highlightKey, contactFieldKeys, lastCategory)
    }

    /**
     * Logs the hide event only if the bar was visible, so repeated hides do not log twice. It then
     * clears the live field state but keeps the saved copies for
     * showAutofillBar(forceRefresh=true).
     */
    override fun hideAutofillBar() {
        if (AutofillValidator.isBlocked(adWebModel)) return
        if (autofillContainer?.visibility == View.VISIBLE) {
            AutofillInternalLogics(createAdLogParams()).logAd(
                HideKeyboardEvent,
                adWebModel?.awemeRawAd,
            ) { putHybridParams("event_type", "fallback") }
        }
        autofillContainer?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
        bannerShown = false
        displayState = 0
        lastCategory = null
        highlightKey = null
        contactFieldKeys = null
        pendingPosition = -1
    }

    /**
     * Returns true only when an open panel was closed. Source 14 is logged as "click" and any
     * other value as "drag". Dark mode is restored from the value captured in initViews.
     */
    override fun dismissDialog(source: Int): Boolean {
        if (dismissLayout?.visibility == View.VISIBLE) {
            TuxDialogHelper.getActivity(context)?.let {
                isDarkMode?.let { darkMode ->
                    AdSessionController.of(it).setDarkMode(darkMode)
                }

                // The log and the dark-mode restore run only when an activity can be found, but
                // the panel is hidden either way.
                AutofillInternalLogics(createAdLogParams()).logAd(
                    DialogDismissEvent,
                    adWebModel?.awemeRawAd,
                ) { this.putHybridParams("event_type", if (source == 14) "click" else "drag") }
            }

            dismissLayout?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
            return true
        }
        return false
    }

    /**
     * Stores the focused field twice, once in the live fields that showMode and hide use and once
     * in saved fields that survive a hide. It redraws only while the bar is shown, and logs the
     * focus event every time.
     */
    override fun onFieldFocused(
        field: Int,
        fieldKey: String?,
        category: Int?,
        extraInfo: String?,
        fieldKeys: List<String>?,
    ) {
        pendingPosition = field
        highlightKey = fieldKey
        contactFieldKeys = fieldKeys

        // 保存一份，供 banner 再次展示时恢复
        defaultPosition = field
        pendingFieldKey = fieldKey
        pendingFieldKeys = fieldKeys

        pendingCategory = category
        lastCategory = category
        this.extraInfo = extraInfo.orEmpty()

        // When the bar is not shown, the state is only stored; showAutofillBar draws it later.
        if (bannerShown) {
            showMode(field, fieldKey, fieldKeys, category)
        }

        AutofillInternalLogics(createAdLogParams()).logAd(
            ContactListEvent,
            adWebModel?.awemeRawAd,
        ) { putHybridParams("field_key", this@AutofillBannerView.extraInfo) }
    }

    /**
     * Draws the bar for one field. With saved data for the field it shows either the contact
     * toolbar (type 0) or the payment strip (type 1); otherwise it shows the prefill entry, unless
     * fallback strategy 1 hides the bar. displayState is set to 1 only in the saved-data case.
     */
    fun showMode(
        fieldType: Int,
        fieldKey: String?,
        fieldKeys: List<String>?,
        category: Int?,
    ) {
        if (!AutofillConfig.isEnabled()) {
            return
        }
        // The bar is never drawn without an ad model whose autofill model is enabled.
        val autofillModel = adWebModel?.autofillModel() ?: return
        if (!autofillModel.enable) {
            return
        }
        displayState = 0
        // Captured before any visibility change, so the show event is logged only when the bar
        // goes from hidden to visible.
        val wasHidden = autofillContainer?.visibility != View.VISIBLE
        val contactJson = AdAutofillTracker.getContactInfoJson()
        val jsonObject =
            if (!contactJson.isNullOrEmpty()) {
                // A non-JSON contact string makes the JSONObject constructor throw out of this
                // method; an empty or null string gives an empty object instead.
                JSONObject(AdAutofillTracker.getContactInfoJson() ?: "")
            } else {
                JSONObject()
            }
        val fallbackStrategy = AutofillFallbackSetting.strategy
        // Strategy 2 hides the bar entirely for landing pages flagged with the value 1, before any
        // field check.
        if ((fallbackStrategy.value as Number).toInt() == 2 &&
            adWebModel?.awemeRawAd?.landingPageConfig?.isAutofillNoneffective() == 1
        ) {
            autofillContainer?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
            return
        }

        // Saved data is shown for the focused field; otherwise the prefill entry is shown
        var hasSavedData = false
        if (!fieldKey.isNullOrEmpty()) {
            hasSavedData =
                when (fieldType) {
                    0 -> !AdAutofillTracker.isContactEnabled() || !jsonObject.optString(fieldKey).isNullOrEmpty()
                    // For payment fields, data counts as saved when payment autofill is off or
                    // when the merged card list has at least one entry.
                    1 -> !AdAutofillTracker.isPaymentEnabled() || getLocalPaymentModel().isNotEmpty()
                    else -> false
                }
        }

        if (hasSavedData) {
            if (fieldType == 0) {
                autofillContainer?.let { ViewProxies.setLinearLayoutVisibility(0, it) }
                displayState = 1
                contactToolbar?.let { ViewProxies.setLinearLayoutVisibility(0, it) }
                setContactInfoInToolBar(jsonObject)
                contactRecyclerView?.let { ViewProxies.setRecyclerViewVisibility(it, 8) }
                contactNextIcon?.let { ViewProxies.setIconViewVisibility(it, 0) }
                prefillLayout?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
                contactToolbar?.let {
                    ViewProxies.setLayoutClickListener(
                        it,
                        View.OnClickListener {
                            // Both the toolbar and the next icon open the panel on tab 0 with both
                            // sections expanded.
                            setupView(true, true, true, fieldKey, fieldKeys, fieldType, category)
                        },
                    )
                }
                // Schedules a redraw of the icon on the main looper 500 ms later.
                contactNextIcon?.let { icon ->
                    ViewProxies.postDelayed(
                        500L,
                        BPEAHandler(Looper.getMainLooper()),
                        Runnable { icon.invalidate() },
                    )
                }
                contactNextIcon?.let {
                    ViewProxies.setOnClickListener(
                        it,
                        View.OnClickListener {
                            setupView(true, true, true, fieldKey, fieldKeys, fieldType, category)
                        },
                    )
                }
            } else {
                autofillContainer?.let { ViewProxies.setLinearLayoutVisibility(0, it) }
                displayState = 1
                val localPaymentModel = getLocalPaymentModel()
                // With no cards, it returns after making the container visible and setting
                // displayState to 1, leaving the toolbar and list as they were.
                if (localPaymentModel.isEmpty()) {
                    return
                }
                contactToolbar?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
                contactRecyclerView?.let { ViewProxies.setRecyclerViewVisibility(it, 0) }
                // The layout manager and spacing are added only once, because addItemDecoration
                // adds another decoration on every call.
                if (!recyclerInitialized) {
                    contactRecyclerView?.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    contactRecyclerView?.addItemDecoration(DecorationSpacing(1))
                    recyclerInitialized = true
                }
                // A new adapter is built on each call. The fifth flag is true for every field key
                // except "cardNumber".
                val adapter =
                    AdPaymentListAdapter(
                        localPaymentModel,
                        true,
                        webView,
                        true,
                        fieldKey != "cardNumber",
                        adWebModel,
                    )
                paymentItemAdapter = adapter
                contactRecyclerView?.adapter = adapter
                // Taps on a card are routed through BannerPaymentClickListener, which gets the
                // same list the adapter shows.
                paymentItemAdapter?.itemClickListener = BannerPaymentClickListener(localPaymentModel, this)
                contactNextIcon?.let { ViewProxies.setIconViewVisibility(it, 0) }
                prefillLayout?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
                contactNextIcon?.let { icon ->
                    ViewProxies.postDelayed(
                        500L,
                        BPEAHandler(Looper.getMainLooper()),
                        Runnable { icon.invalidate() },
                    )
                }
                contactNextIcon?.let {
                    ViewProxies.setOnClickListener(
                        it,
                        View.OnClickListener {
                            setupView(false, true, true, fieldKey, fieldKeys, fieldType, category)
                        },
                    )
                }
            }
        } else {
            // Fallback strategy 1 means no prefill entry: without saved data, the bar is hidden.
            if ((fallbackStrategy.value as Number).toInt() == 1) {
                autofillContainer?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
                return
            }
            autofillContainer?.let { ViewProxies.setLinearLayoutVisibility(0, it) }
            contactToolbar?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
            contactRecyclerView?.let { ViewProxies.setRecyclerViewVisibility(it, 8) }
            contactNextIcon?.let { ViewProxies.setIconViewVisibility(it, 8) }
            prefillLayout?.let { ViewProxies.setLinearLayoutVisibility(0, it) }
            // The two prefill actions open the panel on tab 0 and on tab 1 respectively.
            primaryActionIcon?.let {
                ViewProxies.setOnClickListener(
                    it,
                    View.OnClickListener {
                        setupView(true, true, true, fieldKey, fieldKeys, fieldType, category)
                    },
                )
            }
            secondaryActionIcon?.let {
                ViewProxies.setOnClickListener(
                    it,
                    View.OnClickListener {
                        setupView(false, true, true, fieldKey, fieldKeys, fieldType, category)
                    },
                )
            }
        }

        // The banner show event is logged once for each hidden-to-visible change, including for
        // the prefill entry.
        if (wasHidden) {
            AdWebEventLogger(arrayOf<Any?>(adWebModel)).logAd(
                AutofillBannerShowEvent,
                adWebModel?.awemeRawAd,
            ) { }
        }
    }

    /**
     * Shows the prefill notice at most once per frequency window per user, and never once the
     * user's "prefillAutofillContact" flag is set. Both keys are the prefix plus the current uid,
     * or plus "default" when no user is signed in.
     */
    override fun showPrefillNotice() {
        if (!AutofillPrefillConfigExp.isEnabled()) {
            return
        }
        val repo = KevaImpl.getRepo("autofill_info", 1)
        val builder = StringBuilderUtils.newBuilder().append("prefillAutofillContact")
        val uid = pluggableSpi(IUserService::class.java)?.currentUser?.uid ?: "default"
        if (repo.getBoolean(StringBuilderUtils.build(builder.append(uid)), false)) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        val showTimeRepo = KevaImpl.getRepo("autofill_info", 1)
        val showTimeBuilder = StringBuilderUtils.newBuilder().append("prefillAutofillNoticeShowTime")
        val showTimeUid = pluggableSpi(IUserService::class.java)?.currentUser?.uid ?: "default"
        val showTimeKey = StringBuilderUtils.build(showTimeBuilder.append(showTimeUid))
        // bannerShowFrequency is multiplied by 1000 and compared with milliseconds, so it counts
        // seconds. For example, with a frequency of 86400 and a last show 3,600,000 ms ago,
        // 3,600,000 < 86,400,000 and the method returns. A missing timestamp reads as 0, so the
        // first show passes.
        if (currentTimeMillis - showTimeRepo.getLong(showTimeKey, 0L) <
            AutofillPrefillConfigExp.config.value.bannerShowFrequency * 1000
        ) {
            return
        }
        // The container is made visible before the notice is built inside it.
        bannerLayout?.let { ViewProxies.setFrameLayoutVisibility(0, it) }
        bannerLayout?.let { layout ->
            val notice = NoticeBarBuilder(layout)
            notice.config.duration = 8000L
            val highlight = context.getString(R.string.qab)
            // The highlight string replaces the "%@" placeholder, and its position is then found
            // again in the result so that the span covers it.
            val content = context.getString(R.string.qac).replace("%@", highlight, false)
            val start = content.indexOf(highlight)
            val end = highlight.length + start
            val styledContent = SpannableText(content)
            styledContent.applyTextStyle(61)
            val emphasisSpan = EmphasisSpan()
            // Anything thrown by setSpan is caught, so the notice still shows, just without the
            // highlight styling.
            try {
                styledContent.setSpan(emphasisSpan, start, end, 33)
            } catch (ignored: Throwable) {
            }
            val fontSpan = FontAttrSpan(62, true)
            try {
                styledContent.setSpan(fontSpan, start, end, 33)
            } catch (ignored: Throwable) {
            }
            notice.config.content = styledContent
            notice.config.buttonText = context.getString(R.string.qaf)
            val bottomOffset = DimensionUtils.round(DpConverter.dpToPx(70))
            val config = notice.config
            config.bottomOffset = bottomOffset
            config.topOffset = 0
            val cornerRadius = UnitUtils.dpToPx(8.0f, context).toInt()
            config.cornerRadius = cornerRadius
            config.showCloseIcon = true
            config.onButtonClick = View.OnClickListener { }
            notice.config.onDismiss = { }
            notice.show()
            // The show time is stored only after show() has been called, so a notice that was
            // never built does not start the frequency window.
            showTimeRepo.storeLong(showTimeKey, currentTimeMillis)
            AdWebEventLogger(arrayOf<Any?>(adWebModel)).logAd(
                PrefillNoticeShowEvent,
                adWebModel?.awemeRawAd,
            ) { }
        }
    }

    /**
     * Opens the panel. It hides the keyboard, logs the event, forces light mode and selects tab 0
     * (isCard) or tab 1, whose section is then filled by the tab callback or by the manual
     * refresh. The expanded flags are passed through to whichever section is shown.
     */
    fun setupView(
        isCard: Boolean,
        cardExpanded: Boolean,
        listExpanded: Boolean,
        fieldKey: String?,
        fieldKeys: List<String>?,
        field: Int,
        category: Int?,
    ) {
        // 收起键盘
        inputMethodManager?.hideSoftInputFromWindow(webView?.windowToken, 0)
        AutofillInternalLogics(createAdLogParams()).logAd(
            HostActivity,
            adWebModel?.awemeRawAd,
        ) { putHybridParams("event_type", "fallback") }

        val drawableBuilder = DrawableBuilder()
        drawableBuilder.resId = R.drawable.m6
        logoView?.setImageDrawable(drawableBuilder.build(context))
        // Showing dismissLayout is what makes dismissDialog treat the panel as open.
        dismissLayout?.let { ViewProxies.setLinearLayoutVisibility(0, it) }

        // 深色模式处理
        TuxDialogHelper
            .getActivity(context)
            ?.let { AdSessionController.of(it).setDarkMode(false) }

        // 1. 记录是否与上次选中的 Tab 相同
        val initialTabIndex = if (isCard) 0 else 1
        var isSameTab = selectedTabIndex == initialTabIndex
        var tabHandled = false
        // 2. 设置 Tab
        selectedTabIndex = if (isCard) 0 else 1
        segmentedControl?.let {
            it.setSize(TabSize.SMALL)
            it.setVariant(SegmentVariant.CAPSULE)
            it.setMaterial(TabMaterial.REGULAR)
            // A new listener replaces the old one on every setupView. Only this listener sets
            // tabHandled, so the check below can tell whether setSelectedAt refreshed the section.
            it.setOnSelectedChangeListener { position ->
                tabHandled = true
                isSameTab = false
                selectedTabIndex = position
                if (position == 0) {
                    updateCardSection(cardExpanded)
                } else {
                    updateListSection(listExpanded)
                }
            }
            it.setSelectedAt(initialTabIndex)
        }
        // Confirm closes the panel, logged as "click", and redraws the bar for the same field and
        // category that opened it.
        confirmIcon?.let { icon ->
            ViewProxies.setOnClickListener(
                icon,
                View.OnClickListener {
                    dismissDialog(14)
                    showMode(field, fieldKey, fieldKeys, category)
                },
            )
        }
        // 3. Tab 回调未刷新内容时手动刷新
        if (!tabHandled) {
            // Without this, the section stays stale whenever setSelectedAt does not call the
            // listener.
            if (isCard) updateCardSection(cardExpanded) else updateListSection(listExpanded)
        }
        // LinkMovementMethod is needed for the clickable span in the privacy text to receive taps.
        privacyText?.movementMethod = LinkMovementMethod.getInstance()
        privacyText?.text = getPrivacyTipText()
    }

    /**
     * Builds the privacy line as the tip text, then a non-breaking space, then the styled link.
     * The non-breaking space stops a line break between the tip and the link. Each span is set
     * inside its own try, so a failure leaves the link plain but still present.
     */
    private fun getPrivacyTipText(): SpannableText {
        val tipText = SpannableString(context.getString(R.string.dko))
        val linkText = SpannableString(context.getString(R.string.dkq))
        val fontSpan = FontAttrSpan(82, false)
        try {
            linkText.setSpan(fontSpan, 0, linkText.length, 17)
        } catch (ignored: Throwable) {
        }
        val colorSpan = ForegroundColorSpan(ColorResolver.getColor(R.attr.a0r, context))
        try {
            linkText.setSpan(colorSpan, 0, linkText.length, 17)
        } catch (ignored: Throwable) {
        }
        val linkSpan = LinkClickSpan(this, 1)
        try {
            linkText.setSpan(linkSpan, 0, linkText.length, 17)
        } catch (ignored: Throwable) {
        }
        val full = SpannableStringBuilder()
        full.append(tipText)
        full.append("\u00A0")
        full.append(linkText)
        return SpannableText(full)
    }

    /**
     * Fills tab 0. It shows one of three states: an empty state when contact autofill is off, an
     * empty state with a secondary row when no contact field is saved, or the form when at least
     * one of the ten fields has a value.
     */
    fun updateCardSection(cardExpanded: Boolean) {
        listLayout?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
        if (!AdAutofillTracker.isContactEnabled()) {
            emptyStateLayout?.let { ViewProxies.setLinearLayoutVisibility(0, it) }
            formLayout?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
            secondaryRow?.let { ViewProxies.setCellViewVisibility(it, 8) }
            descriptionText?.text = context.getString(R.string.k_t)
            actionButton?.text = context.getString(R.string.k_s)
            actionButton?.let { ViewProxies.setButtonClickListener(it, View.OnClickListener { }) }
            return
        }

        // A single non-empty field, for example only the zip code, is enough to show the form
        // instead of the empty state.
        val autofillInfo = AdAutofillTracker.getAdAutofillModel()
        val hasSavedInfo =
            StringParser.isNotEmpty(autofillInfo.firstName) ||
                StringParser.isNotEmpty(autofillInfo.lastName) ||
                StringParser.isNotEmpty(autofillInfo.email) ||
                StringParser.isNotEmpty(autofillInfo.mobile) ||
                StringParser.isNotEmpty(autofillInfo.unit) ||
                StringParser.isNotEmpty(autofillInfo.address) ||
                StringParser.isNotEmpty(autofillInfo.city) ||
                StringParser.isNotEmpty(autofillInfo.state) ||
                StringParser.isNotEmpty(autofillInfo.zipCode) ||
                StringParser.isNotEmpty(autofillInfo.country)
        if (!hasSavedInfo) {
            emptyStateLayout?.let { ViewProxies.setLinearLayoutVisibility(0, it) }
            formLayout?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
            secondaryRow?.let { ViewProxies.setCellViewVisibility(it, 0) }
            secondaryRow?.setTitle(context.getString(R.string.k_u))
            secondaryRow?.setOnClickListener { }
            descriptionText?.text = context.getString(R.string.k_w)
            actionButton?.text = context.getString(R.string.k_p)
            actionButton?.let { ViewProxies.setButtonClickListener(it, View.OnClickListener { }) }
            return
        }

        emptyStateLayout?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
        formLayout?.let { ViewProxies.setLinearLayoutVisibility(0, it) }
        secondaryRow?.let { ViewProxies.setCellViewVisibility(it, 8) }
        layoutIcon?.let {
            ViewProxies.setOnClickListener(
                it,
                View.OnClickListener {
                    secondaryRow?.visibility =
                        if (secondaryRow?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                },
            )
        }
        // A pre-draw listener is added and registered with ViewTreeObserverTracker each time the
        // form is shown; the observer is checked for null first.
        shadowHost?.let { host ->
            val observer = host.viewTreeObserver
            if (observer != null) {
                val preDrawListener = BannerPreDrawListener(this, 3)
                observer.addOnPreDrawListener(preDrawListener)
                ViewTreeObserverTracker.track(observer, preDrawListener, ViewTreeObserver.OnPreDrawListener::class.java)
            }
        }
        // The toggle button is shown and given a click handler only when cardExpanded is true;
        // otherwise it is GONE.
        if (cardExpanded) {
            toggleButton?.let { ViewProxies.setButtonVisibility(it, 0) }
            toggleButton?.let {
                ViewProxies.setButtonClickListener(
                    it,
                    View.OnClickListener {
                        secondaryRow?.visibility =
                            if (secondaryRow?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    },
                )
            }
        } else {
            toggleButton?.let { ViewProxies.setButtonVisibility(it, 8) }
        }
        primaryRow?.setTitle(context.getString(R.string.k_u))
        primaryRow?.setOnClickListener { }
    }

    /**
     * Fills tab 1. It shows an empty state when payment autofill is off, or when neither the web
     * list nor AutofillPipoManager has cards for the current uid; otherwise it shows the merged
     * card list.
     */
    fun updateListSection(listExpanded: Boolean) {
        formLayout?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
        if (!AdAutofillTracker.isPaymentEnabled()) {
            emptyStateLayout?.let { ViewProxies.setLinearLayoutVisibility(0, it) }
            listLayout?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
            secondaryRow?.let { ViewProxies.setCellViewVisibility(it, 8) }
            descriptionText?.text = context.getString(R.string.k_t)
            actionButton?.text = context.getString(R.string.k_s)
            actionButton?.let { ViewProxies.setButtonClickListener(it, View.OnClickListener { }) }
            return
        }

        val uid = ServiceManager.get().getService(IUserService::class.java)?.currentUser?.uid

        // 用网页数据给支付列表赋值
        val orderInfos = AdAutofillTracker.getPaymentList()?.list
        // The web list is tried first; the AutofillPipoManager cards for the uid are checked only
        // when that list is null or empty.
        if (orderInfos.isNullOrEmpty()) {
            // 如果网页数据没有获取到，尝试从 pipo 获取
            val pipoCards = AutofillPipoManager.cardsByUid[uid]
            if (pipoCards.isNullOrEmpty()) {
                emptyStateLayout?.let { ViewProxies.setLinearLayoutVisibility(0, it) }
                listLayout?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
                secondaryRow?.let { ViewProxies.setCellViewVisibility(it, 0) }
                secondaryRow?.setTitle(context.getString(R.string.k_v))
                secondaryRow?.setOnClickListener { }
                descriptionText?.text = context.getString(R.string.k_x)
                actionButton?.text = context.getString(R.string.k_p)
                actionButton?.let { ViewProxies.setButtonClickListener(it, View.OnClickListener { }) }
                return
            }
        }

        emptyStateLayout?.let { ViewProxies.setLinearLayoutVisibility(8, it) }
        listLayout?.let { ViewProxies.setLinearLayoutVisibility(0, it) }
        // The list shown is the deduplicated merge from getLocalPaymentModel, not either source
        // alone.
        val merged = getLocalPaymentModel()

        if (merged.isNotEmpty()) {
            if (!paymentListInitialized) {
                dialogRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                dialogRecyclerView?.addItemDecoration(DecorationSpacing(2))
                paymentListInitialized = true
            }
            val adapter =
                AdPaymentListAdapter(
                    merged,
                    false,
                    webView,
                    listExpanded,
                    false,
                    adWebModel,
                )
            paymentItemAdapterDialog = adapter
            dialogRecyclerView?.adapter = adapter
            // Taps in the panel list are routed through ItemSpacingDecoration5 with the same
            // merged list.
            paymentItemAdapterDialog?.itemClickListener = ItemSpacingDecoration5(merged, this)
        }

        cardRow?.setOnClickListener { }
        listRow?.setOnClickListener { }
    }

    /**
     * Logs a payment click twice. action 0 is reported as "card_name" and any other value as
     * "card_number". The second log also sends a snapshot from createAdLogParams, where
     * enable_contact is the inverse of contactDisabled.
     */
    fun logPaymentClick(
        action: Int,
        orderId: String?,
    ) {
        AutofillClickLogger().logAd(
            AutofillEventKey,
            adWebModel?.awemeRawAd,
        ) { this.putHybridParams("field_key", orderId).putHybridParams("field_type", if (action == 0) "card_name" else "card_number") }

        val creationParams = createAdLogParams()
        val logger = AutofillInternalLogics(creationParams)

        logger.logAd(
            AutofillSuccessEvent,
            adWebModel?.awemeRawAd,
        ) {
            this.putHybridParams("enable_contact", if (creationParams.contactDisabled == 1) "0" else "1")
                .putHybridParams("card_num", creationParams.cardCount.toString())
                .putHybridParams("field_category", creationParams.fieldCategory.toString())
                .putHybridParams("source_type", creationParams.fieldKey)
                .putHybridParams("field_keys", creationParams.fieldKeys)
                .putHybridParams("orderId", orderId)
                .putHybridParams("is_mask_enabled", creationParams.maskEnabled.toString())
                .putHybridParams("content", creationParams.paymentContent)
                .putHybridParams("cert_state", creationParams.certState.toString())
                .putHybridParams("pipo_state", creationParams.pipoState.toString())
                .putHybridParams("position", creationParams.extraInfo)
        }
    }

    /**
     * Merges web cards with AutofillPipoManager cards for the current uid. Every web card is kept,
     * and a uid card is added only if no web card matches it. When there are no web cards, all uid
     * cards are added as they are.
     */
    private fun getLocalPaymentModel(): List<AdPaymentModel> {
        val merged = ArrayList<AdPaymentModel>()

        // 1. 基础网页数据
        val base = AdAutofillTracker.getPaymentList()?.list ?: ArrayList<AdPaymentModel>()
        merged.addAll(base)

        // 2. PIPO 数据源
        val uid = ServiceManager.get().getService(IUserService::class.java)?.currentUser?.uid
        val pipo = AutofillPipoManager.cardsByUid[uid]

        if (!pipo.isNullOrEmpty()) {
            if (base.isEmpty()) {
                merged.addAll(pipo)
            } else {
                // 3. 去重逻辑
                pipo.forEach { p ->
                    var isNewCard = true
                    for (b in base) {
                        val bLen = p.cardNumber.length
                        val baseLen = b.cardNumber.length
                        // Only numbers longer than 6 characters are compared, so a uid card with 6
                        // or fewer characters is always added.
                        if (bLen > 6 && baseLen > 6) {
                            // 比较前6位
                            val b6 = p.cardNumber.substring(0, 6)
                            val base6 = b.cardNumber.substring(0, 6)
                            // 比较后4位
                            val bLast4 = p.cardNumber.substring(bLen - 4, bLen)
                            val baseLast4 = b.cardNumber.substring(baseLen - 4, baseLen)

                            // Cards match when the first six and the last four characters are
                            // equal. For example, "411111******1111" matches "4111110000001111",
                            // so the second one is skipped.
                            if (TextUtils.equals(b6, base6) && TextUtils.equals(bLast4, baseLast4)) {
                                isNewCard = false
                            }
                        }
                    }
                    if (isNewCard) {
                        merged.add(p)
                    }
                }
            }
        }
        return merged
    }

    /**
     * Publishes the current field keys to the tracker, sets the title to the focused key's value
     * and joins the values of the other keys into a summary. For example, keys [firstName, email,
     * mobile] with email focused give "Ann, 555".
     */
    private fun setContactInfoInToolBar(jsonObject: JSONObject) {
        AdAutofillTracker.contactFieldKeys = contactFieldKeys
        contactTitle?.text = jsonObject.optString(highlightKey)
        // With no key list, the summary is hidden and only the title is set.
        if (contactFieldKeys.isNullOrEmpty()) {
            contactSummaryView?.let { ViewProxies.setTextViewVisibility(it, 8) }
            return
        }
        var contactInfoString = ""
        contactFieldKeys?.let { keys ->
            for (key in keys) {
                if (key != highlightKey) {
                    contactInfoString =
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append(contactInfoString)
                                .append(jsonObject.opt(key))
                                .append(", "),
                        )
                }
            }
        }
        // Each value is appended with ", " after it, so the last two characters are removed once
        // at the end.
        if (contactInfoString.length > 2 &&
            contactInfoString.substring(
                contactInfoString.length - 2,
                contactInfoString.length,
            ) == ", "
        ) {
            contactInfoString = contactInfoString.substring(0, contactInfoString.length - 2)
        }
        if (contactInfoString.isNotEmpty()) {
            contactSummaryView?.let { ViewProxies.setTextViewVisibility(it, 0) }
            contactSummaryView?.text = contactInfoString
        } else {
            contactSummaryView?.let { ViewProxies.setTextViewVisibility(it, 8) }
        }
    }

    /**
     * Adds one text chip to chipContainer and positions it with RelativeLayout rules. A chip goes
     * after the previous one when it fits, or below the previous chip when a new row is requested
     * or the row is full. Empty or null text adds nothing. pendingRowId is updated last, so the
     * next chip anchors to this one.
     */
    fun addPaymentChip(
        viewId: Int,
        fieldKey: String?,
        text: String?,
        isNewRow: Boolean,
    ) {
        if (text.isNullOrEmpty()) return

        val cellTypeButton = TuxTextView(context)
        ThemeAttrResolver.resolveColor(R.attr.a0t, cellTypeButton.context)?.let {
            cellTypeButton.setTextColor(it)
        }
        cellTypeButton.id = viewId
        cellTypeButton.text = text
        cellTypeButton.setTuxFont(42)

        val backgroundBuilder = GradientDrawableBuilder()
        backgroundBuilder.cornerRadius = DimensionUtils.round(DpConverter.dpToPx(16)).toFloat()
        backgroundBuilder.solidColor = ThemeAttrResolver.resolveColor(R.attr.zc, cellTypeButton.context)
        cellTypeButton.background = backgroundBuilder.build(cellTypeButton.context)

        cellTypeButton.setPadding(
            DimensionUtils.round(DpConverter.dpToPx(12)),
            DimensionUtils.round(DpConverter.dpToPx(7)),
            DimensionUtils.round(DpConverter.dpToPx(12)),
            DimensionUtils.round(DpConverter.dpToPx(7)),
        )

        // Chip width is the horizontal padding (12 dp on each side) plus the measured text width,
        // rounded up, plus an 8 dp gap. For example, if 12 dp is 36 px and 8 dp is 24 px, a 100 px
        // text takes 36*2+100+24 = 196.
        val textWidth =
            DimensionUtils.round(DpConverter.dpToPx(12)) * 2 +
                ceil(cellTypeButton.paint.measureText(text)).toInt() +
                DimensionUtils.round(DpConverter.dpToPx(8))

        // Start a new row below the previous chip when asked to or when the current row is full
        val padding = if (lastRowId == null) rowPadding else 0
        // rowPadding is subtracted only while the chips are still in the first row. For example,
        // with a max of 900, 700 used and a width of 196, 200 >= 196, so the chip stays in the row
        // (896 used). The next chip of 196 has only 4 left and wraps to a new row.
        if (isNewRow) {
            lastRowId = pendingRowId
            pendingRowId = null
            cumulativeWidth = textWidth
        } else if (pendingRowId == null || maxRowWidth - cumulativeWidth - padding >= textWidth) {
            cumulativeWidth += textWidth
        } else {
            lastRowId = pendingRowId
            pendingRowId = null
            cumulativeWidth = textWidth
        }

        val layoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        layoutParams.bottomMargin = DimensionUtils.round(DpConverter.dpToPx(12))

        // BELOW (rule 3) the row anchor chip, or ALIGN_PARENT_TOP (rule 10) for the first row.
        val rowAnchorId = lastRowId
        if (rowAnchorId == null) {
            layoutParams.addRule(10)
        } else {
            layoutParams.addRule(3, rowAnchorId)
        }

        val previousChipId = pendingRowId
        // ALIGN_PARENT_START (rule 20) for the first chip in a row; otherwise END_OF (rule 17) the
        // previous chip, with an 8 dp start margin.
        if (previousChipId == null) {
            layoutParams.addRule(20)
        } else {
            layoutParams.addRule(17, previousChipId)
            layoutParams.marginStart = DimensionUtils.round(DpConverter.dpToPx(8))
        }

        ViewProxies.setLayoutParams(cellTypeButton, layoutParams)
        chipContainer?.addView(cellTypeButton)

        ViewProxies.setChipClickListener(cellTypeButton, ClickListenerWrapper3(this, text, fieldKey))

        this.pendingRowId = viewId
    }

    /**
     * Builds log parameters from the saved focus fields rather than the live ones, so logs after a
     * hide still name the last focused field. The other values are read from AdAutofillTracker and
     * AutofillPipoManager at the time of the call.
     */
    fun createAdLogParams(): AutofillInfoHolder {
        val params = AutofillInfoHolder()
        params.displayState = displayState
        params.fieldCategory = pendingCategory
        params.fieldKey = pendingFieldKey
        // Kotlin's toString on a null list gives the text "null", so this field always holds a
        // string.
        params.fieldKeys = pendingFieldKeys.toString()
        params.fieldType = defaultPosition
        params.contactDisabled = if (!AdAutofillTracker.isContactEnabled()) 1 else 0
        params.maskEnabled = AdAutofillTracker.getMaskEnabled()
        params.cardCount = AdAutofillTracker.getPaymentList()?.list?.size
        params.paymentContent = AdAutofillTracker.getPaymentJsonArray()?.toString()
        params.certState = AutofillPipoManager.getCertState()
        params.pipoState = AutofillPipoManager.pipoState
        params.extraInfo = extraInfo
        return params
    }
}
