/*
 * Bundles twelve order-submit callbacks into one two-argument function object. Each secondary
 * constructor stores its two captured values in first and second, and invoke dispatches on type to
 * cast them back and act on p1 and p2. The quantity-change types 0, 2, 7 and 11 forward a new
 * quantity and SKU id to a view model's updateQuantity, and type 7 rebuilds the bundle order
 * params first. Types 1 and 3 handle phone-credit focus, state and input tracking, types 4, 5 and
 * 6 react to bottom-bar signals, type 8 logs the order-summary show once, and types 9 and 10 store
 * or compare values. The constructor used must match the type passed, because invoke casts without
 * checking.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OrderSubmitBottomAssemWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.summary.USOrderSummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.mainorder.USHalfMainOrderSKUPriceInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonProductInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PhoneCredit
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Two-argument callbacks of the order submit page; [type] selects the behaviour,
 * [first] and [second] hold the captured values.
 */
class OrderSubmitLambda3 private constructor(
    @JvmField val type: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    /**
     * Used by type 9, which overwrites the elements of both holders with the time and count it
     * receives.
     */
    constructor(longHolder: LongHolder, intHolder: IntHolder, type: Int) : this(type, longHolder, intHolder)

    /**
     * Used by type 11.
     */
    constructor(assem: OrderSkuAssem, item: OrderSkuItem, type: Int) : this(type, assem, item)

    /**
     * Used by type 3, where the holder keeps the time the phone input gained focus.
     */
    constructor(assem: PhoneCreditAssem, inputStartTime: LongHolder, type: Int) : this(type, assem, inputStartTime)

    /**
     * Used by type 2.
     */
    constructor(cell: MainOrderItemCell, clickCallback: ClickCallback, type: Int) : this(type, cell, clickCallback)

    /**
     * Used by type 1.
     */
    constructor(view: View, assem: PhoneCreditAssem, type: Int) : this(type, view, assem)

    /**
     * Stores the widget in first and the view in second, the reverse of the parameter order; types
     * 4, 5 and 6 cast them in that order.
     */
    constructor(view: View, widget: OrderSubmitBottomAssemWidget, type: Int) : this(type, widget, view)

    /**
     * Used by type 8; summaryContext may be null.
     */
    constructor(cell: USOrderSummaryCell, summaryContext: OrderSummaryContext?, type: Int) :
        this(type, cell, summaryContext)

    /**
     * Used by type 0.
     */
    constructor(cell: USHalfMainOrderSKUPriceInfoCell, clickCallback: ClickCallback, type: Int) :
        this(type, cell, clickCallback)

    /**
     * Used by type 7.
     */
    constructor(viewModel: OrderSubmitAssemViewModel, clickCallback: ClickCallback, type: Int) :
        this(type, viewModel, clickCallback)

    /**
     * Used by type 10.
     */
    constructor(valueProvider: Function0<*>, action: Function0<*>, type: Int) : this(type, valueProvider, action)

    /**
     * Returns Unit for every handled type and null for any other type. An argument or captured
     * value of the wrong class throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                // p1 may be any Number and is converted to Int, so a fractional quantity loses its
                // fraction.
                val quantity = (p1 as Number).toInt()
                val skuId = p2 as String
                (first as USHalfMainOrderSKUPriceInfoCell).orderSubmitViewModel
                    .updateQuantity(quantity, (second as ClickCallback).sellerId, skuId)
            }
            1 -> {
                // Only a true p2 acts. The input view's focus callback is told that focus is lost
                // and is given its current value, then the assem state is set through
                // FlagStateReducer(false, 20).
                if (p2 as Boolean) {
                    val inputView = (first as View).findViewById<PhoneInputView>(R.id.pqw)
                    // When the view has no such child, findViewById gives null, so the callback
                    // step is skipped but the state update below still runs.
                    if (inputView != null) {
                        inputView.onFocusChanged?.invoke(inputView.currentValue, false)
                    }
                    (second as PhoneCreditAssem).viewModel.setState(FlagStateReducer(false, 20))
                }
            }
            2 -> {
                val quantity = (p1 as Number).toInt()
                val skuId = p2 as String
                (first as MainOrderItemCell).viewModel
                    .updateQuantity(quantity, (second as ClickCallback).sellerId, skuId)
            }
            3 -> {
                // The credit and state 1 are stored before branching, so both a focus gain and a
                // focus loss record the latest value.
                val phoneCredit = p1 as PhoneCredit
                val hasFocus = p2 as Boolean
                val inputStartTime = second as LongHolder
                val viewModel = (first as PhoneCreditAssem).viewModel
                viewModel.phoneCredit = phoneCredit
                viewModel.phoneCreditState = 1
                if (hasFocus) {
                    viewModel.setState(StateReducerGroup.instance(263))
                    // The focus-loss branch reads this start time. For example, focus gained at
                    // 1000 and lost at 4500 logs a stay_time of 3500.
                    inputStartTime.element = System.currentTimeMillis()
                    val params: HashMap<String, Any?> = LinkedHashMap()
                    params.putAll(OrderSubmitTracker.commonParams)
                    params["input_box_name"] = "phone"
                    OrderSubmitTracker.logEvent("tiktokec_input_click", params)
                } else {
                    // On focus loss, an update block built from the credit and the view model is
                    // launched through ViewModelLaunchers.
                    val updateBlock = PhoneCreditUpdateBlock(phoneCredit, viewModel, null)
                    ViewModelLaunchers.launch(viewModel, DefaultLaunchContext, updateBlock)
                    // -1 means the input never got focus
                    if (inputStartTime.element != -1L) {
                        // inputStartTime is not reset here. It is only overwritten the next time
                        // focus is gained.
                        val currentTimeMillis = System.currentTimeMillis()
                        val stayTime = currentTimeMillis - inputStartTime.element
                        val extraParams = HashMap<String, Any?>()
                        val params: HashMap<String, Any?> = LinkedHashMap()
                        params.putAll(OrderSubmitTracker.commonParams)
                        params["stay_time"] = stayTime
                        params["input_box_name"] = "phone"
                        params["input_method"] = "normal"
                        params.putAll(extraParams)
                        OrderSubmitTracker.logEvent("tiktokec_input_staytime", params)
                    }
                }
            }
            4 -> {
                // Nothing happens when the holder has no context, or when the action value differs
                // from the single string matched below.
                val contextHolder = p1 as AssemContextHolder
                val actionParams = p2 as ActionParams?
                val context = contextHolder.context
                if (context != null) {
                    val widget = first as OrderSubmitBottomAssemWidget
                    val view = second as View
                    // A null actionParams compares as null, so handleBnplClick is skipped.
                    if (actionParams?.value == "pm_pi_ins_pipobnpl_c_d") {
                        // The bounds of the pzw child of the captured view are passed, with
                        // fromBottomBar set to true.
                        widget.orderSubmitViewModel.handleBnplClick(
                            context,
                            false,
                            ViewBoundsHelper.boundsOf(view.findViewById<View>(R.id.pzw)),
                            fromBottomBar = true,
                        )
                    }
                }
            }
            5 -> {
                val assem = p1 as UIAssem
                // A null visibility is ignored. Otherwise, withState runs BottomStateLambda
                // against the order submit view model's state.
                val visible = p2 as Boolean?
                if (visible != null) {
                    val widget = first as OrderSubmitBottomAssemWidget
                    assem.withState(
                        widget.orderSubmitViewModel,
                        BottomStateLambda(visible, assem, widget, second as View, 0)
                    )
                }
            }
            6 -> {
                val assem = p1 as UIAssem
                // Only a true signal proceeds; false leaves the bottom bar untouched.
                if (p2 as Boolean) {
                    val widget = first as OrderSubmitBottomAssemWidget
                    val view = second as View
                    // dataLoadTime is set here and read again at the end, so the recorded
                    // bottom_module duration covers only the layout steps in between.
                    widget.dataLoadTime = System.currentTimeMillis()
                    // LJJIJIIJIL may return null. In that case, setVisibility receives null for
                    // the title view.
                    val contentView = assem.LJJIJIIJIL()
                    ViewUtils.setVisibility(View.VISIBLE, contentView?.findViewById<View>(R.id.total_title))
                    // A null anywhere along the settings chain counts as false, so the total price
                    // stays visible unless hideTotalPrice is exactly true.
                    val hideTotalPrice =
                        widget.orderSubmitViewModel.billInfo?.settings?.buttonAreaSetting?.hideTotalPrice == true
                    ViewUtils.setVisibility(
                        if (!hideTotalPrice) View.VISIBLE else View.GONE,
                        view.findViewById<View>(R.id.total_price)
                    )
                    widget.layoutTotalPrice(hideTotalPrice)
                    ViewUtils.setVisibility(View.VISIBLE, view.findViewById<View>(R.id.pzw))
                    widget.orderSubmitViewModel.moduleManager?.recordDuration(
                        System.currentTimeMillis() - widget.dataLoadTime, "bottom_module"
                    )
                }
            }
            7 -> {
                val quantity = (p1 as Number).toInt()
                val skuId = p2 as String
                val viewModel = first as OrderSubmitAssemViewModel
                val clickCallback = second as ClickCallback
                // The bundle path runs only when the SKU is among the bundle params' skuIds. Any
                // other SKU, or absent params, falls back to a plain updateQuantity.
                if (viewModel.submitBundleOrderParams?.skuIds()?.contains(skuId) == true) {
                    // Builds one AddonProductInfo per bundle item. A missing productId becomes an
                    // empty string, and a missing skuId gives an empty SKU list.
                    val addonProducts = ArrayList<AddonProductInfo>()
                    val bundleItems = viewModel.submitBundleOrderParams?.items
                    if (bundleItems != null) {
                        for (item in bundleItems) {
                            val productId = item.productId ?: ""
                            val skuIds = ArrayList<String>()
                            val itemSkuId = item.skuId
                            if (itemSkuId != null) {
                                skuIds.add(itemSkuId)
                            }
                            addonProducts.add(AddonProductInfo(productId, skuIds))
                        }
                    }

                    // Rebuild the bundle items with the new quantity for the checked SKU
                    val updatedItems = ArrayList<ClickCallback>()
                    // updatedItems is filled only when the entry for this SKU is checked and the
                    // quantity differs; otherwise it stays empty and the current items are kept
                    // below.
                    val checkedMap = viewModel.submitBundleOrderParams?.checkedMap
                    if (checkedMap != null) {
                        for ((key, checked) in checkedMap) {
                            // Example: checkedMap {A: true, B: false}, skuId A, callback quantity
                            // 1 and new quantity 2. Every item is copied into updatedItems, the
                            // item with skuId A gets quantity 2 along with its matching digest
                            // SKU, and the other items are added unchanged.
                            if (checked && skuId == key && clickCallback.quantity != quantity) {
                                val items = viewModel.submitBundleOrderParams?.items
                                if (items != null) {
                                    for (item in items) {
                                        if (item.skuId == skuId) {
                                            val digest = item.shopDigest
                                            if (digest != null) {
                                                val skus = ArrayList<OrderSKUDTO>()
                                                val orderSKUs = digest.orderSKUs
                                                if (orderSKUs != null) {
                                                    for (sku in orderSKUs) {
                                                        if (sku.skuId == skuId) {
                                                            skus.add(sku.copy(skuId = item.skuId, quantity = quantity))
                                                            continue
                                                        }
                                                        skus.add(sku)
                                                    }
                                                }
                                                // The rebuilt digest is assigned to the existing
                                                // item itself, so the current items list is changed
                                                // before the new params are stored.
                                                item.shopDigest = digest.copy(digest.sellerId, skus, digest.deliveryOption)
                                            }
                                            val updatedItem = item.copy(quantity = quantity)
                                            // productId and shopDigest are set on the copy so that
                                            // it carries the rebuilt digest.
                                            updatedItem.productId = item.productId
                                            updatedItem.shopDigest = item.shopDigest
                                            updatedItems.add(updatedItem)
                                            continue
                                        }
                                        updatedItems.add(item)
                                    }
                                }
                            }
                        }
                    }

                    // Keeps each old key in its order and forces the changed SKU to true. Keys
                    // mapped to null are dropped, and a SKU that is not already a key is not
                    // added.
                    val newCheckedMap: HashMap<String, Boolean> = LinkedHashMap()
                    val oldCheckedMap = viewModel.submitBundleOrderParams?.checkedMap
                    if (oldCheckedMap != null) {
                        for (key in oldCheckedMap.keys) {
                            if (key == skuId) {
                                newCheckedMap[key] = true
                                continue
                            }
                            val checked = oldCheckedMap[key]
                            if (checked != null) {
                                newCheckedMap[key] = checked
                            }
                        }
                    }
                    // An empty updatedItems keeps the current items. In both cases, the rebuilt
                    // checked map replaces the old one.
                    val newParams = viewModel.submitBundleOrderParams
                        ?.let { it.copy(items = if (updatedItems.isEmpty()) it.items else updatedItems, checkedMap = newCheckedMap) }
                    viewModel.submitBundleOrderParams = newParams
                    // The callback copy carries the new quantity, and isChecked is always true on
                    // this path.
                    viewModel.submitAddonOrder(
                        newParams,
                        true,
                        addonProducts,
                        clickCallback.copy(quantity = quantity),
                        isChecked = true,
                    )
                } else {
                    viewModel.updateQuantity(quantity, clickCallback.sellerId, skuId)
                }
            }
            8 -> {
                // Only p2 is read; p1 is ignored.
                val summaryData = p2 as OrderSummaryData2?
                if (summaryData != null) {
                    val cell = first as USOrderSummaryCell
                    val summaryContext = second as OrderSummaryContext?
                    val smallOrderFee = summaryData.billItems.firstOrNull { it.itemType == 10 }
                    // The show event is logged at most once per cell, because initialized is set
                    // before logging. Nothing is logged if the view model's orderSummaryLogged
                    // flag is set or there is no summary context.
                    if (!cell.initialized && !cell.orderSubmitViewModel.orderSummaryLogged && summaryContext != null) {
                        cell.initialized = true
                        val params = cell.orderSubmitViewModel.buildTrackParams(false)
                        if (smallOrderFee != null) {
                            params["small_order_fee"] = smallOrderFee.feeValue
                        }
                        // The summary JSON and the parsed discount map are added only when they
                        // are non-null.
                        val summaryStr = OrderSummaryJson.toJson(summaryData)
                        if (summaryStr != null) {
                            params["summary_info"] = summaryStr
                        }
                        val discountInfoJson = summaryContext.discountsVO?.infoJson
                        if (discountInfoJson != null) {
                            val discountParams = JsonUtils.parseMap(discountInfoJson)
                            if (discountParams != null) {
                                params.putAll(discountParams)
                            }
                        }
                        OrderSubmitTracker.logModuleShow("order_summary", params)

                        // earn bonus
                        val bonusInfo = summaryContext.summaryData.bonusInfoForBillSummary
                        // The earn_bonus event uses a fresh set of track params plus any parsed
                        // daInfo map, and it is only logged together with the first summary show.
                        if (bonusInfo != null) {
                            val bonusTrackParams = cell.orderSubmitViewModel.buildTrackParams(false)
                            val daInfo = bonusInfo.daInfo
                            if (daInfo != null) {
                                val bonusParams = JsonUtils.parseMap(daInfo)
                                if (bonusParams != null) {
                                    bonusTrackParams.putAll(bonusParams)
                                }
                            }
                            OrderSubmitTracker.logModuleShow("earn_bonus", bonusTrackParams)
                        }
                    }
                }
            }
            9 -> {
                // Both values may be any Number and are converted to Long and Int.
                val time = (p1 as Number).toLong()
                val count = (p2 as Number).toInt()
                (first as LongHolder).element = time
                (second as IntHolder).element = count
            }
            10 -> {
                // runs the action once the new value equals the provided one
                if (p2 == (first as Function0<*>).invoke()) {
                    (second as Function0<*>).invoke()
                }
            }
            11 -> {
                val quantity = (p1 as Number).toInt()
                val skuId = p2 as String
                // A missing sellerInfo passes a null seller id to updateQuantity.
                val viewModel = (first as OrderSkuAssem).viewModel
                val sellerInfo = (second as OrderSkuItem).sellerInfo
                viewModel.updateQuantity(quantity, sellerInfo?.sellerId, skuId)
            }
            else -> return null
        }
        // Every handled type reaches this line, including the ones whose condition skipped all
        // work.
        return Unit
    }
}
