/*
 * Holds static step functions that each take a holder, whose captured0 field carries one captured
 * object, and one input value. Each step either returns an updated copy of an order-submit state
 * or performs a side effect and returns Unit. Reducer-style steps cast the input to
 * OrderSubmitState or ItemListState and replace one field with the captured value. Side-effect
 * steps cast captured0 to a view model, listener, map, list or function and call into it.
 * captured0 is the only shared state, so it must hold the expected type before a step runs. A
 * mismatched value, or null where the cast is non-null, throws instead of being skipped.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CheckLawfulResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuSelection
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BottomTip
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import org.json.JSONObject

// Holds small step functions that read or update order-submit state through the captured value.
open class CreateOrderState : LambdaBase, (Any?) -> Any? {
    /**
     * Must be set before a step runs. Each step reads it through its own cast, so a holder
     * instance suits only the steps whose cast matches the stored object.
     */
    @JvmField
    var captured0: Any? = null

    /**
     * Every function returns Any or Any?, so reducers that return a new state and side-effect
     * steps that return Unit share one signature.
     */
    companion object {

        @JvmStatic
        fun applyIdentityToRenderContexts(holder: CreateOrderState, value: Any?): Any {
            // Only RenderContext entries receive the captured IdentityInfo. Other entries are kept
            // as they are, so the list length and order stay the same. A null captured value
            // clears identityInfo on those entries.
            val state = value as OrderSubmitState
            val ctx = holder.captured0 as IdentityInfo?
            val updated =
                state.diffItems.map { item ->
                    if (item is RenderContext) item.copy(identityInfo = ctx) else item
                }
            return state.copy(diffItems = updated)
        }

        @JvmStatic
        fun putQuantityNoticeParams(holder: CreateOrderState, value: Any?): Any {
            val params = value as HashMap<String, Any?>
            val skuInfo = holder.captured0 as OrderSkuInfo?
            val noticeDaInfo = skuInfo?.quantityControlInfo?.noticeDaInfo
            // A missing sku info, control info or notice string leaves params unchanged, and so
            // does a null parse result. Parsed keys replace existing entries with the same name.
            if (noticeDaInfo != null) {
                JsonUtils3.parseMap(noticeDaInfo)?.let { params.putAll(it) }
            }
            return Unit
        }

        @JvmStatic
        fun showAndFetchData(holder: CreateOrderState, value: Any?): Any {
            val b = value as Boolean
            // The experiment flag only picks the second reducer argument: 9 when enabled, 11
            // otherwise. The boolean input is passed through unchanged either way.
            if (OrderSubmitExperiment.isEnabled()) {
                (holder.captured0 as OrderSubmitAssemViewModel).setState(FlagStateReducer(b, 9))
            } else {
                (holder.captured0 as OrderSubmitAssemViewModel).setState(FlagStateReducer(b, 11))
            }
            return Unit
        }

        @JvmStatic
        fun selectPaymentMethodIfValid(holder: CreateOrderState, value: Any?): Any {
            val state = value as OrderSubmitState
            // Both checks compare against true, so a null paymentInfo fails them. The listener may
            // still receive a null id when paymentMethod is absent.
            if (state.paymentInfo?.hasSelectedMethod() == true &&
                state.paymentInfo?.hasPendingChange() == true
            ) {
                val callback = holder.captured0 as PaymentMethodSelectListener
                callback.onPaymentMethodSelected(state.paymentInfo?.paymentMethod?.id)
            }
            return Unit
        }

        @JvmStatic
        fun applySkuSelectionToItems(holder: CreateOrderState, value: Any?): Any {
            val state = value as OrderSubmitState
            // Works like the identity step but targets SkuItem entries. A null selection is
            // written through as null.
            val selection = holder.captured0 as SkuSelection?
            val updated =
                state.diffItems.map { item ->
                    if (item is SkuItem) item.copy(skuSelection = selection) else item
                }
            return state.copy(diffItems = updated)
        }

        @JvmStatic
        fun setOrderEvent(holder: CreateOrderState, value: Any?): Any {
            // Replaces orderEvent with the captured value, including null, and leaves every other
            // field as it was.
            return (value as OrderSubmitState).copy(
                orderEvent = holder.captured0 as OrderEvent?
            )
        }

        @JvmStatic
        fun checkViewModelClass(holder: CreateOrderState, value: Any?): Any {
            // Only asserts that the captured value is a MiniOspViewModel.
            holder.captured0 as MiniOspViewModel
            // The input value is never read.
            return Unit
        }

        @JvmStatic
        fun checkPaymentInfoValidity(holder: CreateOrderState, value: Any?): Any {
            val state = value as OrderSubmitState
            // Nothing is reported unless the pay-optimize setting is on.
            if (CheckoutOptimizeSettings.isPayOptimizeEnabled()) {
                // Without an address, the check continues only when the bill's shop orders include
                // a special product type. For example, hasAddress false with no special type
                // returns early, so an invalid payment goes unreported.
                if (!state.hasAddress) {
                    val billInfo = (holder.captured0 as OrderSubmitAssemViewModel).billInfoData
                    if (!BillInfoParamsBuilder.hasSpecialProductType(billInfo?.newShopOrders)) {
                        return Unit
                    }
                }
                // A null paymentInfo, or an isValid of false or null, counts as invalid. It is
                // reported under payment_methods together with whether place-order was clicked.
                if (state.paymentInfo?.isValid != true) {
                    (holder.captured0 as OrderSubmitAssemViewModel).reportFieldState("payment_methods", state.isClickPlaceOrder)
                }
            }
            return Unit
        }

        @JvmStatic
        fun disableUnavailablePayment(holder: CreateOrderState, value: Any?): Any {
            val state = value as OrderSubmitState
            val availability = state.paymentInfo?.paymentMethod?.availability
            // Only an explicit isAvailable of false triggers the reset. A null availability object
            // or a null flag leaves payment state alone.
            if (availability != null && availability.isAvailable == false) {
                (holder.captured0 as OrderSubmitAssemViewModel).resetPaymentState()
            }
            return Unit
        }

        @JvmStatic
        fun setSubmitOption(holder: CreateOrderState, value: Any?): Any {
            // A null captured option clears submitOption.
            return (value as OrderSubmitState).copy(
                submitOption = holder.captured0 as OrderSubmitOption?
            )
        }

        /**
         * Ignores its input and always applies the reducer stored under key 244 to the submit view
         * model.
         */
        @JvmStatic
        fun showDefaultState(holder: CreateOrderState, value: Any?): Any {
            (holder.captured0 as OrderSubmitAssemViewModel).setState(StateReducers.get(244))
            return Unit
        }

        /**
         * Ignores its input and applies the reducer under key 251, here to the mini view model.
         */
        @JvmStatic
        fun showMiniDefaultState(holder: CreateOrderState, value: Any?): Any {
            (holder.captured0 as MiniOspViewModel).setState(StateReducers.get(251))
            return Unit
        }

        @JvmStatic
        fun putPageNameParams(holder: CreateOrderState, value: Any?): Any {
            val params = value as LaneParams
            // page_name is added before the captured map's entries are merged in.
            params.plusAssign("page_name", "order_submit")
            params.putAll(holder.captured0 as HashMap<String, Any>)
            return Unit
        }

        @JvmStatic
        fun setSubmitConfig(holder: CreateOrderState, value: Any?): Any {
            return (value as OrderSubmitState).copy(
                submitConfig = holder.captured0 as OrderSubmitConfig?
            )
        }

        @JvmStatic
        fun setCheckLawfulResult(holder: CreateOrderState, value: Any?): Any {
            val state = value as OrderSubmitState
            // A null response sets both lawfulMessage and lawfulCode to null rather than keeping
            // their previous values.
            val response = holder.captured0 as CheckLawfulResponse?
            return state.copy(
                lawfulMessage = response?.message,
                lawfulCode = response?.code
            )
        }

        /**
         * hintEnabled is true exactly when the state carries a paymentHintNotification. It is
         * recomputed on every call, so a state without the notification turns it back off.
         */
        @JvmStatic
        fun updateHintFlag(holder: CreateOrderState, value: Any?): Any {
            (holder.captured0 as EnterParams).hintEnabled = (value as OrderSubmitState).paymentHintNotification != null
            return Unit
        }

        @JvmStatic
        fun setTargetIndex(holder: CreateOrderState, value: Any?): Any {
            // A null captured index clears targetIndex.
            return (value as OrderSubmitState).copy(
                targetIndex = holder.captured0 as Int?
            )
        }

        @JvmStatic
        fun checkPaymentInfoValidityAgain(holder: CreateOrderState, value: Any?): Any {
            val state = value as OrderSubmitState
            // Follows the same path as checkPaymentInfoValidity. It is gated by the pay-optimize
            // setting and skipped without an address unless a special product type is present. It
            // then reports payment_methods when validity is not true.
            if (CheckoutOptimizeSettings.isPayOptimizeEnabled()) {
                if (!state.hasAddress) {
                    val billInfo = (holder.captured0 as OrderSubmitAssemViewModel).billInfoData
                    if (!BillInfoParamsBuilder.hasSpecialProductType(billInfo?.newShopOrders)) {
                        return Unit
                    }
                }
                if (state.paymentInfo?.isValid != true) {
                    (holder.captured0 as OrderSubmitAssemViewModel).reportFieldState("payment_methods", state.isClickPlaceOrder)
                }
            }
            return Unit
        }

        @JvmStatic
        fun setAnnouncement(holder: CreateOrderState, value: Any?): Any {
            return (value as OrderSubmitState).copy(
                announcement = holder.captured0 as Announcement?
            )
        }

        @JvmStatic
        fun applyLoadedState(holder: CreateOrderState, value: Any?): Any {
            // Only a successful load applies reducer 269. A failed load causes no call here.
            if ((value as OrderSubmitState).loadSuccess) {
                (holder.captured0 as OrderSubmitAssemViewModel).setState(StateReducers.get(269))
            }
            return Unit
        }

        @JvmStatic
        fun rebuildDiffItems(holder: CreateOrderState, value: Any?): Any {
            val state = value as OrderSubmitState
            val viewModel = holder.captured0 as OrderSubmitAssemViewModel
            // Bill info and payment info come from the view model rather than from the incoming
            // state, while hasAddress comes from the state. A null paymentInfo passes a null
            // payment method, and the last argument is always true.
            val billInfo = viewModel.billInfoData
            val hasAddress = state.hasAddress
            val paymentInfo = viewModel.paymentInfo
            return state.copy(
                diffItems = viewModel.buildDiffItems(billInfo, hasAddress, paymentInfo?.paymentMethod, viewModel.renderConfig, true)
            )
        }

        @JvmStatic
        fun handleMiniLoadState(holder: CreateOrderState, value: Any?): Any {
            val state = value as OrderSubmitState
            // Settings are loaded before the experiment is queried.
            MiniOspSettingsLoader.load()
            var enabled = false
            try {
                enabled = MiniOspExperiment.isEnabled()
            } catch (e: Exception) {
                // Treated as disabled when the check fails.
            }
            // With the experiment off, a successful load or a pageStatus of 2 or 3 applies reducer
            // 267, and any other failed status moves to step 2. With it on, success applies 271
            // and failure moves to step 3. For example, off with loadSuccess false and pageStatus
            // 5 calls setStep(2).
            if (!enabled) {
                if (!state.loadSuccess) {
                    val status = state.pageStatus
                    if (status != 2 && status != 3) {
                        (holder.captured0 as MiniOspViewModel).setStep(2)
                    } else {
                        (holder.captured0 as MiniOspViewModel).setState(StateReducers.get(267))
                    }
                } else {
                    (holder.captured0 as MiniOspViewModel).setState(StateReducers.get(267))
                }
            } else if (state.loadSuccess) {
                (holder.captured0 as MiniOspViewModel).setState(StateReducers.get(271))
            } else {
                (holder.captured0 as MiniOspViewModel).setStep(3)
            }
            return Unit
        }

        /**
         * Ignores its input and applies reducer 275 to the submit view model.
         */
        @JvmStatic
        fun showFallbackState(holder: CreateOrderState, value: Any?): Any {
            (holder.captured0 as OrderSubmitAssemViewModel).setState(StateReducers.get(275))
            return Unit
        }

        @JvmStatic
        fun putUserRightParams(holder: CreateOrderState, value: Any?): Any {
            val params = value as LaneParams
            val rights = holder.captured0 as UserRightDetail
            params.plusAssign("button_name", rights.nameEn)
            // A showPopup of null or false gives is_clickable 0; only true gives 1.
            params.plusAssign("is_clickable", if (rights.showPopup == true) 1 else 0)
            return Unit
        }

        @JvmStatic
        fun handleLoadSuccess(holder: CreateOrderState, value: Any?): Any {
            // Success applies reducer 277, and failure sets step 0.
            if ((value as OrderSubmitState).loadSuccess) {
                (holder.captured0 as OrderSubmitAssemViewModel).setState(StateReducers.get(277))
            } else {
                (holder.captured0 as OrderSubmitAssemViewModel).setStep(0)
            }
            return Unit
        }

        /**
         * Uses the same rule as updateHintFlag: true only when a paymentHintNotification is
         * present.
         */
        @JvmStatic
        fun updateHintFlagAgain(holder: CreateOrderState, value: Any?): Any {
            (holder.captured0 as EnterParams).hintEnabled = (value as OrderSubmitState).paymentHintNotification != null
            return Unit
        }

        @JvmStatic
        fun handleLoadSuccessAlt(holder: CreateOrderState, value: Any?): Any {
            // Branches like handleLoadSuccess but applies reducer 281 on success.
            if ((value as OrderSubmitState).loadSuccess) {
                (holder.captured0 as OrderSubmitAssemViewModel).setState(StateReducers.get(281))
            } else {
                (holder.captured0 as OrderSubmitAssemViewModel).setStep(0)
            }
            return Unit
        }

        @JvmStatic
        fun copyJsonToMap(holder: CreateOrderState, value: Any?): Any {
            val map = value as MutableMap<String, Any?>
            // The key iterator and the value lookups both use the same captured JSONObject.
            val keys = (holder.captured0 as JSONObject).keys()
            val json = holder.captured0 as JSONObject
            while (keys.hasNext()) {
                val key = keys.next()
                // Booleans are copied as 1 or 0; a key that fails is skipped.
                runCatching {
                    var item = json.get(key)
                    if (item is Boolean) item = if (item) 1 else 0
                    // put replaces any value already stored under the key. For example, a map
                    // holding a="old" and the JSON {"a":true} ends with a=1.
                    map.put(key, item)
                }
            }
            return Unit
        }

        @JvmStatic
        fun getStringSafely(holder: CreateOrderState, value: Any?): Any? {
            val stringId = (value as Number).toInt()
            val context = holder.captured0 as Context
            // Any failure, such as an unknown resource id, yields an empty string instead of
            // throwing. A non-Number input still fails on the cast above.
            val result = runCatching { context.resources.getString(stringId) }
            return result.getOrDefault("")
        }

        @JvmStatic
        fun getFromMap(holder: CreateOrderState, key: Any?): Any? {
            return run {
                @Suppress("UNCHECKED_CAST")
                val capturedMap = holder.captured0 as Map<Any?, Any?>
                // Returns null both for an absent key and for a key mapped to null.
                capturedMap[key]
            }
        }

        @JvmStatic
        fun putBottomTipName(holder: CreateOrderState, value: Any?): Any {
            val params = value as LaneParams
            val bottomTip = holder.captured0 as BottomTip
            // The tip name goes in as button_name. putBottomTipNameAgain below does the same.
            params.plusAssign("button_name", bottomTip.name)
            return Unit
        }

        @JvmStatic
        fun putBottomTipNameAgain(holder: CreateOrderState, value: Any?): Any {
            val params = value as LaneParams
            val bottomTip = holder.captured0 as BottomTip
            params.plusAssign("button_name", bottomTip.name)
            return Unit
        }

        /**
         * The roles are reversed here: the input is the listener, and captured0 is the View passed
         * in the close event.
         */
        @JvmStatic
        fun notifyQuitRetentionDialog(holder: CreateOrderState, value: Any?): Any {
            (value as DialogEventListener).onViewStateChanged(DialogEvent(DialogCloseType.QUIT_RETENTION_DIALOG, holder.captured0 as View))
            return Unit
        }

        @JvmStatic
        fun invokeIfNotNull(holder: CreateOrderState, value: Any?): Any {
            // A null input skips the call, and a null captured function is skipped too. The step
            // returns Unit in every case that does not throw.
            if (value != null) {
                val block = holder.captured0 as ((Any) -> Any?)?
                block?.invoke(value)
            }
            return Unit
        }

        @JvmStatic
        fun putMinusNumParams(holder: CreateOrderState, value: Any?): Any {
            val params = value as HashMap<String, Any?>
            params.put("button_name", "minus_num")
            params.put("button_type", "click")
            val skuId = (holder.captured0 as ClickCallback).skuId
            // A missing skuId is stored as an empty string, so the sku_id key is always present.
            params.put("sku_id", skuId ?: "")
            val logExtra = (holder.captured0 as ClickCallback).shopPromotionActivity?.logExtra
            // Parsed logExtra keys are merged last, so they replace button_name, button_type or
            // sku_id when the parsed map contains those keys.
            if (logExtra != null) {
                JsonUtils3.parseMap(logExtra)?.let { params.putAll(it) }
            }
            return Unit
        }

        @JvmStatic
        fun invokeIfNotNullAgain(holder: CreateOrderState, value: Any?): Any {
            // Uses the same null guards as invokeIfNotNull.
            if (value != null) {
                val block = holder.captured0 as ((Any) -> Any?)?
                block?.invoke(value)
            }
            return Unit
        }

        @JvmStatic
        fun replaceListItems(holder: CreateOrderState, value: Any?): Any {
            // The captured list becomes the new items as a whole; the old items are not merged in.
            return (value as ItemListState).copy(items = holder.captured0 as List<Any>)
        }

        @JvmStatic
        fun invokeIfNotNullThirdRun(holder: CreateOrderState, value: Any?): Any {
            // Uses the same null guards as invokeIfNotNull.
            if (value != null) {
                val block = holder.captured0 as ((Any) -> Any?)?
                block?.invoke(value)
            }
            return Unit
        }

        @JvmStatic
        fun invokeWithPair(holder: CreateOrderState, value: Any?): Any? {
            val pair = value as Pair<*, *>
            val first = pair.first
            val second = pair.second
            // The pair is unpacked into two arguments, and the function's own result is returned,
            // unlike the single-argument invoke steps that return Unit.
            return (holder.captured0 as (Any?, Any?) -> Any?).invoke(first, second)
        }

        @JvmStatic
        fun getListItem(holder: CreateOrderState, value: Any?): Any? {
            val index = (value as Number).toInt()
            // The input is narrowed with toInt, so a Long 3 and a Double 3.7 both read index 3.
            return ListProtector.get(holder.captured0 as List<*>, index)
        }

        /**
         * The input is not read, and the function's result is dropped in favour of Unit.
         */
        @JvmStatic
        fun invokeFunction0(holder: CreateOrderState, value: Any?): Any {
            (holder.captured0 as () -> Any?).invoke()
            return Unit
        }

        @JvmStatic
        fun listContains(holder: CreateOrderState, value: Any?): Any {
            // Returns the Boolean from contains, which compares with equals, so a null input
            // matches a null element.
            return (holder.captured0 as List<Any?>).contains(value)
        }
    }
}
