/*
 * A single Function0 object stands in for many unrelated callbacks: the constructor stores two
 * arguments and an integer label, and invoke() picks the behaviour by label, casting param1 and
 * param2 to the types that case expects. The cases build diagnostic strings, select a payment
 * method from an order page's leading bar, give views rounded backgrounds, choose a Spark
 * component kind, report analytics events, open routes, and keep the cart and order signal lists
 * held in a ConsumeData. The typed secondary constructors only decide which object lands in which
 * slot, so the label passed with them must match the case that reads those slots. Cases share no
 * state beyond the two params and the objects they refer to.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogContent
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OrderSubmitBottomAssemWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.DonationModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LeadingElevatorBar
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.setting.AnoleUseSparkLiteModel
import com.ss.android.ugc.aweme.tako.model.TakoProductCartSignal
import com.ss.android.ugc.aweme.tako.model.TakoProductOrderSignal
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.tpsc.privacy.business.configurable.model.PrivacyInlineLink
import unnamed.EventTarget
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import org.json.JSONObject

/**
 * Every secondary constructor forwards here. invoke only reads param1 and param2 and never
 * reassigns them, so one instance can be invoked repeatedly with the same pair; a label outside
 * 0..23 makes invoke return null.
 */
open class OrderSubmitAction2(var param1: Any?, var param2: Any?, val label: Int) :
    LambdaBase(0),
    Function0<Any?> {
    constructor(param1: OrderSubmitTracker2?, param2: DonationModule?, label: Int)
        : this(param1 as Any?, param2 as Any?, label)

    constructor(param1: IntHolder?, param2: IntHolder?, label: Int)
        : this(param1 as Any?, param2 as Any?, label)

    constructor(param1: OrderCheckBox?, param2: OrderSubmitTracker2?, label: Int)
        : this(param1 as Any?, param2 as Any?, label)

    constructor(param1: ElementHolder?, param2: AnoleAdModel?, label: Int)
        : this(param1 as Any?, param2 as Any?, label)

    constructor(param1: ProgressTipView?, param2: Context?, label: Int)
        : this(param1 as Any?, param2 as Any?, label)

    constructor(param1: BulletinEntranceView?, param2: Context?, label: Int)
        : this(param1 as Any?, param2 as Any?, label)

    /**
     * The arguments are swapped: the view goes into param1 and the context into param2, which is
     * the order case 13 reads them in.
     */
    constructor(context: Context?, view: ClickListener5?, label: Int)
        : this(view as Any?, context as Any?, label)

    constructor(param1: Context?, param2: PrivacyInlineLink?, label: Int)
        : this(param1 as Any?, param2 as Any?, label)

    /**
     * The function goes into param1 and the context into param2, the order case 19 reads them in.
     */
    constructor(context: Context?, function: Function0<*>?, label: Int)
        : this(function as Any?, context as Any?, label)

    constructor(param1: Address?, param2: DialogContent?, label: Int)
        : this(param1 as Any?, param2 as Any?, label)

    constructor(param1: OrderSubmitBottomAssemWidget?, param2: TuxTextView?, label: Int)
        : this(param1 as Any?, param2 as Any?, label)

    constructor(param1: PaymentInfoCell2?, param2: HashMap<*, *>?, label: Int)
        : this(param1 as Any?, param2 as Any?, label)

    constructor(param1: LeadingElevatorBar?, param2: OrderSubmitFragment?, label: Int)
        : this(param1 as Any?, param2 as Any?, label)

    /**
     * Used with case 3, which appends both flags to a message, so either may be null and prints as
     * "null".
     */
    constructor(p1: Boolean?, p2: Boolean?, label: Int) : this(p1 as Any?, p2 as Any?, label)

    constructor(param1: HashMap<*, *>?, param2: PaymentMethod?, label: Int)
        : this(param1 as Any?, param2 as Any?, label)

    /**
     * The function goes into param1 and the list into param2, because case 0 invokes param1 and
     * merges its result into param2.
     */
    constructor(list: List<*>?, function: Function0<*>?, label: Int)
        : this(function as Any?, list as Any?, label)

    /**
     * param2 is stored as is and is only appended to text, so any type works; used with case 10.
     */
    constructor(param1: Map.Entry<*, *>?, param2: Any?, label: Int)
        : this(param1 as Any?, param2, label)

    constructor(param1: EventTarget?, param2: HashMap<*, *>?, label: Int)
        : this(param1 as Any?, param2 as Any?, label)

    /**
     * Each label fixes the runtime types of param1 and param2, and a mismatch fails with a
     * ClassCastException at the cast. Cases that only format text return a String, view cases
     * return the styled view, and side-effect cases return Unit or a Boolean.
     */
    final override fun invoke(): Any? {
        when (label) {
            0 -> {
                // The supplier runs on every invoke, so the merge always uses a fresh collection
                // rather than one captured at construction time.
                val collection = (param1 as Function0<*>).invoke() as Collection<*>
                return ListUtils17.mergeLists(param2 as List<*>, collection)
            }
            1 -> {
                // Only formats the two IntHolder values into a message string; nothing else is
                // changed.
                return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                    .append("EcVSearchRefreshRepo: findStartRefreshTypeForFilterSort: found startRefreshType= ")
                    .append((param1 as IntHolder).element).append(", maxOrder= ").append((param2 as IntHolder).element))
            }
            2 -> {
                // Nothing happens unless a leading bar exists and its type equals the BNPL
                // elevator value; every other bar type falls through to Unit without touching the
                // view model.
                val leadingBar = param1 as LeadingElevatorBar?
                if (leadingBar != null) {
                    val type = leadingBar.type
                    val bnplValue = ElevatorType.BNPL.value
                    if (type != null && type == bnplValue) {
                        val model = (param2 as OrderSubmitFragment).getSubmitViewModel()
                        // The id and token come from the first elevator bar entry. Either is null
                        // when the bill, the payment methods, the elevator bar or that entry is
                        // missing.
                        val pmId = model.billInfo?.paymentMethods?.elevatorBar
                            ?.let { ListUtils17.firstOrNull(it) }?.pmId
                        val pmToken = model.billInfo?.paymentMethods?.elevatorBar
                            ?.let { ListUtils17.firstOrNull(it) }?.pmToken
                        OrderSubmitAssemViewModel.updateFlags(model, null, true, false, null, null, true, false, false, 220)
                        // the elevator's payment method, unless it still has to be bound
                        val method = model.billInfo?.paymentMethods?.getRecommendMethodList()?.firstOrNull {
                            // Null and empty tokens count as equal, so pmToken null matches a
                            // method token of "". A method with non-empty bind button text still
                            // needs binding and is skipped.
                            it.id == pmId && (it.token ?: "") == (pmToken ?: "") &&
                                it.bindInfo?.buttonText.isNullOrEmpty()
                        }
                        if (method != null) {
                            var plan: InstallmentPlan? = null
                            // An installment plan is chosen only for this one method id. The
                            // settings-enabled default plan comes first, and the first listed plan
                            // is the fallback, so plan stays null only when the method lists no
                            // plans.
                            if (method.id == "pm_pi_ins_pipobnpl_c_d") {
                                if (TtsInstallmentSettings.isPmEnabled(method.id)) {
                                    plan = PayHelper.getDefaultInstallmentPlan(method.installmentInfo?.installmentPlans)
                                }
                                if (plan == null) {
                                    plan = method.installmentInfo?.installmentPlans?.let { ListProtector.get(it, 0) }
                                }
                            }
                            OrderSubmitAssemViewModel.updateFlags(model,
                                OrderSubmitAssemViewModel.buildSelection(model, method, plan, null,
                                    "select_by_elevator", null, 20), false, false, null, null, true, false,
                                false, 220)
                        } else {
                            // No usable method was found, so the selection is left alone and the
                            // id and token are logged instead.
                            PayHelper.logInvalidElevatorPm(InvalidElevatorPmMessage(pmId, pmToken))
                        }
                        (param2 as OrderSubmitFragment).getSubmitViewModel().setState(StateFactory.getConstant(96))
                    }
                }
                return Unit
            }
            3 -> {
                // Formats the two flags into a message string; a null flag is written as "null".
                return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                    .append("isBottombarEnterLiveQuickly  enablePage ").append(param1 as Boolean?)
                    .append(" , enableHero ").append(param2 as Boolean?))
            }
            4 -> {
                val widget = param1 as OrderSubmitBottomAssemWidget
                // The text view is handed to a state callback on the order submit view model
                // instead of being changed directly here.
                widget.withState(widget.getOrderSubmitVM(), CreateOrderState(param2 as TuxTextView, 148))
                return Unit
            }
            5 -> {
                // Same formatting as case 1, with a different message prefix for the section and
                // type indexes.
                return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                    .append("MixVoListModelStore: refreshFromStartType: found startType in new data: secondSectionIndex=")
                    .append((param1 as IntHolder).element).append(", secondTypeIndex=").append((param2 as IntHolder).element))
            }
            6 -> {
                // Gives the found child a fully rounded background: a 200 dp radius is larger than
                // half of any ordinary view height, so the ends become semicircles. The fill comes
                // from a theme attribute resolved through the passed context.
                val view = (param1 as ProgressTipView).findViewById<View>(R.id.yk2)
                val context = param2 as Context
                val builder = GradientDrawableBuilder()
                builder.fillColorAttr = R.attr.ys
                builder.radius = DpConverter2.dpToPx(200)
                view.setBackground(builder.build(context))
                return view
            }
            7 -> {
                // Cases 7 and 8 differ only in the integer given to CreateOrderState; both bind
                // the same kind of action marker to the event target.
                ViewEventBinder3.bind(param1 as EventTarget, ActionMarker3(), CreateOrderState(param2 as HashMap<*, *>, 172))
                return Unit
            }
            8 -> {
                ViewEventBinder3.bind(param1 as EventTarget, ActionMarker3(), CreateOrderState(param2 as HashMap<*, *>, 173))
                return Unit
            }
            9 -> {
                // SPARK_LITE is returned only when the element type and the ad rit are both
                // present, the config is enabled, the type is in effectComponentType and the rit
                // is in effectRitList. Any null or miss on the way gives SPARK.
                val sparkLite = AnoleSparkLiteHolder.anoleSparkLite
                val type = (param1 as ElementHolder).type
                val rit = (param2 as AnoleAdModel).adInfo.rit
                if (type != null && rit != null) {
                    val config = AnoleSparkLiteHolder.sparkLiteConfig
                    if ((config.getValue() as AnoleUseSparkLiteModel).enable) {
                        val effectComponentType = (config.getValue() as AnoleUseSparkLiteModel).effectComponentType
                        if (effectComponentType != null && effectComponentType.contains(type)) {
                            val effectRitList = (config.getValue() as AnoleUseSparkLiteModel).effectRitList
                            if (effectRitList != null && effectRitList.contains(rit)) {
                                return ComponentKind.SPARK_LITE
                            }
                        }
                    }
                }
                return ComponentKind.SPARK
            }
            10 -> {
                val entry = param1 as Map.Entry<*, *>
                // Builds a message naming the map key and the unconsumed value. The key is cast to
                // String, so a non-String key throws.
                return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                    .append("sea_ec_myna_rich_text, onUpdateProp, value not consumed, ")
                    .append(entry.key as String).append(", ").append(param2))
            }
            11 -> {
                val checkBox = param1 as OrderCheckBox
                val checked = checkBox.isChecked
                val tracker = param2 as OrderSubmitTracker2
                val model = tracker.viewModel
                if (model != null && tracker.container != null) {
                    // The new pending value is the inverse of the box's current checked state.
                    // Flags change and the state refreshes only when a pin change is recorded, the
                    // flags are frozen, and pending actually differs, which avoids refreshing when
                    // nothing changed.
                    val pending = !checked
                    val flags = model.getTripleFlags().getCurrent()
                    val hasPinChange = flags.hasPinChange
                    if (hasPinChange) {
                        val frozen = flags.frozen
                        if (frozen && pending != flags.pending) {
                            flags.hasPinChange = hasPinChange
                            flags.pending = pending
                            flags.frozen = frozen
                            model.refreshState()
                        }
                    }
                }
                // The event binding runs even when the view model or container is missing, and the
                // case always returns true.
                ViewEventBinder3.bind(checkBox, ActionParams2(), CreateOrderState(tracker, 181))
                return true
            }
            12 -> {
                val tracker = param1 as OrderSubmitTracker2
                val module = param2 as DonationModule?
                if (module != null) {
                    // A donation that is not in its normal status shows its general unable toast;
                    // a normal donation shows the payment-specific one. Nothing is shown when the
                    // chosen text is empty or there is no view model.
                    val unableToast = if (!DonationStatusChecker.isDonationNormal(module)) {
                        module.unableToast
                    } else {
                        module.paymentUnableToast
                    }
                    if (StringParser.isNotEmpty(unableToast)) {
                        val model = tracker.viewModel
                        if (model != null) {
                            model.setState(SnsEvent(unableToast, R.raw.icon_exclamation_mark_circle, R.attr.ys, 16))
                        }
                    }
                }
                return true
            }
            13 -> {
                // Same styling as case 6, but with an 8 dp radius, giving slightly rounded corners
                // instead of a pill.
                val view = (param1 as ClickListener5).findViewById<View>(R.id.wno)
                val context = param2 as Context
                val builder = GradientDrawableBuilder()
                builder.radius = DpConverter2.dpToPx(8)
                builder.fillColorAttr = R.attr.zc
                view.setBackground(builder.build(context))
                return view
            }
            14 -> {
                // Unlike cases 6 and 13, a missing child view ends the case with null before any
                // styling.
                val view = (param1 as BulletinEntranceView).findViewById<View>(R.id.cq4) ?: return null
                val context = param2 as Context
                val builder = GradientDrawableBuilder()
                builder.radius = DpConverter2.dpToPx(8)
                builder.fillColorAttr = R.attr.a11
                view.setBackground(builder.build(context))
                return view
            }
            15 -> {
                val address = param1 as Address?
                if (address != null) {
                    // The address lookup coroutine is started only for a non-null address, but the
                    // confirm event below is logged either way, with a null map when the dialog
                    // has no daInfo.
                    CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, null, null,
                        AddressMapLocationCoroutine(address, null), 3)
                }
                val content = param2 as DialogContent?
                val daInfoMap = content?.daInfo?.let { JsonMapUtils6.parseMap(it) }
                EventTracker25.logEvent("confirm", daInfoMap)
                return Unit
            }
            16 -> {
                // Identical to case 15 except that the coroutine body is an
                // AddressMapLocationRequest.
                val address = param1 as Address?
                if (address != null) {
                    CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, null, null,
                        AddressMapLocationRequest(address, null), 3)
                }
                val content = param2 as DialogContent?
                val daInfoMap = content?.daInfo?.let { JsonMapUtils6.parseMap(it) }
                EventTracker25.logEvent("confirm", daInfoMap)
                return Unit
            }
            17 -> {
                val cell = param1 as PaymentInfoCell2
                // The reported flag lives on the cell, so the payment method event is sent at most
                // once per cell no matter how often this runs.
                if (!cell.reported) {
                    cell.reported = true
                    val pageType = cell.getOrderSubmitViewModel().pageType
                    val trackParams = param2 as HashMap<String, Any?>
                    val paymentMethods = (param1 as PaymentInfoCell2).getOrderSubmitViewModel().billInfo?.paymentMethods
                    val extraParams = LinkedHashMap<String, String>()
                    val combinationAvailable = AmountHelper.getPaymentMethodIdsString(paymentMethods)
                    if (combinationAvailable != null) {
                        extraParams.put("combination_payment_available", combinationAvailable)
                    }
                    extraParams.isEmpty()
                    EventTracker25.report(EventTracker25.instance, "payment_method", trackParams, null, null, null,
                        null, null, null, null, null, pageType, null, null, 180220)
                }
                return Unit
            }
            18 -> {
                val trackParams = param1 as HashMap<String, Any?>?
                val typeName = (param2 as PaymentMethod?)?.getTypeName()
                // Reports the new payment entry together with the method's type name and whether
                // its extra info is non-empty; a null method gives a null type name and false.
                EventTracker25.report(EventTracker25.instance, "add_new_payment", trackParams, null, typeName,
                    StringParser.isNotEmpty((param2 as PaymentMethod?)?.extraInfo), null, null, null, null, null,
                    null, null, null, 261948)
                return Unit
            }
            19 -> {
                (param1 as Function0<*>?)?.invoke()
                // The page address is URL-encoded because it is carried as the url query parameter
                // of the webview route; unencoded ':' and '/' characters would break that route
                // string.
                val encodedUrl = URLEncoder.encode(
                    "https://support.tiktok.com/en/account-and-privacy/account-privacy-settings/suggested-accounts",
                    "UTF-8")
                SmartRouter.buildRoute(param2 as Context, StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder().append("aweme://webview?url=").append(encodedUrl))).open()
                return Unit
            }
            20 -> {
                // Returns null when the payload does not parse as a cart signal or param2 is not a
                // ConsumeData, so callers get null rather than a Boolean.
                val signal = TakoSignalParser.parseCartSignal(param1) ?: return null
                val consumeData = param2 as? ConsumeData ?: return null
                val cartSignals = consumeData.cartSignals as ArrayList<TakoProductCartSignal>
                // Entries are keyed by product id plus sku id. A new key is appended and the
                // Boolean from add is returned.
                val existing = cartSignals.firstOrNull {
                    it.productId == signal.productId && it.skuId == signal.skuId
                }
                if (existing == null) {
                    return cartSignals.add(signal)
                }
                // For a repeated key the old entry is replaced, for example existing count 2 plus
                // incoming count 3 gives one entry with count 5. The other fields come from the
                // incoming signal, and the merged entry moves to the end of the list.
                cartSignals.remove(existing)
                // merge the counts of the same product and sku into one entry
                val merged = TakoProductCartSignal(signal.productId, signal.productName, signal.skuId,
                    signal.currency, signal.salePrice, existing.count + signal.count, signal.time)
                return (consumeData.cartSignals as ArrayList<TakoProductCartSignal>).add(merged)
            }
            21 -> {
                val source = param1
                val signal: TakoProductOrderSignal
                // A JSONObject is read with optString, and a Map with toString, so a missing map
                // key yields the text "null". Each signal is stamped with the current time.
                if (source is JSONObject) {
                    signal = TakoProductOrderSignal(source.optString("product_id"), source.optString("order_id"),
                        System.currentTimeMillis())
                } else {
                    if (!MapUtils7.isMap(source)) {
                        return null
                    }
                    val map = source as Map<String, Any?>
                    signal = TakoProductOrderSignal(map["product_id"].toString(), map["order_id"].toString(),
                        System.currentTimeMillis())
                }
                // Stays null when the target is not a ConsumeData or has no order signal list, so
                // null means nothing was recorded.
                var added: Boolean? = null
                val target = param2
                if (target is ConsumeData) {
                    val orderSignals = target.orderSignals
                    if (orderSignals != null) {
                        added = (orderSignals as ArrayList<TakoProductOrderSignal>).add(signal)
                    }
                }
                return added
            }
            22 -> {
                val signal = TakoSignalParser.parseCartSignal(param1) ?: return null
                val source = param1
                val target = param2
                run {
                    // For a JSONObject a missing key gives an empty string, which matches neither
                    // delete type. A source that is neither JSON nor a map leaves the run block
                    // without removing anything.
                    val deleteType: String? = if (source is JSONObject) {
                        source.optString("delete_type")
                    } else {
                        if (!MapUtils7.isMap(source)) {
                            return@run
                        }
                        (source as Map<String, Any?>)["delete_type"].toString()
                    }
                    if (deleteType != null && (deleteType == "cart_product" || deleteType == "cart_unavailable_items")
                        && target is ConsumeData) {
                        val cartSignals = target.cartSignals
                        if (cartSignals != null) {
                            val list = cartSignals as ArrayList<TakoProductCartSignal>
                            // Only the first entry with the same product id and sku id is removed.
                            // Other delete types, a non-ConsumeData target or a missing list leave
                            // the signals unchanged.
                            val match = list.firstOrNull {
                                it.productId == signal.productId && it.skuId == signal.skuId
                            }
                            if (match != null) {
                                list.remove(match)
                            }
                        }
                    }
                }
                return Unit
            }
            23 -> {
                // Opens the privacy link's url as a route using the given context.
                SmartRouter.buildRoute(param1 as Context, (param2 as PrivacyInlineLink).url).open()
                return Unit
            }
        }
        return null
    }
}
