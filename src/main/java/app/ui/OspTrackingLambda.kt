/*
 * Packs many small callbacks for the order-submit screen into one function object. The private
 * primary constructor stores a selector and three untyped slots, and invoke casts both the
 * argument and the slots to whatever that selector expects. The public constructors each take a
 * differently typed trio and reorder it into target, label and payload, with the last int becoming
 * kind. Most branches fill a caller-supplied parameter container in place and return Unit. Kind 3
 * returns a Boolean, kinds 15 to 17 return a MiniOspState copied from the one passed in, and any
 * other kind returns null. A slot of the wrong type for its kind fails with a ClassCastException
 * only when invoke runs, not at construction.
 */
package app.ui

import android.os.SystemClock
import app.sticker.EffectSet
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OrderSubmitBottomAssemWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.USAggregationOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SubtextArea
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.Locale

// One lambda class shared by several call sites; `kind` selects the body that runs.
open class OspTrackingLambda private constructor(val kind: Int, var target: Any?, var label: String?, var payload: Any?) :
    BaseLambda(1), (Any?) -> Any? {

    /**
     * Gives the shape kind 15 reads: the view model becomes target, the string becomes the
     * fallback label and the bill data becomes payload. i becomes kind, so the caller's number
     * alone decides which branch runs.
     */
    constructor(model: MiniOspViewModel?, s: String?, data: BillInfoData?, i: Int) : this(i, model, s, data)

    /**
     * Gives the shape kind 3 reads, with the list in payload and the string in label; kind 3 never
     * reads the EffectSet stored as target.
     */
    constructor(c1: EffectSet?, s: String?, list: List<*>?, i: Int) : this(i, c1, s, list)

    /**
     * Gives the shape kind 1 reads: the order in target, the click area text in label and the cell
     * in payload.
     */
    constructor(s: String?, d: AggregationOrderVO?, cell: USAggregationOrderCell?, i: Int) : this(i, d, s, cell)

    /**
     * Gives the shape kind 0 reads: the bottom widget in target, the string in label and the
     * subtext area in payload.
     */
    constructor(s: String?, widget: OrderSubmitBottomAssemWidget?, area: SubtextArea?, i: Int) : this(i, widget, s, area)

    /**
     * Gives the shape kind 2 reads, where label is reported as cache_template.
     */
    constructor(s: String?, model: OrderSubmitAssemViewModel?, data: BillInfoData?, i: Int) : this(i, model, s, data)

    /**
     * Gives the shape kinds 7 to 14 read: the Int becomes subscription_time, the string
     * subscription_unit and the Float discounted_percentage.
     */
    constructor(s: String?, integer: Int?, f: Float?, i: Int) : this(i, integer, s, f)

    /**
     * Gives the shape kind 16 reads, with both Ints ending up in PriceToastInfo.
     */
    constructor(s: String?, integer: Int?, integer1: Int?, i: Int) : this(i, integer, s, integer1)

    /**
     * Gives the shape kind 4 reads: the list in target, the string as the map key and the voucher
     * state in payload.
     */
    constructor(s: String?, list: List<*>?, voucherState: VoucherState?, i: Int) : this(i, list, s, voucherState)

    /**
     * Gives the shape kind 17 reads, with the image list in target and the SKU item in payload.
     */
    constructor(list: List<*>?, s: String?, item: SkuItem?, i: Int) : this(i, list, s, item)

    /**
     * Gives the shape kinds 5 and 6 read: the optional extra map in target and the bill item in
     * payload.
     */
    constructor(map: Map<*, *>?, item: BillItem?, s: String?, i: Int) : this(i, map, s, item)

    /**
     * The expected type of it depends on kind. Every branch except kind 3 casts it to a non-null
     * type, so passing null there throws.
     */
    final override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument is widened to Long and passed as the time offset to buildText; a
                // Double such as 1500.7 arrives as 1500.
                val offsetMs = (it as Number).toLong()
                val widget = target as OrderSubmitBottomAssemWidget
                // setButtonStartIcon(0) is called only when the flag is on and a label exists;
                // otherwise the button keeps its current icon.
                if (FeatureFlag23.isEnabled() && label != null) {
                    widget.placeOrderButton().setButtonStartIcon(0)
                }
                val button = widget.placeOrderButton()
                var context = widget.context
                if (context == null) {
                    // Without a widget context, fall back to the application context of the dependency service
                    val service: IECommerceHostService?
                    if (MonsterPluginSwitch.isEnabled()) {
                        // ensureInit runs in both branches before any service lookup.
                        EcServiceManager.ensureInit()
                        // The timestamp is taken before the service is created, so report gets the
                        // start of the load. report also receives the interface name, the
                        // implementation class name or null, and whether creation succeeded.
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                        ServiceLoadMonitor.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                            service?.javaClass?.name, service != null)
                    } else {
                        EcServiceManager.ensureInit()
                        service = EcServiceManager.registry.getService(IApplicationDependencyService::class.java)
                    }
                    // If neither path yields a service, casting null to the non-null interface
                    // throws, so a widget without a context relies on that service being present.
                    context = (service as IApplicationDependencyService).getApplicationContext()
                }
                val subTextArea = payload as SubtextArea
                val text = subTextArea.content
                // A missing bill info or button makes the style null, and that null is passed
                // straight to buildText.
                val buttonStyle = widget.bottomViewModel().billInfoData?.ospPlaceOrderButton?.buttonStyle
                val icon = subTextArea.icon
                // The label may be null. The subtext content and icon come from the payload
                // captured at construction.
                button.setText(SellingPointTextBuilder.buildText(context, label, text, offsetMs, buttonStyle, icon, null, null, false, null))
                Unit
            }
            1 -> {
                val extraDaInfo = it as LaneParams
                val order = target as AggregationOrderVO
                val cell = payload as USAggregationOrderCell
                // These keys are written before the putAll calls below, so both the order's own
                // daInfo and the btmHelper params are merged afterwards.
                extraDaInfo.plusAssign("module_name", "order")
                extraDaInfo.plusAssign("click_area", label)
                // rank is one-based and sent as a string: cachedPosition 0 is reported as "1".
                extraDaInfo.plusAssign("rank", (order.cachedPosition + 1).toString())
                // A bundle is an order whose shop orders contain a sku with a combo sub-sku expression
                val any = order.shopOrders.any { shopOrderInfo ->
                    shopOrderInfo.skuOrders?.any { skuOrder -> skuOrder.comboSubSkuExpression != null } == true
                }
                // is_bundle goes in as the Int 1 or 0, while the two virtual-product keys below go
                // in as the strings "1" or "0".
                extraDaInfo.plusAssign("is_bundle", if (any) 1 else 0)
                extraDaInfo.plusAssign("contain_virtual_product",
                    if (cell.getOrderSubmitViewModel().virtualProductChecker.containsVirtualProduct()) "1" else "0")
                // The condition is negated, so hasUserVirtualInfo true reports "1" and false
                // reports "0".
                extraDaInfo.plusAssign("virtual_email_configured", if (!cell.hasUserVirtualInfo) "0" else "1")
                order.daInfo?.let { daInfo -> extraDaInfo.putAll(daInfo) }
                // BtmInfo receives the zero-based cachedPosition, unlike the one-based rank above.
                extraDaInfo.putAll(cell.getOrderSubmitViewModel().btmHelper.buildParams(BtmInfo("c3646.d44078", order.cachedPosition)))
                Unit
            }
            2 -> {
                val extraDaInfo = it as LaneParams
                extraDaInfo.plusAssign("page_name", "order_submit")
                val service: IECommerceHostService?
                if (MonsterPluginSwitch.isEnabled()) {
                    // Loads the location service in the same two ways kind 0 loads the application
                    // service, and reports the monitored path the same way.
                    EcServiceManager.ensureInit()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                    ServiceLoadMonitor.report(elapsedRealtime, 1, ILocationDependencyService::class.java.name,
                        service?.javaClass?.name, service != null)
                } else {
                    EcServiceManager.ensureInit()
                    service = EcServiceManager.registry.getService(ILocationDependencyService::class.java)
                }
                extraDaInfo.plusAssign("region",
                    (service as ILocationDependencyService).getCurrentRegionCode().uppercase(Locale.ROOT))
                extraDaInfo.plusAssign("cache_template", label)
                extraDaInfo.plusAssign("server_template", (target as OrderSubmitAssemViewModel).templateInfo.serverTemplate)
                // When settings or pageBizList is null, let is skipped and null is written under
                // page_biz_list.
                extraDaInfo.plusAssign("page_biz_list", (payload as BillInfoData).settings?.pageBizList?.let(JsonMapUtils6::toJson))
                Unit
            }
            3 -> {
                // A null effect is allowed here. With an empty filter list the result is false
                // even for a null effect, because any finds no element.
                val effect = it as Effect?
                val filters = payload as List<EffectFilter>
                // Without an effect any filter counts; otherwise one filter has to match it
                filters.any { filter -> effect == null || filter.matches(effect, label) }
            }
            // Puts the target list into the caller's map under the label key (a null label gives a
            // null key) before asking the voucher's view model to refresh bill info.
            4 -> {
                (it as HashMap<String?, Any?>).put(label, target as List<*>?)
                // Of the many arguments, this call sets only the voucher state's viewModel, the
                // SELECT_VOUCHER change info and the final int; the rest are null or false.
                OrderSubmitAssemViewModel.refreshBillInfo((payload as VoucherState).viewModel, false, false, null, false, false,
                    false, null, null, null, false, null, null,
                    ChangeInfo(ChangeType.SELECT_VOUCHER.value, null, null, null), null, null, null, null, null, null, null,
                    4186111)
                Unit
            }
            5 -> {
                // The optional extra map is copied first, so actionsheet_name and summary_info
                // written afterwards replace any same-named entries in it.
                val map = it as HashMap<String?, Any?>
                (target as Map<out String?, Any?>?)?.let { extra -> map.putAll(extra) }
                map.put("actionsheet_name", OrderSummaryUtils.detailScreenFor((payload as BillItem).itemType))
                // summary_info is written only for a non-null label; otherwise any summary_info
                // value from the extra map stays.
                label?.let { summary -> map.put("summary_info", summary) }
                Unit
            }
            6 -> {
                val map = it as HashMap<String?, Any?>
                (target as Map<out String?, Any?>?)?.let { extra -> map.putAll(extra) }
                val itemType = (payload as BillItem).itemType
                // Unlike kind 5, the item type yields a whole map that is merged in, and it can
                // overwrite keys from the extra map.
                map.putAll(OrderSummaryUtils.actionSheetParamsFor(itemType))
                label?.let { summary -> map.put("summary_info", summary) }
                Unit
            }
            // Kinds 7, 9, 12 and 13 add button_name "info"; kinds 8, 10, 11 and 14 write the same
            // subscription keys without it. Each of the three values is added only when non-null.
            7 -> {
                val extraDaInfo = it as LaneParams
                extraDaInfo.plusAssign("module_name", "subscribe_and_save")
                extraDaInfo.plusAssign("button_name", "info")
                label?.let { unit -> extraDaInfo.plusAssign("subscription_unit", unit) }
                (target as Int?)?.let { time -> extraDaInfo.plusAssign("subscription_time", time) }
                (payload as Float?)?.let { percentage -> extraDaInfo.plusAssign("discounted_percentage", percentage) }
                Unit
            }
            // Same keys as kind 7 but without button_name.
            8 -> {
                val extraDaInfo = it as LaneParams
                extraDaInfo.plusAssign("module_name", "subscribe_and_save")
                label?.let { unit -> extraDaInfo.plusAssign("subscription_unit", unit) }
                (target as Int?)?.let { time -> extraDaInfo.plusAssign("subscription_time", time) }
                (payload as Float?)?.let { percentage -> extraDaInfo.plusAssign("discounted_percentage", percentage) }
                Unit
            }
            9 -> {
                val extraDaInfo = it as LaneParams
                extraDaInfo.plusAssign("module_name", "subscribe_and_save")
                extraDaInfo.plusAssign("button_name", "info")
                label?.let { unit -> extraDaInfo.plusAssign("subscription_unit", unit) }
                (target as Int?)?.let { time -> extraDaInfo.plusAssign("subscription_time", time) }
                (payload as Float?)?.let { percentage -> extraDaInfo.plusAssign("discounted_percentage", percentage) }
                Unit
            }
            10 -> {
                val extraDaInfo = it as LaneParams
                extraDaInfo.plusAssign("module_name", "subscribe_and_save")
                label?.let { unit -> extraDaInfo.plusAssign("subscription_unit", unit) }
                (target as Int?)?.let { time -> extraDaInfo.plusAssign("subscription_time", time) }
                (payload as Float?)?.let { percentage -> extraDaInfo.plusAssign("discounted_percentage", percentage) }
                Unit
            }
            11 -> {
                val extraDaInfo = it as LaneParams
                extraDaInfo.plusAssign("module_name", "subscribe_and_save")
                label?.let { unit -> extraDaInfo.plusAssign("subscription_unit", unit) }
                (target as Int?)?.let { time -> extraDaInfo.plusAssign("subscription_time", time) }
                (payload as Float?)?.let { percentage -> extraDaInfo.plusAssign("discounted_percentage", percentage) }
                Unit
            }
            12 -> {
                val extraDaInfo = it as LaneParams
                extraDaInfo.plusAssign("module_name", "subscribe_and_save")
                extraDaInfo.plusAssign("button_name", "info")
                label?.let { unit -> extraDaInfo.plusAssign("subscription_unit", unit) }
                (target as Int?)?.let { time -> extraDaInfo.plusAssign("subscription_time", time) }
                (payload as Float?)?.let { percentage -> extraDaInfo.plusAssign("discounted_percentage", percentage) }
                Unit
            }
            13 -> {
                val extraDaInfo = it as LaneParams
                extraDaInfo.plusAssign("module_name", "subscribe_and_save")
                extraDaInfo.plusAssign("button_name", "info")
                label?.let { unit -> extraDaInfo.plusAssign("subscription_unit", unit) }
                (target as Int?)?.let { time -> extraDaInfo.plusAssign("subscription_time", time) }
                (payload as Float?)?.let { percentage -> extraDaInfo.plusAssign("discounted_percentage", percentage) }
                Unit
            }
            14 -> {
                val extraDaInfo = it as LaneParams
                extraDaInfo.plusAssign("module_name", "subscribe_and_save")
                label?.let { unit -> extraDaInfo.plusAssign("subscription_unit", unit) }
                (target as Int?)?.let { time -> extraDaInfo.plusAssign("subscription_time", time) }
                (payload as Float?)?.let { percentage -> extraDaInfo.plusAssign("discounted_percentage", percentage) }
                Unit
            }
            15 -> {
                // Rebuilds the mini checkout state from fresh bill data. Price texts, display
                // items, payment items and the summary all come from payload and the view model,
                // and are then copied into the incoming state.
                val state = it as MiniOspState
                val viewModel = target as MiniOspViewModel
                val result = PayHelper.helper.getPriceVersionCheckResult(viewModel.paymentInfo, true,
                    viewModel.billInfoData?.paymentMethods, true)
                // first is cast to a non-null Boolean, so a null first in the result throws.
                val checkPassed = result.first as Boolean
                // The selection returned by the check wins and label is only the fallback: a null
                // second with label "X" gives "X".
                val selection = (result.second as String?) ?: label
                val third = result.third as List<*>?
                val billInfo = payload as BillInfoData
                val priceText = billInfo.priceText(selection, null, third, checkPassed)
                val priceSubText = billInfo.priceSubText(selection, null, third, checkPassed)
                // Display items are wrapped in StateValue before going into the state.
                val displayItems = StateValue(billInfo.buildDisplayItems())
                val skuTotalQuantity = billInfo.summary?.skuTotalQuantity
                val paymentItems = viewModel.buildPaymentItems(billInfo, viewModel.paymentMethods, viewModel.paymentInfo != null)
                val summaryModel = BillSummaryHelper.getSummaryModel(billInfo, selection, checkPassed, 0, third, null, null, 52)
                val buttonPopTips = billInfo.buttonPopTips
                // The new payment state is derived from the previous state's payment state.
                val paymentState = viewModel.updatePaymentState(state.paymentState)
                // disable is true only when the flag is present and true. A missing bill info or
                // button counts as enabled, and the negation is what goes into the state.
                val disable = viewModel.billInfoData?.ospPlaceOrderButton?.disable == true
                // The four trailing ints are the default-argument masks of copyWith
                MiniOspState.copyWith(state, 0, paymentItems, summaryModel, false, null, null, null, null, priceText,
                    priceSubText, null, displayItems, skuTotalQuantity, 0, null, null, 0,
                    null, null, false, false, false, null, null, false, null, null, null, null, false, null, false, null,
                    buttonPopTips, null, false, null, null, null, null, false, false, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, false, null, null, false, null, false, null, 0, false,
                    null, null, false, null, null, paymentState, false, !disable, false, null, null, false, null, null,
                    null, null, null, null, null, null, false, 0, null, null, null, null, null, null, null, null, null,
                    null, null, false, null, null, null, null, false, null, null, false, null, -6919, -17, -20481, 262143)
            }
            16 -> {
                // Adds a price toast to the state. PriceToastInfo is built from the label and the
                // two Int slots, either of which may be null; every other argument is null, false
                // or 0.
                MiniOspState.copyWith(it as MiniOspState, 0, null, null, false, null, null, null, null, null, null, null,
                    null, null, 0, null,
                    null, 0, null, null, false, false, false, null, null, false, null, null, null, null, false, null, false,
                    null, null, null, false, null, null, null, null, false, false, null, null, null, null,
                    PriceToastInfo(label, target as Int?, payload as Int?), null, null, null, null, null, null, null,
                    null, null,
                    false, null, null, false, null, false, null, 0, false, null, null, false, null, null, null, false, null,
                    false, null, null, false, null, null, null, null, null, null, null, null, false, 0, null, null, null,
                    null, null, null, null, null, null, null, null, false, null, null, null, null, false, null, null, false,
                    null, -1, -262145, -1, 262143)
            }
            17 -> {
                // Stores the selected SKU, the label and the image data in the state.
                val state = it as MiniOspState
                // images may be null; the first image is looked up with ListUtils.getOrNull.
                val images = target as List<*>?
                val image = ListUtils.getOrNull(0, images) as Image?
                val skuIds = state.skuIdList
                // A present skuIdList is passed through ListUtils.copyOf and placed next to the
                // label, the SKU item, the first image and the full image list.
                MiniOspState.copyWith(state, 0, null, null, false, null, null, null, null, null, null, null, null, null,
                    0, null, null,
                    0, null, null, false, false, false, null, null, false, null, null, null, null, false, null, false, null,
                    null, null, false, null, null, null, null, false, false, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, false, null, null, false, null, false, null, 0, false, null, null,
                    false, null, null, null, false, null, false, null, null, false, null, null, null, null, null, null,
                    null, null, false, 0, skuIds?.let { ids -> ListUtils.copyOf(ids) }, label, payload as SkuItem?, image,
                    images,
                    null, null, null, null, null, null, false, null, null, null, null, false, null, null, false, null, -1,
                    -1, 268435455, 262140)
            }
            else -> null
        }
    }
}
