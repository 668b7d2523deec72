/*
 * Bundles eighteen small writers into one Function1 object: the tag fixed at construction picks
 * the branch that invoke runs, and the label and payload feed that branch. Most branches add
 * tracking keys to the LaneParams or HashMap passed in and return Unit. Case 2 instead returns a
 * copied OrderSubmitState, and case 5 pushes rebuilt shop digests into the fragment's view model.
 * Only the tag decides how payload is cast, so a tag paired with a payload of another type throws
 * ClassCastException when invoked.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ComboSubSkuExpression
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopDigest
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import kotlin.jvm.functions.Function1

/** LaneParams / payload mutator. Tag selects the writer variant. */
class LaneParamsAction private constructor(
    private val tag: Int,
    private val label: String?,
    private val payload: Any?,
) : Function1<Any?, Any?> {
    /**
     * Each secondary constructor forwards its three values unchanged; a LogisticDTO payload suits
     * tags 6, 7, 8, 11, 12 and 13.
     */
    constructor(dto: LogisticDTO, label: String?, tag: Int) : this(tag, label, dto)
    /**
     * Used by tag 1.
     */
    constructor(expression: ComboSubSkuExpression, label: String?, tag: Int) : this(tag, label, expression)
    /**
     * Used by tag 2.
     */
    constructor(model: OrderSubmitAssemViewModel, label: String?, tag: Int) : this(tag, label, model)
    /**
     * Used by tag 10.
     */
    constructor(label: String?, order: AggregationOrderVO, tag: Int) : this(tag, label, order)
    /**
     * Used by tag 5.
     */
    constructor(label: String?, fragment: CombinedSkuOrderSubmitFragment, tag: Int) : this(tag, label, fragment)
    /**
     * Tags 0 and 16 cast payload to HashMap; tag 16 needs it non-null.
     */
    constructor(label: String?, map: HashMap<*, *>?, tag: Int) : this(tag, label, map)
    /**
     * Tags 9 and 17 cast payload to Map; only tag 9 accepts a null map.
     */
    constructor(label: String?, map: Map<*, *>?, tag: Int) : this(tag, label, map)
    /**
     * Tags 3, 4, 14 and 15 append to this list, so it must be mutable at runtime.
     */
    constructor(list: List<*>, label: String?, tag: Int) : this(tag, label, list)

    /**
     * Any tag outside 0 to 17 returns null and touches nothing.
     */
    override fun invoke(p1: Any?): Any? = when (tag) {
        // The entrance_info and previous_page values become null when the map is null or lacks the
        // key.
        0 -> { val p = p1 as LaneParams; p.plusAssign("entrance_info", (payload as HashMap<*, *>?)?.get("entrance_info")); p.plusAssign("page_name", "shipping_address"); p.plusAssign("previous_page", (payload as HashMap<*, *>?)?.get("previous_page")); p.plusAssign("popup_name", "address_text_paste_remind"); p.plusAssign("action_type", label); Unit }
        // The label is stored as the bundle token.
        1 -> { val m = p1 as HashMap<String, Any?>; m["customize_bundle_sku_list"] = (payload as ComboSubSkuExpression).comboSkuInfos; m["customize_bundle_panel_title"] = (payload as ComboSubSkuExpression).comboPanelTitle; m["customize_bundle_btm_token"] = label; Unit }
        2 -> {
            val n = p1 as OrderSubmitState
            // The state's hasAddress flag drives the rebuilt item list, which is stored as
            // authResult.
            val addrItem = OrderSubmitAssemViewModel.buildItemList(payload as OrderSubmitAssemViewModel, (payload as OrderSubmitAssemViewModel).billInfoData, n.hasAddress, null, (payload as OrderSubmitAssemViewModel).submitParams, true, false, false, 96)
            // The summary is only built when billInfoData is non-null; otherwise the corner state
            // becomes null.
            val bsa = (payload as OrderSubmitAssemViewModel).billInfoData?.let { BillSummaryBuilder.build(it, null, false, 0, null, null, label, 28) }
            // The summary text falls back to an empty string without bill data, and
            // pendingBillUpdate is cleared.
            n.copy(authResult = addrItem, billSummaryCornerState = bsa, billSummaryText = (payload as OrderSubmitAssemViewModel).billInfoData?.getSummaryText(null, label, null, false) ?: "", pendingBillUpdate = null)
        }
        // Each call appends one (label, argument) pair, so repeated calls accumulate entries.
        3 -> { (payload as MutableList<Pair<String?, Any?>>).add(Pair(label, p1)); Unit }
        4 -> { (payload as MutableList<Pair<String?, Any?>>).add(Pair(label, p1)); Unit }
        5 -> {
            // Digests are only rebuilt while cancelPaymentDialogState is positive; otherwise only
            // currentSkuId is recorded.
            if ((p1 as OrderSubmitState).cancelPaymentDialogState > 0) {
                // The "sku_non_exist" label is passed on as a null button id.
                val dialogButtonId = if (label == "sku_non_exist") null else label
                val shopDigests = ArrayList<OrderShopDigest>()
                val orderSKUs = (payload as CombinedSkuOrderSubmitFragment).getOrderSubmitViewModel().shopDigests
                // Each SKU takes its virtual info from the view model's map when its id is a key
                // there, else keeps its own. A null digest list leaves shopDigests empty.
                orderSKUs?.forEach { digest: OrderShopDigest ->
                    val newSkus = digest.getOrderSKUs()?.map { sku ->
                        OrderSKUDTO.copyOf(sku, dialogButtonId, 1, null, null, null, null, null, null, null,
                            if (sku.skuId != null && (payload as CombinedSkuOrderSubmitFragment).getOrderSubmitViewModel().skuVirtualInfo.infoBySkuId.containsKey(sku.skuId)) (payload as CombinedSkuOrderSubmitFragment).getOrderSubmitViewModel().skuVirtualInfo.infoBySkuId[sku.skuId!!] else sku.userVirtualInfo,
                            33554425)
                    }
                    // The seller id and delivery option are kept; only the SKU list is replaced,
                    // and it is null when the digest has none.
                    shopDigests.add(digest.copy(digest.sellerId, newSkus, digest.deliveryOption))
                }
                // Picking "a" while currentSkuId is null gives SELECT_SKU; picking "b" afterwards
                // gives CHANGE_SKU; a null label gives UNSELECT_SKU.
                val changeType = if (label == null) ChangeType.UNSELECT_SKU.getValue()
                    else if ((payload as CombinedSkuOrderSubmitFragment).getOrderSubmitViewModel().currentSkuId == null) ChangeType.SELECT_SKU.getValue() else ChangeType.CHANGE_SKU.getValue()
                // "sku_non_exist" overrides the type chosen above.
                val skuChangeType = if (label == "sku_non_exist") ChangeType.SKU_NON_EXIST.getValue() else changeType
                // currentSkuId is assigned only after this update, so the change type above reads
                // the previous selection.
                OrderSubmitAssemViewModel.updateOrderInfo((payload as CombinedSkuOrderSubmitFragment).getOrderSubmitViewModel(), false, false, shopDigests, false, false, false, null, null, null,
                    false, null, null, ChangeInfo(skuChangeType, null, null, null), null, null, null, null, null, null, null, 4186103)
                (payload as CombinedSkuOrderSubmitFragment).getOrderSubmitViewModel().currentSkuId = label
            } else {
                (payload as CombinedSkuOrderSubmitFragment).getOrderSubmitViewModel().currentSkuId = label
            }
            Unit
        }
        // Tags 6 and 7 write the same three keys.
        6 -> { val p = p1 as LaneParams; p.plusAssign("previous_page", "order_submit"); p.plusAssign("button_name", label); p.plusAssign("is_next_day_delivery", (payload as LogisticDTO).isNextDayDelivery()); Unit }
        7 -> { val p = p1 as LaneParams; p.plusAssign("previous_page", "order_submit"); p.plusAssign("button_name", label); p.plusAssign("is_next_day_delivery", (payload as LogisticDTO).isNextDayDelivery()); Unit }
        // The shipping price is null when there is no fee or its text does not parse.
        8 -> { val p = p1 as LaneParams; p.plusAssign("actionsheet_name", label); p.plusAssign("shipping_price", (payload as LogisticDTO).shippingFee?.getPriceVal()?.let { DecimalParser.parseFloatOrNull(it) }); p.plusAssign("shipping_currency", (payload as LogisticDTO).shippingFee?.getCurrency()); Unit }
        // Keys parsed from the label go in first, then the payload group when payload is non-null.
        9 -> { val p = p1 as LaneParams; p.putAll(TrackParamsParser.parse(label)); if (payload != null) p.withParamsGroup(payload as Map<String, Any>); Unit }
        // Rank is one-based: position 0 is written as "1".
        10 -> { val p = p1 as LaneParams; p.plusAssign("glide_type", label); p.plusAssign("module_name", "order"); p.plusAssign("rank", "${(payload as AggregationOrderVO).position + 1}"); (payload as AggregationOrderVO).trackParams?.also { p.putAll(it) }; Unit }
        11 -> { val p = p1 as LaneParams; p.plusAssign("button_name", label); p.plusAssign("is_next_day_delivery", (payload as LogisticDTO).isNextDayDelivery()); Unit }
        12 -> { val p = p1 as LaneParams; p.plusAssign("button_name", label); p.plusAssign("is_next_day_delivery", (payload as LogisticDTO).isNextDayDelivery()); Unit }
        13 -> { val p = p1 as LaneParams; p.plusAssign("actionsheet_name", label); p.plusAssign("shipping_price", (payload as LogisticDTO).shippingFee?.getPriceVal()?.let { DecimalParser.parseFloatOrNull(it) }); p.plusAssign("shipping_currency", (payload as LogisticDTO).shippingFee?.getCurrency()); p.plusAssign("previous_page", "order_submit"); Unit }
        14 -> { (payload as MutableList<Pair<String?, Any?>>).add(Pair(label, p1)); Unit }
        15 -> { (payload as MutableList<Pair<String?, Any?>>).add(Pair(label, p1)); Unit }
        // Payload entries are copied first, so is_success is always 0; fail_reason is only set
        // when the label is non-null.
        16 -> { val m = p1 as HashMap<String, Any?>; m.putAll(payload as HashMap<String, Any?>); m["is_success"] = 0; label?.also { m["fail_reason"] = it }; Unit }
        // Unlike the other branches this uses put, and payload must be non-null.
        17 -> { val p = p1 as LaneParams; p.put("page_name", label); p.put("click_type", "popup_click"); p.withParamsGroup(payload as Map<String, Any>); Unit }
        else -> null
    }
}
