/*
 * Renders one payment method as a selectable checkout row: icon, name, label tag, hint icons, bind
 * button, sub-method icon, promotion and fee texts, tips, a save checkbox, an input element and a
 * list of installment plans. Assigning paymentMethod draws the row and hides every checked-only
 * part. setChecked then shows or hides those parts for the new state. Both end with the same
 * update refreshers, and each refresher reads the state through isRadioOrSwitchChecked. Child
 * views are found by id on first use and cached, so init must inflate the layout before any
 * accessor runs; user actions leave through the public listener lambdas.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PaymentInstallmentPromotionConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsEuBnplConfigModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InterestFeePromotion
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentTip
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.utils.KeyBoardVisibilityUtil
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.jvm.internal.AwS412S0200000_18
import kotlin.jvm.internal.AwS614S0100000_18
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import app.ecommerce.clicks.BindButtonClick
import app.ecommerce.clicks.ExplanationUrlClick
import app.ecommerce.clicks.InstallmentPlanItemClick
import app.ecommerce.clicks.PaymentViewClick
import app.ecommerce.clicks.TooltipTextClick
import app.ecommerce.clicks.ViewMoreInstallmentClick

class PaymentInfoView(context: Context) : InstallmentPlanResolver, FrameLayout(context, null, 0) {

    /**
     * Recomputed by the paymentMethod setter. It is true when installmentInfo has plans, or when
     * the first installmentInfoList entry does. bindInstallmentPlans returns early while it is
     * false.
     */
    private var hasInstallmentPlans = false
    /**
     * Set by the paymentMethod setter from subPaymentMethods. While false, the sub-method icon
     * container stays hidden.
     */
    private var hasSubPaymentMethods = false
    val useDefaultRadio = true
    var generalParams: HashMap<String, Any> = HashMap()
    var onCheckedListener: () -> Unit = {}
    var onActivateClickListener: () -> Unit = {}
    var onBalanceClickListener: () -> Unit = {}
    /**
     * setChecked hands this value to the super element, so edits in its input reach the host. The
     * value is read at that moment, so a listener assigned later only takes effect after the next
     * setChecked(true).
     */
    var onPaymentInfoChangeListener: (info : PaymentInfo?) -> Unit = { info -> }
    /**
     * handleSaveChanged invokes this on every call, with the checkbox state, before any promotion
     * refresh. This includes the call setChecked(true) makes to apply the initial save state.
     */
    var onSaveClickListener: (isSave: Boolean) -> Unit = { isSave -> }
    /**
     * updateServiceFee passes this into bindPromotionText as the callback for taps on the
     * promotion text below the name.
     */
    var onPromotionClickListener: (payment: PaymentMethod?) -> Unit = { payment -> }
    var onViewMoreInstallmentPlansClickListener: () -> Unit = {}
    var onViewMoreSeparateInstallmentPlansClickListener: () -> Unit = {}
    /**
     * bindInstallmentPlans calls this directly in express checkout with the resolved plan, before
     * it updates the summary views.
     */
    var onInstallmentPlanClickListener: (installmentPlan: InstallmentPlan?) -> Unit = {}
    /**
     * Set on each InstallmentPlanView that bindInstallmentPlans creates. It must be assigned
     * before plans are bound to reach those rows.
     */
    var onInstallmentPromotionClickListener: TriCallback<PaymentMethod?, InstallmentPlan?, Boolean?, Unit>? =
        null
    var onInterestingFeePromotionClickListener: ((payment: PaymentMethod?, promotion: InterestFeePromotion?) -> Unit)? =
        null
    /**
     * Payment data local to this row. bindInstallmentPlans compares it by equality with
     * ospAssemViewModel.paymentInfo to pick the selected tenure, and setChecked reads its save
     * choice. When it is null, setChecked builds a temporary PaymentInfo for the super element
     * without storing it here.
     */
    var paymentInfo: PaymentInfo? = null
    /**
     * Preferred tenure, used only for method id pm_pi_ins_pipobnpl_c_d when no stored tenure
     * applies. If no plan in installmentInfo has this tenure, the first plan's tenure is used.
     */
    var pipoBnplTenureFromPdp: String? = null
    /**
     * TOKO_STYLE recolors the bind text and the radio in the paymentMethod setter. It also makes
     * setSwitchVisible show switchButtonToko instead of switchButton.
     */
    var style: ButtonStyle? = null
    /**
     * Last rich text bound to the subtitle. updateSubTitle skips rebinding while the new value
     * equals it, and clears it when the method has no subtitle.
     */
    var subTitleContent: ECRichText? = null
    /**
     * Lets updatePaymentTip show the tip even when the row is unchecked and available.
     */
    var alwaysShowPaymentTips: Boolean = false
    /**
     * Set to true by bindInstallmentPlans just before it clicks the selected plan
     * programmatically. On a later bind of a method that supports TTPL, it sets extraFlagC, which
     * limits the list to the selected tenure.
     */
    var performClick = false
    /**
     * Shared order-submit state. Its paymentInfo is the payment currently chosen across rows, and
     * it is read for sub-method selection, tenure, credit info, tips and summary refresh. Every
     * access goes through null checks, so with no view model those features simply drop out.
     */
    var ospAssemViewModel: OrderSubmitAssemViewModel? = null
    var paymentInfoViewModel: PaymentInfoViewModel? =
        null
    /**
     * Only read during binding, so it must be set before paymentMethod is assigned. When true it
     * disables the card select style and makes bindInstallmentPlans show a single plan summary. It
     * also asks for the unchecked promotion text, hides the eligibility text and restyles the
     * promotion labels.
     */
    private var inExpressCheckout = false
    /**
     * Read only by the paymentMethod setter, where true shows the arrow instead of the radio. Set
     * it before assigning the method.
     */
    var forceSelectIconToArrow = false

    // Number of installment plans shown before the "view more" entry.
    private var installmentFoldNum = if (InstallmentFoldSetting.isExpandAll()) 100 else 3

    init {
        // Inflates the layout into this view with attach set to true. Every lazy findViewById
        // accessor below depends on this having run.
        LayoutInflateHelper.inflate(context, R.layout.b2r, this, true)
    }

    /**
     * Fulfils InstallmentPlanResolver by delegating to InstallmentPlanHelper.resolve.
     * bindInstallmentPlans calls the same helper for the express checkout plan.
     */
    override fun resolveInstallmentPlan(payment: PaymentInfo?): InstallmentPlan? =
        InstallmentPlanHelper.resolve(payment)

    /**
     * Each FromXml property below follows the same pattern. It returns the cached view, or looks
     * the view up by id once and caches it, and its setter replaces the cache.
     */
    private var btnSave: SaveCheckBox? = null
    var btnSaveFromXml: SaveCheckBox
        get() = btnSave ?: findViewById<SaveCheckBox>(R.id.cat).also { btnSave = it }
        set(value) { btnSave = value }

    private var checkContainer: ConstraintLayout? = null
    var checkContainerFromXml: ConstraintLayout
        get() = checkContainer ?: findViewById<ConstraintLayout>(R.id.ddz).also { checkContainer = it }
        set(value) { checkContainer = value }

    private var icNotice: TuxIconView? = null
    var icNoticeFromXml: TuxIconView
        get() = icNotice ?: findViewById<TuxIconView>(R.id.jf2).also { icNotice = it }
        set(value) { icNotice = value }

    private var icToolTips: TuxIconView? = null
    var icToolTipsFromXml: TuxIconView
        get() = icToolTips ?: findViewById<TuxIconView>(R.id.jf3).also { icToolTips = it }
        set(value) { icToolTips = value }

    private var iconCcdcRightArrow: TuxIconView? = null
    var iconCcdcRightArrowFromXml: TuxIconView
        get() = iconCcdcRightArrow ?: findViewById<TuxIconView>(R.id.jjy).also { iconCcdcRightArrow = it }
        set(value) { iconCcdcRightArrow = value }

    private var iconsContainer: LinearLayout? = null
    var iconsContainerFromXml: LinearLayout
        get() = iconsContainer ?: findViewById<LinearLayout>(R.id.jps).also { iconsContainer = it }
        set(value) { iconsContainer = value }

    private var ivPaymentIcon: SmartImageView? = null
    var ivPaymentIconFromXml: SmartImageView
        get() = ivPaymentIcon ?: findViewById<SmartImageView>(R.id.kr9).also { ivPaymentIcon = it }
        set(value) { ivPaymentIcon = value }

    private var layoutPaymentArea: ConstraintLayout? = null
    var layoutPaymentAreaFromXml: ConstraintLayout
        get() = layoutPaymentArea ?: findViewById<ConstraintLayout>(R.id.lov).also { layoutPaymentArea = it }
        set(value) { layoutPaymentArea = value }

    private var llBalanceLayout: LinearLayout? = null
    var llBalanceLayoutFromXml: LinearLayout
        get() = llBalanceLayout ?: findViewById<LinearLayout>(R.id.mph).also { llBalanceLayout = it }
        set(value) { llBalanceLayout = value }

    private var llInstallmentPlanContainer: LinearLayout? = null
    var llInstallmentPlanContainerFromXml: LinearLayout
        get() = llInstallmentPlanContainer
            ?: findViewById<LinearLayout>(R.id.mpy).also { llInstallmentPlanContainer = it }
        set(value) { llInstallmentPlanContainer = value }

    private var llPaymentTipStyleLayout: LinearLayout? = null
    var llPaymentTipStyleLayoutFromXml: LinearLayout
        get() = llPaymentTipStyleLayout
            ?: findViewById<LinearLayout>(R.id.mq8).also { llPaymentTipStyleLayout = it }
        set(value) { llPaymentTipStyleLayout = value }

    private var llViewMoreInstallmentPlans: LinearLayout? = null
    var llViewMoreInstallmentPlansFromXml: LinearLayout
        get() = llViewMoreInstallmentPlans
            ?: findViewById<LinearLayout>(R.id.mqn).also { llViewMoreInstallmentPlans = it }
        set(value) { llViewMoreInstallmentPlans = value }

    private var paymentHintContainer: LinearLayout? = null
    var paymentHintContainerFromXml: LinearLayout
        get() = paymentHintContainer ?: findViewById<LinearLayout>(R.id.pil).also { paymentHintContainer = it }
        set(value) { paymentHintContainer = value }

    private var promotionAlertDot: BadgeView? = null
    var promotionAlertDotFromXml: BadgeView
        get() = promotionAlertDot ?: findViewById<BadgeView>(R.id.rky).also { promotionAlertDot = it }
        set(value) { promotionAlertDot = value }

    /**
     * The radio's isChecked is half of isRadioOrSwitchChecked; the switches supply the other half.
     */
    private var radio: PaymentRadioButton? = null
    var radioFromXml: PaymentRadioButton
        get() = radio ?: findViewById<PaymentRadioButton>(R.id.s0c).also { radio = it }
        set(value) { radio = value }

    private var saveContainer: LinearLayout? = null
    var saveContainerFromXml: LinearLayout
        get() = saveContainer ?: findViewById<LinearLayout>(R.id.t_t).also { saveContainer = it }
        set(value) { saveContainer = value }

    private var serviceFeeInfo: TuxTextView? = null
    var serviceFeeInfoFromXml: TuxTextView
        get() = serviceFeeInfo ?: findViewById<TuxTextView>(R.id.u6x).also { serviceFeeInfo = it }
        set(value) { serviceFeeInfo = value }

    private var subTitle: TextView? = null
    var subTitleFromXml: TextView
        get() = subTitle ?: findViewById<TextView>(R.id.vv1).also { subTitle = it }
        set(value) { subTitle = value }

    /**
     * Hosts the first element DTO of the method while the row is checked. It is hidden on
     * assignment and when the row is unchecked.
     */
    private var superElement: SuperElementView? = null
    var superElementFromXml: SuperElementView
        get() = superElement ?: findViewById<SuperElementView>(R.id.w2p).also { superElement = it }
        set(value) { superElement = value }

    private var switchButton: PaymentSwitch? = null
    var switchButtonFromXml: PaymentSwitch
        get() = switchButton ?: findViewById<PaymentSwitch>(R.id.w6d).also { switchButton = it }
        set(value) { switchButton = value }

    private var switchButtonToko: PaymentSwitch? = null
    var switchButtonTokoFromXml: PaymentSwitch
        get() = switchButtonToko ?: findViewById<PaymentSwitch>(R.id.w6e).also { switchButtonToko = it }
        set(value) { switchButtonToko = value }

    private var tagContainer: CardView? = null
    var tagContainerFromXml: CardView
        get() = tagContainer ?: findViewById<CardView>(R.id.wcy).also { tagContainer = it }
        set(value) { tagContainer = value }

    private var tagExtraLayout: LinearLayout? = null
    var tagExtraLayoutFromXml: LinearLayout
        get() = tagExtraLayout ?: findViewById<LinearLayout>(R.id.wdd).also { tagExtraLayout = it }
        set(value) { tagExtraLayout = value }

    private var tvBind: TuxTextView? = null
    var tvBindFromXml: TuxTextView
        get() = tvBind ?: findViewById<TuxTextView>(R.id.yba).also { tvBind = it }
        set(value) { tvBind = value }

    private var tvBindNote: TuxTextView? = null
    var tvBindNoteFromXml: TuxTextView
        get() = tvBindNote ?: findViewById<TuxTextView>(R.id.ybb).also { tvBindNote = it }
        set(value) { tvBindNote = value }

    private var tvCcdcCardTip: TuxTextView? = null
    var tvCcdcCardTipFromXml: TuxTextView
        get() = tvCcdcCardTip ?: findViewById<TuxTextView>(R.id.ybh).also { tvCcdcCardTip = it }
        set(value) { tvCcdcCardTip = value }

    private var tvExtraInfoBelow: TuxTextView? = null
    var tvExtraInfoBelowFromXml: TuxTextView
        get() = tvExtraInfoBelow ?: findViewById<TuxTextView>(R.id.ycd).also { tvExtraInfoBelow = it }
        set(value) { tvExtraInfoBelow = value }

    private var tvExtraInfoRight: TuxTextView? = null
    var tvExtraInfoRightFromXml: TuxTextView
        get() = tvExtraInfoRight
            ?: findViewById<TuxTextView>(R.id.tvExtraInfoRight).also { tvExtraInfoRight = it }
        set(value) { tvExtraInfoRight = value }

    private var tvName: TuxTextView? = null
    var tvNameFromXml: TuxTextView
        get() = tvName ?: findViewById<TuxTextView>(R.id.yd5).also { tvName = it }
        set(value) { tvName = value }

    private var tvPaymentName: TuxTextView? = null
    var tvPaymentNameFromXml: TuxTextView
        get() = tvPaymentName ?: findViewById<TuxTextView>(R.id.ydi).also { tvPaymentName = it }
        set(value) { tvPaymentName = value }

    private var tvPaymentTipStyle: TuxTextView? = null
    var tvPaymentTipStyleFromXml: TuxTextView
        get() = tvPaymentTipStyle ?: findViewById<TuxTextView>(R.id.ydl).also { tvPaymentTipStyle = it }
        set(value) { tvPaymentTipStyle = value }

    private var tvSave: TuxTextView? = null
    var tvSaveFromXml: TuxTextView
        get() = tvSave ?: findViewById<TuxTextView>(R.id.yeg).also { tvSave = it }
        set(value) { tvSave = value }

    /**
     * Assigning a method redraws the whole row from it and resets the checked-only parts. With
     * null, only the flags and the row click listener at the end are updated.
     */
    var paymentMethod: PaymentMethod? = null
        set(value) {
            field = value

            // Plans count if installmentInfo has any, otherwise if the first installmentInfoList
            // entry has any. For example, installmentInfo with no plans and a first list entry
            // with 4 plans gives true.
            val firstPlans = value?.installmentInfo?.installmentPlans
            hasInstallmentPlans = if (firstPlans == null || firstPlans.isEmpty()) {
                value?.installmentInfoList?.firstOrNull()?.installmentPlans?.isNotEmpty() == true
            } else {
                true
            }

            // For a null method isNullOrEmpty is true, so the flag becomes false.
            hasSubPaymentMethods = !value?.subPaymentMethods.isNullOrEmpty()
            // Takes the fold count from the same installment info that bindInstallmentPlans later
            // uses. When there is no info or no count, the previous value is kept: 100 or 3 from
            // the setting at first, or whatever an earlier method set.
            installmentFoldNum = value?.let {
                it.installmentInfo ?: it.installmentInfoList?.firstOrNull()
            }?.installmentFoldNum ?: installmentFoldNum

            // Reads back the value just stored, so everything below runs only for a non-null
            // method.
            val currentMethod = paymentMethod
            if (currentMethod != null) {
                // The icon URL is chosen for the current theme. When the method has none, a
                // one-space string is loaded instead of null.
                val iconRequest = ImageLoader.load(
                    currentMethod.getIconUrlForTheme(ThemeUtils.currentTheme(context)) ?: " "
                )
                iconRequest.target = ivPaymentIconFromXml
                iconRequest.display()
                // Rounds the icon corners by 2 dp.
                val roundingBuilder = RoundingOptionsBuilder()
                roundingBuilder.cornerRadius = UnitUtils.dp2px(2)
                ivPaymentIconFromXml.setCircleOptions(RoundingOptions(roundingBuilder))

                // Card entries use the select style only outside express checkout. setChecked
                // computes the same condition again, so both places must change together.
                val shouldShowCcdcArrow =
                    CcdcPaymentHelper.isCcdcSelectStyleEnabled() && !inExpressCheckout
                val isSeparateCardSubMethodWithSwipeCard =
                    PaymentMethodHelper.isSeparateCardBindAllowed(currentMethod.id)
                // A row counts as a card entry when it is the pm_pi_ccdc_all method, a CCI
                // all-cards id, or a method that allows binding a separate card.
                val isCardEntry = currentMethod.id == "pm_pi_ccdc_all"
                        || CciPaymentHelper.isCciAllId(currentMethod.id)
                        || isSeparateCardSubMethodWithSwipeCard
                // Card entries without the select style always show the arrow instead of the radio.
                val showRadio = !(isCardEntry && !shouldShowCcdcArrow)
                        && !currentMethod.isUsable() && !forceSelectIconToArrow
                        && paymentInfoViewModel?.canUnfoldSubPayments(ospAssemViewModel?.paymentInfo, paymentMethod) != true
                // The radio branch hides the arrow and the bind text. The arrow branch hides the
                // radio, save and check containers. The bind-button block further down can still
                // override this choice.
                if (showRadio) {
                    iconCcdcRightArrowFromXml.setVisibility(View.GONE)
                    checkContainerFromXml.setVisibility(View.VISIBLE)
                    radioFromXml.setVisibility(View.VISIBLE)
                    tvBindFromXml.setVisibility(View.GONE)
                } else {
                    iconCcdcRightArrowFromXml.setVisibility(View.VISIBLE)
                    radioFromXml.setVisibility(View.GONE)
                    saveContainerFromXml.setVisibility(View.GONE)
                    checkContainerFromXml.setVisibility(View.GONE)
                }
                tvPaymentNameFromXml.text = currentMethod.displayName

                val paymentLabel = paymentMethod?.paymentLabel
                val labelFontColor = paymentMethod?.getLabelFontColor(ThemeUtils.currentTheme(context))
                val labelBackgroundColor =
                    paymentMethod?.getLabelBackgroundColor(ThemeUtils.currentTheme(context))
                // The label tag shows only when the label name and both theme colors are present.
                if (paymentLabel != null && paymentLabel.labelName != null && labelFontColor != null && labelBackgroundColor != null) {
                    // Any exception while styling the tag hides it and logs the message. The rest
                    // of the bind still runs, and tagExtraLayout stays as it was set in the first
                    // line.
                    try {
                        tagExtraLayoutFromXml.setVisibility(View.VISIBLE)
                        tagContainerFromXml.setVisibility(View.VISIBLE)
                        tvNameFromXml.text = paymentLabel.labelName
                        tagContainerFromXml.backgroundTintList = ColorStateList.valueOf(
                            ColorResolver.parseColor(labelBackgroundColor)
                        )
                        tvNameFromXml.setTextColor(ColorResolver.parseColor(labelFontColor))
                    } catch (e: Exception) {
                        tagContainerFromXml.setVisibility(View.GONE)
                        ErrorLogger.log(e.message)
                    }
                } else {
                    tagContainerFromXml.setVisibility(View.GONE)
                }

                val explanationUrl = paymentMethod?.explanationUrl
                val tooltipTips = paymentMethod?.paymentTooltip?.text

                // The notice icon prefers the explanation URL over the tooltip text, and only the
                // URL case logs a show event.
                if (explanationUrl.isNonEmpty()) {
                    paymentMethod?.let { PaymentEventTracker.logExplanationShow(it) }
                    icNoticeFromXml.setVisibility(View.VISIBLE)
                    icNoticeFromXml.setOnClickListener(ExplanationUrlClick(this, explanationUrl, 7))
                } else if (tooltipTips.isNonEmpty()) {
                    icNoticeFromXml.setVisibility(View.VISIBLE)
                    icNoticeFromXml.setOnClickListener(TooltipTextClick(this, tooltipTips, 0))
                } else {
                    icNoticeFromXml.setVisibility(View.GONE)
                }

                // The tooltip icon appears only when PayHelper reports a credit promotion for this
                // method against the bill's payment methods. updatePaymentTip uses the same check
                // for its credit balance line.
                if (PayHelper.helper.isCreditPromotionAvailable(paymentMethod, ospAssemViewModel?.billInfo?.paymentMethods)) {
                    icToolTipsFromXml.setVisibility(View.VISIBLE)
                    icToolTipsFromXml.setOnClickListener(PaymentViewClick(this, 118, 42))
                } else {
                    icToolTipsFromXml.setVisibility(View.GONE)
                }

                // Bind button text that is present and non-empty turns the row into a bind entry.
                // It forces the arrow and hides the radio regardless of the choice above, and logs
                // a show event each time the method is assigned.
                val tvBindData = currentMethod.bindInfo?.buttonText
                if (tvBindData != null && tvBindData.isNonEmpty()) {
                    radioFromXml.setVisibility(View.GONE)
                    checkContainerFromXml.setVisibility(View.GONE)
                    iconCcdcRightArrowFromXml.setVisibility(View.VISIBLE)
                    tvBindFromXml.setVisibility(View.VISIBLE)
                    tvBindFromXml.setText(tvBindData)
                    tvBindFromXml.setOnClickListener(BindButtonClick(this, currentMethod, 78))
                    PaymentEventTracker.logBindShow(currentMethod, null)
                } else {
                    tvBindFromXml.setVisibility(View.GONE)
                }

                val tvBindNoteData = currentMethod.bindInfo?.note
                if (tvBindNoteData != null && tvBindNoteData.isNonEmpty()) {
                    tvBindNoteFromXml.setVisibility(View.VISIBLE)
                    tvBindNoteFromXml.setText(tvBindNoteData)
                } else {
                    tvBindNoteFromXml.setVisibility(View.GONE)
                }

                // Installment views are cleared on every assignment. They only come back through
                // bindInstallmentPlans, which setChecked(true) calls.
                hideInstallmentViews()

                // The balance layout is left alone only when the tip asks for its description by
                // default.
                if (paymentMethod?.paymentTip == null || paymentMethod?.paymentTip?.showDescriptionDefault != true) {
                    llBalanceLayoutFromXml.setVisibility(View.GONE)
                }
                // The element input and the save option belong to the checked state. setChecked
                // rebuilds them.
                superElementFromXml.setVisibility(View.GONE)
                saveContainerFromXml.setVisibility(View.GONE)

                // Only hosts of type ActivityHost get the keyboard visibility helper, and a new
                // one is created on every assignment.
                if (context is ActivityHost) {
                    KeyBoardVisibilityUtil(
                        (context as KeyboardHostActivity),
                        32,
                        AwS614S0100000_18(this, 339)
                    )
                }

                val ccdcCardTip = paymentMethod?.ccdcCardTip
                // The card tip text is shown only when it is non-empty. The text itself is set
                // whenever it is non-null.
                tvCcdcCardTipFromXml.setVisibility(if (ccdcCardTip.isNonEmpty()) View.VISIBLE else View.GONE)
                paymentMethod?.ccdcCardTip?.let {
                    tvCcdcCardTipFromXml.text = it
                }

                // The same refresh sequence ends setChecked. Each refresher reads the radio or
                // switch state, so here they draw the new method in whatever check state the
                // controls already hold.
                updateServiceFee()
                updateExtraInfoRight()
                updateAvailability()
                updatePaymentTip()

                // In Toko style, the radio tint uses one theme color for unselected and another
                // for selected. The bind text takes the unselected color.
                if (style == ButtonStyle.TOKO_STYLE) {
                    tvBindFromXml.setTextColorRes(R.attr.dk)
                    val nonSelectedColor = ColorResolver.resolveAttrColor(R.attr.dk, context)
                    val selectedColor = ColorResolver.resolveAttrColor(R.attr.za, context)
                    radioFromXml.setTintColors(nonSelectedColor, selectedColor)
                }

                // Binds the method's sub icons into the icons container.
                PaymentMethodIconBinder.bindSubIcons(iconsContainerFromXml, paymentMethod)

                updateSubTitle()

                // The globally chosen payment wins when it is a sub-method of this row. Otherwise
                // the view model's remembered choice for this main method id is used, taken from
                // the cashier map when the global payment is credit.
                val assemPaymentMethod = ospAssemViewModel?.paymentInfo?.paymentMethod
                val savedSubId: Any? =
                    if (assemPaymentMethod != null && paymentMethod?.containsSubMethod(assemPaymentMethod) == true) {
                        assemPaymentMethod.id
                    } else null
                val selectedSubPm: Any? = paymentInfoViewModel?.let { vm ->
                    val mainId = paymentMethod?.id.orEmpty()
                    if (ospAssemViewModel?.paymentInfo?.isCredit() == true) {
                        vm.cashierSubPaymentSelections.get(mainId)
                    } else {
                        vm.subPaymentSelections.get(mainId)
                    }
                }

                val containerView = findViewById<ConstraintLayout>(R.id.vrj)

                val shouldShowSubPayment = hasSubPaymentMethods
                val mainMethodId = paymentMethod?.id
                // The container stays hidden for rows without sub-methods, without an id, or with
                // the ccdc or CCI prefix. Otherwise it shows only when the chosen id matches one
                // of this method's sub-methods; an unknown or null id hides it.
                if (!shouldShowSubPayment || mainMethodId == null || mainMethodId.startsWith("pm_pi_ccdc_")
                    || CciPaymentHelper.hasCciPrefix(paymentMethod?.id)
                ) {
                    containerView.setVisibility(View.GONE)
                } else {
                    val displaySubPmId = savedSubId ?: selectedSubPm
                    val displaySubPm = paymentMethod?.subPaymentMethods?.firstOrNull {
                        it.id == displaySubPmId
                    }
                    if (displaySubPm != null) {
                        containerView.setVisibility(View.VISIBLE)
                        PaymentMethodIconBinder.bindSingleIcon(containerView, displaySubPm)
                        containerView.setOnClickListener(PaymentViewClick(this, 120, 42))
                    } else {
                        containerView.setVisibility(View.GONE)
                    }
                }
            }
            // Set on every assignment, including null, so the row area always has this click
            // handler.
            layoutPaymentAreaFromXml.setOnClickListener(PaymentViewClick(this, 117, 42))
        }

    /**
     * Either control counts. setChecked writes both, so they normally agree.
     */
    fun isRadioOrSwitchChecked(): Boolean {
        return radioFromXml.isChecked || switchChecked
    }

    fun getInflaterScene(): String = "order_submit"

    /**
     * Only read by later binds, so call it before assigning paymentMethod or calling setChecked
     * for it to take effect.
     */
    fun setInExpressCheckout(inExpressCheckout: Boolean) {
        this.inExpressCheckout = inExpressCheckout
    }

    fun setPaymentInfoFromOSP(fromOsp: Boolean?) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration follows attach and detach, so the bus no longer holds this view once it
        // leaves the window.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Marked sticky and delivered on the main thread. Only the row whose method id matches the
     * event hides its tip text.
     */
    @EventSubscriber(sticky = true, threadMode = ThreadMode.MAIN)
    fun onInstallmentPlanViewAllClickEvent(event: EcInstallmentPlanViewAllClickEvent) {
        if (paymentMethod?.id == event.paymentMethodId) {
            tvPaymentTipStyleFromXml?.setVisibility(View.GONE)
        }
    }

    /**
     * Applies a check state to the row. Outside the card select style, rows that are
     * pm_pi_ccdc_all, bind entries, usable, CCI all, unfoldable into sub payments or separate-card
     * entries return without changing anything. Otherwise the method writes both controls, builds
     * or removes the checked-only parts, and refreshes every text.
     */
    fun setChecked(checked: Boolean) {
        val isCcdcSelectStyle = CcdcPaymentHelper.isCcdcSelectStyleEnabled() && !inExpressCheckout
        val isSeparateCardBind = PaymentMethodHelper.isSeparateCardBindAllowed(paymentMethod?.id)
        val isCardEntry = paymentMethod?.id == "pm_pi_ccdc_all"
                || CciPaymentHelper.isCciAllId(paymentMethod?.id)
                || isSeparateCardBind
        // Entries that open another page instead of being selected ignore the check state.
        if (!(isCardEntry && isCcdcSelectStyle)) {
            if (paymentMethod?.id == "pm_pi_ccdc_all") {
                return
            }
            if (!paymentMethod?.bindInfo?.buttonText.isNullOrEmpty()) {
                return
            }
            if (paymentMethod?.isUsable() == true) {
                return
            }
            if (CciPaymentHelper.isCciAllId(paymentMethod?.id)) {
                return
            }
            if (paymentInfoViewModel?.canUnfoldSubPayments(ospAssemViewModel?.paymentInfo, paymentMethod) == true) {
                return
            }
            if (isSeparateCardBind) {
                return
            }
        }

        // Both controls are written before the refreshers at the end, so isRadioOrSwitchChecked
        // already reports the new state. Writing switchChecked also logs a toggle when a switch is
        // visible.
        radioFromXml.isChecked = checked
        switchChecked = checked
        if (checked) {
            // Only the first element DTO is rendered, and with no DTOs the super element is
            // hidden.
            val elementDto = paymentMethod?.getElementDtos()?.firstOrNull()
            if (elementDto != null) {
                superElementFromXml.setVisibility(View.VISIBLE)
                // With no paymentInfo, a minimal one is built from the method's id, token and
                // payment elements, with every other field null. It goes only to the super element
                // and is never stored in paymentInfo.
                val info = paymentInfo ?: run {
                    val method = paymentMethod
                    val methodInfo = PaymentMethodInfo(
                        method?.id, method?.token, method?.getPaymentElements(),
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null
                    )
                    PaymentInfo(
                        methodInfo, method, null, null, null, null, null, null, null,
                        LinkedHashMap<String, String>(), null
                    )
                }
                superElementFromXml.bind(elementDto, info, null)
                superElementFromXml.setLogVerify(AwS377S0200000_18(elementDto, this, 205))
                superElementFromXml.setOnPaymentInfoChangeListener(onPaymentInfoChangeListener)
                val element = superElementFromXml.element
                if (element is InputElementView) {
                    element.setOnFocusChange(AwS377S0200000_18(elementDto, element, 206))
                    // The eg_ccdc_global_cvv element gets input type 2, at most 4 characters and
                    // encrypted text. All other inputs get type 1, no length limit and plain text.
                    // Both branches set all three values, so an input never keeps settings from a
                    // previous element.
                    if (elementDto.id == "eg_ccdc_global_cvv") {
                        element.inputView.setInputType(2)
                        element.inputView.setMaxLength(4)
                        element.inputView.setInputTextEncrypted(true)
                    } else {
                        element.inputView.setInputType(1)
                        element.inputView.setMaxLength(Int.MAX_VALUE)
                        element.inputView.setInputTextEncrypted(false)
                    }
                }
            } else {
                superElementFromXml.setVisibility(View.GONE)
            }
            // Rebuilds the installment rows without forcing the full list open.
            bindInstallmentPlans(false)
            val method = paymentMethod
            if (method != null) {
                val methodId = method.id
                // The save option is never offered for ccdc-prefixed ids or CCI card methods.
                if ((methodId == null || !methodId.startsWith("pm_pi_ccdc_"))
                    && !CciPaymentHelper.isCciCardId(method.id)
                ) {
                    val saveDisplayText = method.saveDisplayText
                    if (saveDisplayText != null) {
                        saveContainerFromXml.setVisibility(View.VISIBLE)
                        tvSaveFromXml.text = saveDisplayText
                        // The initial save state comes from the info's chosen value, then the
                        // method's defaultSave, then false. handleSaveChanged runs right away so
                        // listeners and promotion texts match that state.
                        btnSaveFromXml.isChecked = paymentInfo?.paymentMethodInfo?.isChooseSave()
                            ?: paymentMethod?.defaultSave ?: false
                        handleSaveChanged(btnSaveFromXml.isChecked, null)
                        btnSaveFromXml.setOnClickListener(PaymentViewClick(this, 119, 42))
                    } else {
                        saveContainerFromXml.setVisibility(View.GONE)
                    }
                } else {
                    saveContainerFromXml.setVisibility(View.GONE)
                }
            } else {
                saveContainerFromXml.setVisibility(View.GONE)
            }
        } else {
            // Unchecking hides the balance layout unless the tip shows its description by default.
            // It also hides the element, the installment views and the save option.
            if (paymentMethod?.paymentTip?.showDescriptionDefault != true) {
                llBalanceLayoutFromXml.setVisibility(View.GONE)
            }
            superElementFromXml.setVisibility(View.GONE)
            hideInstallmentViews()
            saveContainerFromXml.setVisibility(View.GONE)
            // For extra-promotion methods, unchecking clears the save choice in both the info and
            // the method. The next setChecked(true) then falls back to defaultSave.
            if (PaymentPromotionConfig.isExtraPromotionFlow(paymentMethod?.id)) {
                paymentInfo?.paymentMethodInfo?.setChooseSave(null)
                paymentMethod?.isChooseSave = null
            }
        }
        // Runs after any state change so promotion, eligibility, availability, tip and subtitle
        // follow the new check state.
        updateServiceFee()
        updateExtraInfoRight()
        updateAvailability()
        updatePaymentTip()
        updateSubTitle()
    }

    /**
     * Picks one content for the tip area. Appealable methods get an appeal text with links,
     * otherwise the payment tip is used when it applies, otherwise a credit balance line. If none
     * fits, the area is hidden.
     */
    fun updatePaymentTip() {
        paymentMethod?.let { pm ->
            if (PaymentAppealHelper.isAppealable(pm)) {
                llPaymentTipStyleLayoutFromXml.setVisibility(View.VISIBLE)
                tvPaymentTipStyleFromXml.setVisibility(View.VISIBLE)
                tvPaymentTipStyleFromXml.setTextColorRes(R.attr.tq)
                // LinkMovementMethod makes the link spans in the appeal text respond to taps.
                tvPaymentTipStyleFromXml.movementMethod = LinkMovementMethod.getInstance()
                tvPaymentTipStyleFromXml.text =
                    PaymentAppealHelper.buildAppealText(pm, context, AwS412S0200000_18(this, pm, 150))
                return
            }
        }

        // When the ec_pipo_enable_regenerate_tips setting is on (default true), the view model
        // rebuilds the tip. Otherwise the method's own tip is used.
        val tip: PaymentTip? = if (SettingsManager.getInstance().getBoolean(
                "ec_pipo_enable_regenerate_tips", true
            )
        ) {
            ospAssemViewModel?.buildPaymentTip(paymentInfo, paymentMethod)
        } else {
            paymentMethod?.paymentTip
        }

        // A tip needs non-empty text and one of four conditions: checked, unavailable,
        // alwaysShowPaymentTips, or showDescriptionDefault. For example, an unchecked, available
        // row with a tip but no default flag gives false and falls through to the credit branch.
        val showTips = if (tip != null &&
            (isRadioOrSwitchChecked()
                    || paymentMethod?.availability?.isAvailable() == false
                    || alwaysShowPaymentTips
                    || paymentMethod?.paymentTip?.showDescriptionDefault == true)
        ) {
            // Tips stay hidden once the sticky "view all installment plans" event has been posted.
            val isPayLaterMoreOptionsDisplayedEvent =
                EventBus.getDefault().getStickyEvent(EcInstallmentPlanViewAllClickEvent::class.java)
            tip.tips.isNonEmpty() && isPayLaterMoreOptionsDisplayedEvent == null
        } else {
            false
        }

        if (showTips && tip?.tips != null) {
            llPaymentTipStyleLayoutFromXml?.setVisibility(View.VISIBLE)
            tvPaymentTipStyleFromXml?.text = tip.tips
            val color = PaymentTip.resolveTextColor(tip,
                ThemeUtils.currentTheme(context)
            )
            if (color != null) {
                tvPaymentTipStyleFromXml?.setTextColor(color)
            } else {
                tvPaymentTipStyleFromXml?.setTextColorRes(R.attr.un)
            }
            // The balance layout is hidden while a tip is shown, unless the tip shows its
            // description by default.
            if (paymentMethod?.paymentTip == null || paymentMethod?.paymentTip?.showDescriptionDefault != true) {
                llBalanceLayoutFromXml?.setVisibility(View.GONE)
            }
        } else if (PayHelper.helper.isCreditPromotionAvailable(paymentMethod, ospAssemViewModel?.billInfo?.paymentMethods)
        ) {
            llPaymentTipStyleLayoutFromXml?.setVisibility(View.VISIBLE)
            if (tip != null) {
                val color = PaymentTip.resolveTextColor(
                    tip,
                    ThemeUtils.currentTheme(context)
                )
                if (color != null) {
                    tvPaymentTipStyleFromXml?.setTextColor(color)
                } else {
                    tvPaymentTipStyleFromXml?.setTextColorRes(R.attr.un)
                }
            }

            val balanceStr = ospAssemViewModel?.billInfo
                ?.paymentMethods
                ?.creditInfo
                ?.creditBalanceAmount
                ?.getPriceStr()
            val expireStr = ospAssemViewModel?.billInfo
                ?.paymentMethods
                ?.creditInfo
                ?.buildExpireText(context)

            val expireTip = if (expireStr.isNonEmpty()) {
                buildString {
                    append(" (")
                    append(expireStr)
                    append(")")
                }
            } else {
                ""
            }

            if (balanceStr.isNonEmpty()) {
                tvPaymentTipStyleFromXml?.text = buildString {
                    append(balanceStr)
                    append(expireTip)
                }
            } else {
                llPaymentTipStyleLayoutFromXml?.setVisibility(View.GONE)
            }
        } else {
            llPaymentTipStyleLayoutFromXml?.setVisibility(View.GONE)
        }
    }

    /**
     * Refreshes the interest fee text and the promotion or extra info text below the name, then
     * lets PayHelper settle the final visibilities. In express checkout, visible texts are then
     * restyled as plain labels with no tap action.
     */
    fun updateServiceFee() {
        paymentMethod?.let {
            // This block only makes the fee text visible. Nothing in this method hides it
            // directly; the PayHelper calls below decide that.
            val serviceFeeInfo = it.getInterestFeeDesc()
            if (serviceFeeInfo != null) {
                serviceFeeInfoFromXml.text = serviceFeeInfo
                serviceFeeInfoFromXml.setVisibility(View.VISIBLE)
                tagExtraLayoutFromXml.setVisibility(View.VISIBLE)
            }
        }

        // Outside express checkout the description depends on the check state. Inside it, the
        // unchecked description is always requested.
        var promoDesc: String? =
            paymentMethod?.getPromotionDescOrNull(isRadioOrSwitchChecked() && !inExpressCheckout)

        // Falls back to extraInfo when there is no promotion text. A null extraInfo hides the text
        // here, an extraInfo without characters hides it in the inner else, and any other value is
        // bound like a promotion.
        if (paymentMethod == null || !promoDesc.isNonEmpty()) {
            promoDesc = paymentMethod?.extraInfo
            if (promoDesc == null) {
                tvExtraInfoBelowFromXml.setVisibility(View.GONE)
            }
        }
        if (promoDesc != null) {
            if (promoDesc.isNotEmpty()) {
                tagExtraLayoutFromXml.setVisibility(View.VISIBLE)
                tvExtraInfoBelowFromXml.setVisibility(View.VISIBLE)
                PayHelper.helper.bindPromotionText(
                    promoDesc,
                    context,
                    tvExtraInfoBelowFromXml,
                    isRadioOrSwitchChecked(),
                    1,
                    paymentMethod
                ) { onPromotionClickListener(it) }
            } else {
                tvExtraInfoBelowFromXml.setVisibility(View.GONE)
            }
        }

        // Binds the interest fee promotion onto the fee text using the current check state.
        PayHelper.helper.bindInterestFeePromotion(
            paymentMethod,
            isRadioOrSwitchChecked(),
            serviceFeeInfoFromXml,
            tagExtraLayoutFromXml,
            null,
            AwS614S0100000_18(this, 336)
        )

        // Runs last so its visibility decisions for the extra info, fee, tag and installment views
        // override the ones made above.
        PayHelper.helper.updatePromotionVisibility(
            paymentMethod,
            0,
            tvExtraInfoBelowFromXml,
            serviceFeeInfoFromXml,
            tagExtraLayoutFromXml,
            null,
            tagContainerFromXml,
            null,
            llInstallmentPlanContainerFromXml
        )

        // The restyling below applies only in express checkout and only to texts that ended up
        // visible.
        if (!inExpressCheckout) {
            return
        }

        if (tvExtraInfoBelowFromXml?.isVisible == true) {
            tvExtraInfoBelowFromXml?.setTextColorRes(R.attr.g5)
            tvExtraInfoBelowFromXml?.setBackgroundResource(R.drawable.b1r)
            tvExtraInfoBelowFromXml?.setCompoundDrawables(null, null, null, null)
            tvExtraInfoBelowFromXml.setOnClickListener(null)
        }

        if (serviceFeeInfoFromXml?.isVisible == true) {
            serviceFeeInfoFromXml?.setTextColorRes(R.attr.g5)
            serviceFeeInfoFromXml?.setBackgroundResource(R.drawable.b1r)
            serviceFeeInfoFromXml?.setCompoundDrawables(null, null, null, null)
            serviceFeeInfoFromXml.setOnClickListener(null)
        }
    }

    /**
     * The credit eligibility text appears only for a checked row outside express checkout, and
     * only when the helper returns non-empty text.
     */
    fun updateExtraInfoRight() {
        val creditEligibilityText = if (isRadioOrSwitchChecked() && !inExpressCheckout) {
            EligibilityHelper.getCreditEligibility(paymentMethod)
        } else {
            null
        }

        if (creditEligibilityText != null && creditEligibilityText.isNotEmpty()) {
            tvExtraInfoRightFromXml.setVisibility(View.VISIBLE)
            tvExtraInfoRightFromXml.text = creditEligibilityText
        } else {
            tvExtraInfoRightFromXml.setVisibility(View.GONE)
        }
    }

    /**
     * Shows the method's rich-text subtitle, or hides it and forgets the cached content when there
     * is none.
     */
    fun updateSubTitle() {
        val subDisplayName = paymentMethod?.subDisplayName
        if (subDisplayName == null) {
            subTitleFromXml.setVisibility(View.GONE)
            subTitleContent = null
        } else {
            subTitleFromXml.setVisibility(View.VISIBLE)
            // Compared by equality, so repeated refreshes of an unchanged subtitle skip the rich
            // text rebind.
            if (subTitleContent != subDisplayName) {
                subTitleContent = subDisplayName
                RichTextBinder.bind(subTitleFromXml, subTitleContent, "payment_sub_title", null)
            }
        }
    }

    /**
     * Hiding affects both switches. Showing picks one by style and leaves the other as it was.
     */
    fun setSwitchVisible(isVisible: Boolean) {
        if (!isVisible) {
            switchButtonFromXml.setVisibility(View.GONE)
            switchButtonTokoFromXml.setVisibility(View.GONE)
        } else {
            if (style == ButtonStyle.TOKO_STYLE) {
                switchButtonTokoFromXml.setVisibility(View.VISIBLE)
            } else {
                switchButtonFromXml.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Switches the selection control between the radio and the style's switch.
     */
    fun setUseDefaultRadio(useDefaultRadio: Boolean) {
        if (useDefaultRadio) {
            radioFromXml.setVisibility(View.VISIBLE)
            setSwitchVisible(false)
            return
        }
        radioFromXml.setVisibility(View.GONE)
        setSwitchVisible(true)
    }

    /**
     * Has no backing field. The getter is true if either switch is checked, and the setter writes
     * both switches. A toggle is logged only when a switch is visible, so a radio-only row logs
     * nothing.
     */
    private var switchChecked: Boolean
        set(value) {
            switchButtonFromXml.setChecked(value)
            switchButtonTokoFromXml.setChecked(value)
            if (switchButtonFromXml.isVisible || switchButtonTokoFromXml.isVisible) {
                PaymentEventTracker.logSwitchToggle(paymentMethod?.getTypeName(), value)
            }
        }
        get() {
            return switchButtonFromXml.isChecked || switchButtonTokoFromXml.isChecked
        }

    /**
     * A row is unavailable only when it has an availability that reports false; a missing
     * availability counts as available. An unavailable row has its area and radio disabled, its
     * name in the disabled color, and its icon at 0.3 alpha.
     */
    fun updateAvailability() {
        val isUnavailable =
            paymentMethod != null && paymentMethod?.availability != null && paymentMethod?.availability?.isAvailable() == false
        layoutPaymentAreaFromXml.isEnabled = !isUnavailable
        tvPaymentNameFromXml.setTextColor(
            ThemeUtils.resolveColor(
                if (isUnavailable) R.attr.a0z else R.attr.a0r,
                context
            )
        )
        ivPaymentIconFromXml.alpha = if (isUnavailable) 0.3f else 1f
        radioFromXml.isEnabled = !isUnavailable
    }

    /**
     * Works in three modes. A CCI card without US BNPL returns untouched. Express checkout with
     * plans shows a single summary of the resolved plan. Otherwise the list of InstallmentPlanView
     * rows is rebuilt, and forceShowAllInstallmentPlans lifts the folding.
     */
    fun bindInstallmentPlans(forceShowAllInstallmentPlans: Boolean) {
        if (CciPaymentHelper.isCciCardId(paymentMethod?.id) && paymentMethod?.isUsBnplEnabled() == false) {
            return
        }
        // The express plan comes from the global payment info, then from the method's own plan.
        // With neither, the method returns before notifying the host or changing any view.
        if (inExpressCheckout && hasInstallmentPlans) {
            val plan = InstallmentPlanHelper.resolve(ospAssemViewModel?.paymentInfo)
                ?: (paymentMethod?.getInstallmentPlan() ?: return)
            onInstallmentPlanClickListener(plan)
            hideInstallmentViews()
            findViewById<View>(R.id.q0j)?.apply {
                setVisibility(View.VISIBLE)
            }
            val installmentPlanTitle =
                InstallmentPlanHelper.getPlanTitle(this, ospAssemViewModel?.paymentInfo, plan)
            val installmentPlanSubtitle =
                InstallmentPlanHelper.getPlanSubtitle(this, ospAssemViewModel?.paymentInfo, plan)
            val installmentPlanNote =
                InstallmentPlanHelper.getPlanNote(this, ospAssemViewModel?.paymentInfo, plan)
            val installmentPlanFootnote =
                InstallmentPlanHelper.getPlanFootnote(this, ospAssemViewModel?.paymentInfo, plan)
            // Only pm_pi_ins_pipobnpl_c_d shows title, subtitle, note and footnote, and it hides
            // the tip text. Other methods show the title only.
            if (paymentMethod?.id == "pm_pi_ins_pipobnpl_c_d") {
                tvPaymentTipStyleFromXml?.setVisibility(View.GONE)
                findViewById<TuxTextView>(R.id.q0k)?.let {
                    TextBinder.bind(it, installmentPlanTitle)
                }
                findViewById<TuxTextView>(R.id.q0l)?.let {
                    TextBinder.bind(it, installmentPlanSubtitle)
                }
                findViewById<TuxTextView>(R.id.q0v)?.let {
                    TextBinder.bind(it, installmentPlanNote)
                }
                findViewById<TuxTextView>(R.id.q0h)?.let {
                    TextBinder.bind(it, installmentPlanFootnote)
                }
            } else {
                findViewById<TuxTextView>(R.id.q0k)?.let {
                    TextBinder.bind(it, installmentPlanTitle)
                }
            }
            return
        }

        if (!hasInstallmentPlans) {
            return
        }

        val installmentInfo = paymentMethod?.let {
            it.installmentInfo ?: it.installmentInfoList?.firstOrNull()
        }
        val installmentPlans = installmentInfo?.installmentPlans
        // installmentInfo here is the same choice the setter used for the fold count. Both list
        // views are hidden when it has no plans.
        if (installmentInfo == null || installmentPlans.isNullOrEmpty()) {
            llInstallmentPlanContainerFromXml.setVisibility(View.GONE)
            llViewMoreInstallmentPlansFromXml.setVisibility(View.GONE)
            return
        }

        // The selected tenure is the first match among these. First, this row's own tenure when
        // its paymentInfo equals the global one. Second, the global tenure when the global method
        // matches this one and either the unavailable-status fix or the EU BNPL setting fix is on.
        // Third, for pm_pi_ins_pipobnpl_c_d, the tenure carried in pipoBnplTenureFromPdp if a plan
        // has it. Otherwise the first plan's tenure; index 0 exists because empty lists returned
        // above.
        val assemPaymentInfo = ospAssemViewModel?.paymentInfo
        val selectedPlanTenure: String? =
            if (assemPaymentInfo == paymentInfo
                && paymentInfo?.paymentMethodInfo?.getTenure() != null
                && paymentInfo?.paymentMethodInfo?.getTenure().isNonEmpty()
            ) {
                paymentInfo?.paymentMethodInfo?.getTenure()
            } else if ((paymentMethod?.isStatusUnavailable() == true
                        && BnplReleaseConfigProvider.getConfig().enableInstallmentPlanSelectionFix
                        || (SettingsManager.getInstance()
                    .getObject(
                        "pipo_tts_eu_bnpl_config",
                        PipoTtsEuBnplConfigModel::class.java,
                        DEFAULT_PIPO_TTS_EU_BNPL_CONFIG
                    ) ?: DEFAULT_PIPO_TTS_EU_BNPL_CONFIG).enableInstallmentPlanSelectionFix)
                && assemPaymentInfo?.paymentMethod?.matches(paymentMethod) == true
                && assemPaymentInfo.paymentMethodInfo?.getTenure().isNonEmpty()
            ) {
                assemPaymentInfo.paymentMethodInfo?.getTenure()
            } else if (paymentMethod?.id == "pm_pi_ins_pipobnpl_c_d" &&
                pipoBnplTenureFromPdp != null
            ) {
                val plan = paymentMethod?.installmentInfo?.installmentPlans?.firstOrNull {
                    it.tenure == pipoBnplTenureFromPdp
                }
                if (plan != null && plan.tenure != null) {
                    plan.tenure
                } else {
                    ListProtector.get(installmentPlans, 0).tenure
                }
            } else {
                ListProtector.get(installmentPlans, 0).tenure
            }

        // Index of the last plan matching the selected tenure.
        var selectedPlanIndex = -1
        // For example, tenures [3, 6, 12] with 6 selected give index 1. No match leaves -1, which
        // is below any fold count and keeps the list folded.
        installmentPlans.forEachIndexed { i, plan ->
            if (plan.tenure == selectedPlanTenure) {
                selectedPlanIndex = i
            }
        }

        // extraFlagC is set for a method with unavailable status, or for a TTPL method after a
        // selected plan has been clicked. Once set, the list shows only the selected tenure.
        val isUsBnplTappayExperimentEnabled =
            paymentMethod?.isStatusUnavailable() == true
        val isCciPapEnabled =
            paymentMethod?.isCciPromotionEnabled() == true
        if (isUsBnplTappayExperimentEnabled || paymentMethod?.isTtplSupported() == true
            && performClick
        ) {
            paymentMethod?.extraFlagC = true
        }

        // Plans stay folded while the selected one is within the first [installmentFoldNum] plans.
        val showAllPlans = if (paymentMethod?.extraFlagB != true
            && installmentPlans.size > installmentFoldNum
            && selectedPlanIndex < installmentFoldNum
            && !forceShowAllInstallmentPlans
        ) {
            // For example, 5 plans, fold 3, selected index 1, no force and no extraFlagB give a
            // folded list. With selected index 4, extraFlagC false sets extraFlagB and shows all
            // plans; extraFlagC true or null keeps showAllPlans false.
            false
        } else if (paymentMethod?.extraFlagC == false) {
            // extraFlagB lives on the method object, so later binds of the same PaymentMethod
            // start expanded.
            paymentMethod?.extraFlagB = true
            true
        } else {
            false
        }

        llInstallmentPlanContainerFromXml.setVisibility(View.VISIBLE)
        // Old rows are removed before the rebuild, so repeated calls never stack duplicate plans.
        llInstallmentPlanContainerFromXml.removeAllViews()

        llViewMoreInstallmentPlansFromXml.setOnClickListener(ViewMoreInstallmentClick(this, isCciPapEnabled, 6))

        // Rows past the fold are skipped unless all plans are shown. When extraFlagC is true the
        // fold is ignored and only rows with the selected tenure are kept.
        installmentPlans.forEachIndexed { index, plan ->
            if (index >= installmentFoldNum && !showAllPlans && paymentMethod?.extraFlagC != true) {
                return@forEachIndexed
            }
            if (paymentMethod?.extraFlagC == true && plan.tenure != selectedPlanTenure) {
                return@forEachIndexed
            }
            val installmentView =
                InstallmentPlanView(context)
            installmentView.layoutParams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Every row gets an 8 dp top margin; the first row's margin is removed after
                    // the loop.
                    topMargin = UnitUtils.dp2px(8)
                }
            installmentView.bind(
                plan,
                parentMethod = paymentMethod
            )
            // The initial check compares with this row's paymentInfo tenure, not the selected
            // tenure. The BooleanRef goes by reference to the click handler and to the show event.
            val isChecked = Ref.BooleanRef()
            isChecked.element = plan.tenure == paymentInfo?.paymentMethodInfo?.getTenure()
            val typeName = paymentMethod?.getTypeName()
            val installmentEvent = "${typeName}_installment"
            installmentView.setOnClickListener(
                InstallmentPlanItemClick(
                    installmentView, this, plan, typeName, installmentEvent, index, isChecked,
                    installmentInfo, 0
                )
            )
            installmentView.setOnInstallmentPromotionClickListener(onInstallmentPromotionClickListener)
            PaymentEventTracker.logInstallmentPlanShow(
                typeName ?: "",
                installmentEvent,
                index,
                paymentMethod?.extraInfo.isNonEmpty(),
                paymentMethod?.availability?.getStatusCode(),
                isChecked.element,
                plan,
                installmentInfo.orderAmount?.getAmount(),
                installmentInfo.orderAmount?.getCurrency(),
                paymentMethod?.getPromotionDescOrNull(false).isNonEmpty(),
                paymentMethod,
                null,
                null,
                ospAssemViewModel?.trackingParams
            )
            // The selected plan is clicked programmatically, which runs the same handler as a user
            // tap. This happens before addView, so the row is not yet in the container when the
            // handler runs.
            if (plan.tenure == selectedPlanTenure) {
                performClick = true
                installmentView.performClick()
            }
            llInstallmentPlanContainerFromXml.addView(installmentView)
        }

        (llInstallmentPlanContainerFromXml?.children?.firstOrNull())?.let {
            // Only the first row loses its top margin, so spacing appears only between rows.
            ViewMargins.setTopMargin(0, it)
        }

        // The view-more entry hides only when all plans are shown; the CCI branch below may show
        // it again.
        llViewMoreInstallmentPlansFromXml.setVisibility(if (showAllPlans) View.GONE else View.VISIBLE)

        // Forces the view-more entry visible even when all plans are shown, with a 12 dp chevron.
        // A red dot appears when the config supports it and the method has an installment or
        // interest fee promotion.
        if (isCciPapEnabled) {

            llViewMoreInstallmentPlansFromXml?.setVisibility(View.VISIBLE)
            val viewMoreIcon = findViewById<TuxIconView>(R.id.jiy)
            val iconSpec = TuxIconSpec()
            iconSpec.iconRes = R.raw.icon_chevron_right_ltr
            iconSpec.tintAttr = R.attr.a0u
            iconSpec.width = PixelSizes.toPixelSize(DpValues.dp(12))
            iconSpec.height = PixelSizes.toPixelSize(DpValues.dp(12))
            viewMoreIcon.setTuxIcon(iconSpec)

            when (PaymentInstallmentPromotionConfigSettings.getConfig().supportRedPoint == true
                    && (paymentMethod?.hasInstallmentPromotion() == true || paymentMethod?.hasInterestFeePromotion() == true)) {
                true -> {
                    promotionAlertDotFromXml?.setVisibility(View.VISIBLE)
                }
                else -> {
                    promotionAlertDotFromXml?.setVisibility(View.GONE)
                }
            }
        }

        // Logs a view-more show event whenever the entry ended up visible, from either path above.
        if (llViewMoreInstallmentPlansFromXml.visibility == View.VISIBLE) {
            paymentMethod?.let { PaymentEventTracker.logViewMoreInstallmentShow(it) }
        }
    }

    /**
     * Unchecks every InstallmentPlanView row. Does nothing while the list is hidden.
     */
    fun clearInstallmentSelection() {
        if (llInstallmentPlanContainerFromXml?.isVisible == true) {
            llInstallmentPlanContainerFromXml.children
                .filter { view ->
                    view is InstallmentPlanView
                }
                .forEach { view ->
                    val plan = view as InstallmentPlanView
                    if (plan.isChecked) {
                        plan.isChecked = false
                    }
                }
        }
    }

    /**
     * Removes the rows and hides the list, the view-more entry and the express summary container
     * q0j.
     */
    fun hideInstallmentViews() {
        llInstallmentPlanContainerFromXml.setVisibility(View.GONE)
        llInstallmentPlanContainerFromXml.removeAllViews()
        llViewMoreInstallmentPlansFromXml.setVisibility(View.GONE)
        findViewById<View>(R.id.q0j)?.apply {
            setVisibility(View.GONE)
        }
    }

    /**
     * Always notifies onSaveClickListener. Only for extra-promotion methods does it store the
     * choice and refresh the texts. The summary is then refreshed when the config's
     * refreshSummaryAuto is true or lazyRefresh is true; setChecked passes null, so there only the
     * config can trigger it.
     */
    fun handleSaveChanged(isSave: Boolean, lazyRefresh: Boolean?) {
        onSaveClickListener.invoke(isSave)
        if (PaymentPromotionConfig.isExtraPromotionFlow(paymentMethod?.id)) {
            paymentMethod?.isChooseSave = isSave
            updateServiceFee()
            updateExtraInfoRight()

            val refreshSummaryAuto = PaymentPromotionConfig.loadConfig().promotionConfigs?.let {
                it.refreshSummaryAuto
            } ?: false

            if (refreshSummaryAuto) {
                ospAssemViewModel?.refreshSummary()
            } else if (lazyRefresh == true) {
                ospAssemViewModel?.refreshSummary()
            }
        }
    }
}
