/*
 * Static handlers that each take the lambda object and one argument, read the object in the
 * lambda's captured field, and then do one of four things: fill a tracking parameter map, log an
 * event through PaymentTracker, update view model or payment state, or forward a dialog or dismiss
 * event. Each handler casts captured, and usually arg, to the concrete type it expects, so
 * captured must already hold that type when the handler runs. Handlers that write into a map or
 * model return Unit. formatItemSummary returns a string, invokeWithFirst returns the inner
 * function's result, and updateWrappedList returns a new state.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.CombinedSkuOrderSubmitBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.HalfPageOrderSubmitBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OrderSubmitBottomAssemWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.USCombinedSkuCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.PlatformDiscountsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.HybridPaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText

// Static handlers that build tracking params, update order and payment state
// and forward dialog events for the object captured by the lambda.
open class CreateOrderState : BaseLambda(), Function1<Any?, Any?> {
    /**
     * The object the handlers act on. Handlers cast it to different types (widget, cell, fragment,
     * payment method, list, map, listener or function), so an instance only suits the handlers
     * whose cast matches what it holds.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Handlers take the lambda as an explicit parameter rather than using this, so any instance
     * can be passed to them statically.
     */
    companion object {
        /**
         * Logs a click on the buyer protection module's next button with the combined order
         * widget's track params; arg is ignored. The half-page and assem variants below differ
         * only in which widget and view model supply the params.
         */
        @JvmStatic
        fun trackCombinedBuyerProtectionNext(lambda: CreateOrderState, arg: Any?): Any? {
            PaymentTracker.logModuleClick(
                "buyer_protection_program",
                "next",
                (lambda.captured as CombinedSkuOrderSubmitBottomWidget).orderSubmitViewModel.buildTrackParams(false),
                "order_submit"
            )
            return Unit
        }

        /**
         * arg must be the current OrderSubmitState. Its tagText is written into the combined
         * widget's track params before the total module event is logged, so the returned params
         * must be a mutable map.
         */
        @JvmStatic
        fun trackCombinedTotal(lambda: CreateOrderState, arg: Any?): Any? {
            val state = arg as OrderSubmitState
            val params = (lambda.captured as CombinedSkuOrderSubmitBottomWidget).orderSubmitViewModel.buildTrackParams(false)
            params["tag_text"] = state.tagText
            PaymentTracker.logModuleEvent("total", params)
            return Unit
        }

        /**
         * Same buyer protection click event, with params from the half-page widget's view model.
         */
        @JvmStatic
        fun trackHalfPageBuyerProtectionNext(lambda: CreateOrderState, arg: Any?): Any? {
            PaymentTracker.logModuleClick(
                "buyer_protection_program",
                "next",
                (lambda.captured as HalfPageOrderSubmitBottomWidget).halfPageViewModel.buildTrackParams(false),
                "order_submit"
            )
            return Unit
        }

        /**
         * Same buyer protection click event, with params from the assem widget's view model.
         */
        @JvmStatic
        fun trackAssemBuyerProtectionNext(lambda: CreateOrderState, arg: Any?): Any? {
            PaymentTracker.logModuleClick(
                "buyer_protection_program",
                "next",
                (lambda.captured as OrderSubmitBottomAssemWidget).orderSubmitVM.buildTrackParams(false),
                "order_submit"
            )
            return Unit
        }

        /**
         * Fills a caller-supplied map for the place order event. It sets method first and then
         * merges the entries parsed from the place order button's daInfo, so a method key inside
         * daInfo replaces place_order. A null result from parseMap adds nothing beyond method.
         */
        @JvmStatic
        fun fillCombinedPlaceOrderParams(lambda: CreateOrderState, arg: Any?): Any? {
            val map = arg as HashMap<String, Any?>
            map["method"] = "place_order"
            val daInfo = (lambda.captured as CombinedSkuOrderSubmitBottomWidget).orderSubmitViewModel
                .billInfo?.ospPlaceOrderButton?.daInfo
            JsonUtils3.parseMap(daInfo)?.let(map::putAll)
            return Unit
        }

        /**
         * Same as the combined variant, but daInfo comes from the half-page view model's bill
         * info.
         */
        @JvmStatic
        fun fillHalfPagePlaceOrderParams(lambda: CreateOrderState, arg: Any?): Any? {
            val map = arg as HashMap<String, Any?>
            map["method"] = "place_order"
            val daInfo = (lambda.captured as HalfPageOrderSubmitBottomWidget).halfPageViewModel
                .billInfo?.ospPlaceOrderButton?.daInfo
            JsonUtils3.parseMap(daInfo)?.let(map::putAll)
            return Unit
        }

        /**
         * Handles a new sale-property choice; arg holds the selected values. It resets the cell's
         * click count, stores the raw selection on the view model, and matches it against the
         * item's skus. If a SKU matches, its id is used. If nothing matches but isFullySelected
         * accepts the selection, the id is sku_non_exist. Otherwise, for example when only some
         * properties are picked, the id stays null. The reducer receives the prop list, raw
         * selection, id, matched item and the constant 1.
         */
        @JvmStatic
        fun selectCombinedSku(lambda: CreateOrderState, arg: Any?): Any? {
            val selectedProps = arg as Array<String>
            val cell = lambda.captured as USCombinedSkuCell
            cell.clickCount = 0
            val model = cell.combinedSkuViewModel
            val item = (lambda.captured as USCombinedSkuCell).item as CombinedSkuItem?
            var skuId: String? = null
            // When the cell's item is null, the matcher and prop builder receive null selection
            // data.
            val selection = item?.skuSelection
            val skuItem = SkuMatcher.findSkuItem(selection?.skus, selection?.saleProps, selectedProps)
            val selectedPropList = SkuMatcher.buildSelectedProps(selection, selectedProps)
            // The raw selection is stored whether or not a SKU matches.
            model.selectedPropValues = selectedProps
            val foundSkuId = skuItem?.skuId
            if (foundSkuId != null) {
                skuId = foundSkuId
            } else if (SkuMatcher.isFullySelected(selectedProps)) {
                skuId = "sku_non_exist"
            }
            model.setState(SkuStateReducer(selectedPropList, selectedProps, skuId, skuItem, 1))
            return Unit
        }

        /**
         * Fills click params for the bonus instruction info button: a fixed button name and type,
         * and the redeem amount from the cell's discount item (null when the item or its promotion
         * info is absent). Spm params for a fixed key are merged last, so they win on any key
         * clash.
         */
        @JvmStatic
        fun fillBonusInstructionParams(lambda: CreateOrderState, arg: Any?): Any? {
            val map = arg as HashMap<String, Any?>
            map["button_name"] = "info"
            map["button_type"] = "bonus_instruction"
            val item = (lambda.captured as PlatformDiscountsCell).item as PlatformDiscountItem?
            map["redeem_bonus"] = item?.promotionInfo?.redeemAmountValue
            map.putAll((lambda.captured as PlatformDiscountsCell).discountViewModel.pageTracker.getSpmParams("c1196.d93533"))
            return Unit
        }

        /**
         * method is written before the daInfo merge and toast_name after it. As a result, daInfo
         * can replace method but never toast_name. A null daInfo on the captured BonusInfo skips
         * the merge.
         */
        @JvmStatic
        fun fillRedeemBonusToastParams(lambda: CreateOrderState, arg: Any?): Any? {
            val map = arg as HashMap<String, Any?>
            map["method"] = "redeem_bonus_button"
            (lambda.captured as BonusInfo).daInfo?.let { JsonUtils3.parseMap(it)?.let(map::putAll) }
            map["toast_name"] = "min"
            return Unit
        }

        /**
         * Describes the shipping fee detail action sheet. captured must be a map of fee info,
         * which is serialized to JSON under shipping_fee_info. is_fullscreen is the integer 0
         * rather than a string.
         */
        @JvmStatic
        fun fillShippingFeeDetailParams(lambda: CreateOrderState, arg: Any?): Any? {
            val map = arg as HashMap<String, Any?>
            map["page_name"] = "order_submit"
            map["actionsheet_name"] = "shipping_fee_detail"
            map["is_fullscreen"] = 0
            map["shipping_fee_info"] = JsonUtils3.toJson(lambda.captured as Map<*, *>)
            map["previous_page"] = "product_detail"
            return Unit
        }

        /**
         * Builds a summary string from the captured list, passing the first element and the count
         * of the other elements. A list of three names gives the first name and 2; a one-element
         * list gives a count of 0; an empty list gives -1. arg must be a Context to resolve the
         * string resource.
         */
        @JvmStatic
        fun formatItemSummary(lambda: CreateOrderState, arg: Any?): Any? {
            return (arg as Context).getString(
                com.ss.android.ugc.tiktok.lite.R.string.jpf,
                CollectionUtils.first(lambda.captured as List<*>),
                (lambda.captured as List<*>).size - 1
            )
        }

        /**
         * Sets the save-choice flag on the current payment info's method info, then passes that
         * same info object to updatePaymentInfo. If paymentInfo or its method info is null, the
         * flag is not set, but updatePaymentInfo is still called with the info as read.
         */
        @JvmStatic
        fun updateChooseSave(lambda: CreateOrderState, arg: Any?): Any? {
            val booleanValue = arg as Boolean
            val model = (lambda.captured as USPaymentInfoCell).paymentViewModel
            val info = (lambda.captured as USPaymentInfoCell).paymentViewModel.paymentInfo
            info?.paymentMethodInfo?.isChooseSave = booleanValue
            model.updatePaymentInfo(info)
            return Unit
        }

        /**
         * Tells the listener passed as arg that the combined SKU dialog was closed by the user,
         * passing the fragment's view.
         */
        @JvmStatic
        fun closeCombinedByUser(lambda: CreateOrderState, arg: Any?): Any? {
            (arg as DialogEventListener).onViewStateChanged(
                DialogEvent(DialogCloseType.CLOSE_BY_USER, (lambda.captured as CombinedSkuOrderSubmitFragment).view)
            )
            return Unit
        }

        /**
         * Same as the combined close, but for the half-page fragment's view.
         */
        @JvmStatic
        fun closeHalfPageByUser(lambda: CreateOrderState, arg: Any?): Any? {
            (arg as DialogEventListener).onViewStateChanged(
                DialogEvent(DialogCloseType.CLOSE_BY_USER, (lambda.captured as HalfPageOrderSubmitFragment).view)
            )
            return Unit
        }

        /**
         * Sets the confidence module name and marks it clickable with the string 1 only when the
         * bill info has a user benefit draw schema. A missing bill info or schema gives 0.
         */
        @JvmStatic
        fun fillConfidenceModuleParams(lambda: CreateOrderState, arg: Any?): Any? {
            val map = arg as HashMap<String, Any?>
            map["module_name"] = "top_shop_with_confidence"
            val billInfo = (lambda.captured as OrderSubmitFragment).submitViewModel.billInfo
            map["is_clickable"] = if (billInfo?.userBenefitDrawSchema != null) "1" else "0"
            return Unit
        }

        /**
         * Gathers each value for the order submit event from the fragment's view model and the
         * given state, then passes them positionally to logOrderSubmitEvent, with several slots
         * left null. Many neighbouring parameters share types, so the argument order must match
         * that method's parameter list exactly.
         */
        @JvmStatic
        fun trackOrderSubmit(lambda: CreateOrderState, arg: Any?): Any? {
            val state = arg as OrderSubmitState
            val fragment = lambda.captured as OrderSubmitFragment
            val trackEnabled = fragment.submitViewModel.trackEnabled
            val trackSource = fragment.submitViewModel.trackSource
            val primaryFlag = fragment.submitViewModel.primaryFlag
            val secondaryFlag = fragment.submitViewModel.secondaryFlag
            val trackParams = fragment.submitViewModel.buildTrackParams(true)
            val entrance = fragment.submitViewModel.trackEntrance()
            val addonCount = fragment.submitViewModel.billInfo?.addonOrder?.addonCount()
            val scene = fragment.submitViewModel.trackScene()
            val pageType = fragment.submitViewModel.trackPageType()
            val commonParams = fragment.submitViewModel.pageTracker.getCommonParams()
            val extraParams = fragment.submitViewModel.extraTrackParams()
            // Booleans are sent as 1 or 0. A null payment info or validity flag counts as invalid.
            val selected = if (state.isSelected) 1 else 0
            val paymentValid = if (state.paymentInfo?.isValid == true) 1 else 0
            val shopParams = BillTrackUtils.buildShopParams(fragment.submitViewModel.billInfo)
            val skuParams = BillTrackUtils.buildSkuParams(fragment.submitViewModel.billInfo)
            val multipleShops = BillTrackUtils.hasMultipleShops(fragment.submitViewModel.billInfo)
            val productParams = fragment.submitViewModel.productTrackParams()
            val showAddress = fragment.submitViewModel.showAddress
            val useBonusRedeem = fragment.submitViewModel.billInfo?.platformPromotion?.bonusInfo?.useBonusRedeem
            val promotionParams = PaymentTracker.buildPromotionParams(fragment.submitViewModel.billInfo?.platformPromotion)
            val voucherInfo = fragment.submitViewModel.voucherTrackInfo
            val hasSelectedMethod = PaymentMethodUtils.hasSelectedMethod(
                fragment.submitViewModel.billInfo?.paymentMethods?.paymentMethods
            )
            // The total price is read from the view model's own state, not from arg, and is parsed
            // from its price string. It is null when any link in the chain is null.
            val totalPrice = (fragment.submitViewModel.state as OrderSubmitState).totalPriceInfo
                ?.price?.priceVal?.let { NumberUtils.parseFloat(it) }
            val paymentEnabled = fragment.submitViewModel.paymentConfig.isEnabled()
            val latestBillInfo = fragment.submitViewModel.billInfo
            PaymentTracker.logOrderSubmitEvent(
                trackEnabled, trackSource, primaryFlag, secondaryFlag, trackParams, null, null, null, entrance,
                addonCount, scene, pageType, commonParams, extraParams, selected, paymentValid, shopParams, null,
                skuParams, multipleShops, productParams, showAddress, useBonusRedeem, promotionParams, voucherInfo,
                hasSelectedMethod, totalPrice, paymentEnabled, latestBillInfo?.newShopOrders,
                fragment.submitViewModel.trackOrigin, null, null,
                if (fragment.submitViewModel.autoApplied) 1 else 0
            )
            return Unit
        }

        /**
         * Same params as fillConfidenceModuleParams, plus spm params for a fixed key merged last.
         */
        @JvmStatic
        fun fillConfidenceModuleSpmParams(lambda: CreateOrderState, arg: Any?): Any? {
            val map = arg as HashMap<String, Any?>
            map["module_name"] = "top_shop_with_confidence"
            val billInfo = (lambda.captured as OrderSubmitFragment).submitViewModel.billInfo
            map["is_clickable"] = if (billInfo?.userBenefitDrawSchema != null) "1" else "0"
            map.putAll((lambda.captured as OrderSubmitFragment).submitViewModel.pageTracker.getSpmParams("c47196.d73751"))
            return Unit
        }

        /**
         * Copies hybrid payment info from the captured source method onto the method in arg. The
         * special case applies when singleOrNull on the source's promotions returns an entry with
         * card-bin promotion info and the target has no promotions. Then the target gets a new
         * HybridPaymentInfo with the source's originalPaymentAmount in both fields; an amount of
         * 20 gives HybridPaymentInfo(20, 20). Otherwise the source's info is assigned as is. A
         * null source info yields null either way.
         */
        @JvmStatic
        fun applyHybridPaymentInfo(lambda: CreateOrderState, arg: Any?): Any? {
            val method = arg as PaymentMethod
            val source = lambda.captured as PaymentMethod
            method.hybridPaymentInfo =
                if (source.promotionInfo?.let { CollectionUtils.singleOrNull(it) }?.cardBinPromotionInfo != null &&
                    method.promotionInfo.isNullOrEmpty()
                ) {
                    source.hybridPaymentInfo?.run {
                        originalPaymentAmount.let { HybridPaymentInfo(it, it) }
                    }
                } else {
                    source.hybridPaymentInfo
                }
            return Unit
        }

        /**
         * Applies the same rule as applyHybridPaymentInfo, with an identical body.
         */
        @JvmStatic
        fun applyHybridPaymentInfoToMethod(lambda: CreateOrderState, arg: Any?): Any? {
            val method = arg as PaymentMethod
            val source = lambda.captured as PaymentMethod
            method.hybridPaymentInfo =
                if (source.promotionInfo?.let { CollectionUtils.singleOrNull(it) }?.cardBinPromotionInfo != null &&
                    method.promotionInfo.isNullOrEmpty()
                ) {
                    source.hybridPaymentInfo?.run {
                        originalPaymentAmount.let { HybridPaymentInfo(it, it) }
                    }
                } else {
                    source.hybridPaymentInfo
                }
            return Unit
        }

        /**
         * Stores the response data on the captured holder only while the setting is true; true is
         * passed as the default value. Because the data is cast as nullable, a response with null
         * data clears the stored list.
         */
        @JvmStatic
        fun storePaymentListResponse(lambda: CreateOrderState, arg: Any?): Any? {
            val response = arg as Response<*>
            SettingsManager.getInstance()
            if (SettingsManager.getBooleanValue("ecom_pipo_second_payment_refresh_config", true)) {
                (lambda.captured as PaymentConstants).paymentListResponse = response.data as PaymentListResponseData?
            }
            return Unit
        }

        /**
         * Copies the captured LinkText's name into button_name. A null link text or name leaves
         * the map unchanged.
         */
        @JvmStatic
        fun fillLinkTextButtonName(lambda: CreateOrderState, arg: Any?): Any? {
            val map = arg as MutableMap<String, Any>
            (lambda.captured as LinkText?)?.name?.also { map["button_name"] = it }
            return Unit
        }

        /**
         * Adapts a one-value function to a list. It invokes the captured function with the element
         * that ListProtector.get returns for index 0 and returns that result.
         */
        @JvmStatic
        fun invokeWithFirst(lambda: CreateOrderState, arg: Any?): Any? {
            val list = arg as List<Any?>
            return (lambda.captured as Function1<Any?, Any?>).invoke(ListProtector.get(list, 0))
        }

        /**
         * Calls onDismiss on the captured listener when one is set; arg is ignored.
         */
        @JvmStatic
        fun dismissListener(lambda: CreateOrderState, arg: Any?): Any? {
            (lambda.captured as DismissListener?)?.onDismiss()
            return Unit
        }

        /**
         * Returns a copy of the given state whose wrappedList is the mapping of the captured list,
         * with the other fields taken from arg.
         */
        @JvmStatic
        fun updateWrappedList(lambda: CreateOrderState, arg: Any?): Any? {
            return (arg as OrderSubmitState).copy(wrappedList = ListStateMapper.map(lambda.captured as List<*>))
        }
    }
}
