/*
 * Adapts one callback object to many order-submit jobs: each static handler takes the instance as
 * `$this`, casts its single captured value and the argument `p1` to the types that job expects,
 * and then acts. Some handlers fill tracking parameter maps or LaneParams with fixed keys and
 * captured data. Others write into payment or order view models, or apply a state reducer only
 * when the incoming OrderSubmitState passes a check. A few answer a question by testing membership
 * in a captured list or map. Three build and return a copied OrderSubmitState for the caller to
 * apply. The captured value must match the type the chosen handler casts to, or the call throws.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.InstanceInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherInfoNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherMeta
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS31S0010000_18

/**
 * Implements Function1 over Any?, while all shown logic sits in companion functions that take the
 * instance explicitly as `$this` and read only its `$captured` field.
 */
class OrderSubmitCallback4 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Untyped on purpose: each handler casts it to a different type, such as a Function1, a view
     * model, a HashMap, a List or a DTO. A value of the wrong type makes that handler throw
     * ClassCastException. Null throws wherever the cast is to a non-null type.
     */
    var `$captured`: Any? = null

    companion object {
        /**
         * Forwards a non-null `p1` to the captured function and discards that function's result. A
         * null `p1` or a null captured value skips the call, because the cast is nullable and the
         * call uses `?.invoke`.
         */
        fun invoke207(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            if (p1 != null) {
                (`$this`.`$captured` as Function1<kotlin.Any?, kotlin.Any?>?)?.invoke(p1)
              }
              return  Unit
        }
        
        fun invoke208(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            // The cast is to non-null Boolean, so a null or non-Boolean argument throws before any
            // view model is touched.
            val localBoolean: Boolean = p1 as Boolean
            // If paymentInfo or its paymentMethodInfo is null, no copy is made and the replacement
            // method info below stays null.
            val localPaymentMethodInfo: PaymentMethodInfo? = (`$this`.`$captured` as PaymentInfoCell2).getOrderSubmitViewModel().paymentInfo?.paymentMethodInfo
            var localPaymentMethodInfo2: PaymentMethodInfo? = null
              if (localPaymentMethodInfo != null) {
                val final_localPaymentMethodInfo: PaymentMethodInfo = localPaymentMethodInfo
                // Every field is passed back unchanged except the fourth argument, which takes the
                // incoming Boolean. Example: an existing method info with the flag false and `p1`
                // true yields an otherwise identical copy with true in that position.
                localPaymentMethodInfo2 = final_localPaymentMethodInfo.copy(final_localPaymentMethodInfo.id, final_localPaymentMethodInfo.token, final_localPaymentMethodInfo.paymentElements, localBoolean, final_localPaymentMethodInfo.tenure, final_localPaymentMethodInfo.installmentPlanId, final_localPaymentMethodInfo.installmentOptionId, final_localPaymentMethodInfo.consultationId, final_localPaymentMethodInfo.isOneClickPay, final_localPaymentMethodInfo.isOneClickPayReselect, final_localPaymentMethodInfo.bankCode, final_localPaymentMethodInfo.bankName, final_localPaymentMethodInfo.installmentPlan, final_localPaymentMethodInfo.hideMarketingAmount, final_localPaymentMethodInfo.tenureCycle, final_localPaymentMethodInfo.paymentPriceParam, final_localPaymentMethodInfo.isAnchored)
              }
              // Re-read from the view model rather than derived from the earlier read. If it is
              // null, the result below is null, and null is then both stored and sent to
              // updatePaymentInfo.
              val localPaymentInfo: PaymentInfo? = (`$this`.`$captured` as PaymentInfoCell2).getOrderSubmitViewModel().paymentInfo
              // Only the payment method info is replaced; the mask keeps the other fields.
              val localPaymentInfo2: PaymentInfo? =   if (localPaymentInfo != null){PaymentInfo.copyPaymentInfo(localPaymentInfo, localPaymentMethodInfo2, null, null, null, null, null, null, 2046) }else{null}
              (`$this`.`$captured` as PaymentInfoCell2).getOrderSubmitViewModel(). paymentInfo  =  localPaymentInfo2
              // The flags and the trailing mask are passed through as fixed values. Only the
              // PaymentInfo argument varies between calls.
              OrderSubmitAssemViewModel.updatePaymentInfo((`$this`.`$captured` as PaymentInfoCell2).getOrderSubmitViewModel(), localPaymentInfo2, false, false, null, false, false, false, 126)
              return  Unit
        }
        
        /**
         * Sets button_name to the captured nameEn, which may be null. is_clickable is 1 only when
         * showPopup is exactly true; false and null both give 0. invoke214, invoke22, invoke226
         * and invoke24 write the same two keys the same way.
         */
        fun invoke209(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("button_name", (`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail)?.nameEn)
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("is_clickable", if ((`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail)?.showPopup ==  true)1 else 0)
            return  Unit
        }
        
        /**
         * Appends one VoucherMeta per incoming voucher to the captured mutable list, in input
         * order. An empty input adds nothing, entries already present are kept, and a second call
         * appends again.
         */
        fun invoke21(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            val localVoucherMetas = `$this`.`$captured` as kotlin.collections.MutableList<VoucherMeta>
            for (localVoucher in p1 as kotlin.collections.List<VoucherInfoNew>) {
                VoucherMeta(null, null, null)
                // Only the first instance entry supplies the instance key. A null instanceInfoList
                // gives a null key, while the voucher type id and voucher id are still recorded.
                val localInstanceInfo: InstanceInfo? = localVoucher.instanceInfoList?.let { ListUtils.firstOrNull(it) }
                localVoucherMetas.add(VoucherMeta(localVoucher.voucherTypeId, localVoucher.voucherId, localInstanceInfo?.instanceKey))
            }
            return  Unit
        }
        
        /**
         * The two fixed keys are added first and the captured map is merged last. Any entry in
         * that map with the same name is therefore applied after the fixed value. invoke212 is the
         * same sequence.
         */
        fun invoke210(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("previous_page", "order_submit")
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("page_name", "free_return_via_drop_off")
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`putAll`(`$this`.`$captured` as java.util.HashMap<kotlin.String, kotlin.Any?>)
            return  Unit
        }
        
        /**
         * Stores the argument as the selected sub payment method, null included. A non-String,
         * non-null argument throws on the cast.
         */
        fun invoke211(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shop.USAggregationOrderSingleSkuCell).getViewModel40().selectedSubPaymentMethod = p1 as kotlin.String?
            return  Unit
        }
        
        fun invoke212(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("previous_page", "order_submit")
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("page_name", "free_return_via_drop_off")
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`putAll`(`$this`.`$captured` as java.util.HashMap<kotlin.String, kotlin.Any?>)
            return  Unit
        }
        
        /**
         * Copies every captured entry into the argument map, overwriting keys it already holds,
         * and leaves the captured map as it was. invoke227 and invoke230 do the same.
         */
        fun invoke213(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as java.util.HashMap<kotlin.String, kotlin.Any?>).putAll(`$this`.`$captured` as java.util.HashMap<kotlin.String, kotlin.Any?>)
            return  Unit
        }
        
        fun invoke214(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("button_name", (`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail)?.nameEn)
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("is_clickable", if ((`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail)?.showPopup ==  true)1 else 0)
            return  Unit
        }
        
        /**
         * is_bundle is 1 when the captured SkuInfoVO has a comboSubSkuExpression and 0 when that
         * field is null. module_name is always "order".
         */
        fun invoke215(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("module_name", "order")
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("is_bundle", if (((`$this`.`$captured` as SkuInfoVO)).comboSubSkuExpression != null)1 else 0)
            return  Unit
        }
        
        /**
         * Same as invoke210 plus a fixed button_name of "close". The captured map is still merged
         * last. invoke217 repeats it.
         */
        fun invoke216(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("previous_page", "order_submit")
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("button_name", "close")
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("page_name", "free_return_via_drop_off")
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`putAll`(`$this`.`$captured` as java.util.HashMap<kotlin.String, kotlin.Any?>)
            return  Unit
        }
        
        fun invoke217(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("previous_page", "order_submit")
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("button_name", "close")
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("page_name", "free_return_via_drop_off")
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`putAll`(`$this`.`$captured` as java.util.HashMap<kotlin.String, kotlin.Any?>)
            return  Unit
        }
        
        fun invoke218(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            // The captured Icon's daInfo string is parsed into a map only when it is non-null.
            // Otherwise the map is null.
            val localHashMap: HashMap<kotlin.String, kotlin.Any?>? = ((`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon).getDaInfo() as kotlin.String?)?.let{JsonMapUtils6.parseMap(it)}
              (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("button_name", localHashMap?.get("button_name").toString())
              return  Unit
        }
        
        fun invoke219(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            // Reads the text_button_name entry but still writes it under the button_name key.
            // invoke224 is identical.
            val localHashMap: HashMap<kotlin.String, kotlin.Any?>? = ((`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon).getDaInfo() as kotlin.String?)?.let{JsonMapUtils6.parseMap(it)}
              (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("button_name", localHashMap?.get("text_button_name").toString())
              return  Unit
        }
        
        fun invoke22(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("button_name", (`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail)?.nameEn)
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("is_clickable", if ((`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail)?.showPopup ==  true)1 else 0)
            return  Unit
        }
        
        /**
         * Shows the captured UserRightDetail's name and applies a colour from a theme attribute.
         * invoke221 does the same for a PromotionItem name with a different attribute.
         */
        fun invoke220(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            ((p1 as com.bytedance.tux.input.TuxTextView).setText(((`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail)?.name)))
            ((p1 as com.bytedance.tux.input.TuxTextView).setTextColorRes(com.ss.android.ugc.tiktok.lite.R.attr.a0r))
            return  Unit
        }
        
        fun invoke221(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            ((p1 as com.bytedance.tux.input.TuxTextView).setText(((`$this`.`$captured` as com.bytedance.android.livesdk.model.message.ext.PromotionItem).getName())))
            ((p1 as com.bytedance.tux.input.TuxTextView).setTextColorRes(com.ss.android.ugc.tiktok.lite.R.attr.zd))
            return  Unit
        }
        
        fun invoke222(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("button_name", "message")
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("button_type", (`$this`.`$captured` as ValueHolder).element)
            return  Unit
        }
        
        fun invoke223(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            val localHashMap: HashMap<kotlin.String, kotlin.Any?>? = ((`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon).getDaInfo() as kotlin.String?)?.let{JsonMapUtils6.parseMap(it)}
              (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("button_name", localHashMap?.get("button_name").toString())
              return  Unit
        }
        
        fun invoke224(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            val localHashMap: HashMap<kotlin.String, kotlin.Any?>? = ((`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon).getDaInfo() as kotlin.String?)?.let{JsonMapUtils6.parseMap(it)}
              (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("button_name", localHashMap?.get("text_button_name").toString())
              return  Unit
        }
        
        /**
         * All three keys are set even when their values are null, since HashMap accepts null
         * values. title and hint are null whenever starling or the nested header or hint is
         * missing.
         */
        fun invoke225(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as kotlin.collections.HashMap<kotlin.String, kotlin.Any?>).`set`("title", ((`$this`.`$captured` as OrderPackage).starling?.orderMessageHeader)?.text)
            (p1 as kotlin.collections.HashMap<kotlin.String, kotlin.Any?>).`set`("hint", ((`$this`.`$captured` as OrderPackage).starling?.orderNotesHint)?.text)
            (p1 as kotlin.collections.HashMap<kotlin.String, kotlin.Any?>).`set`("seller_id", (`$this`.`$captured` as OrderPackage).sellerId)
            return  Unit
        }
        
        fun invoke226(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("button_name", (`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail)?.nameEn)
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("is_clickable", if ((`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail)?.showPopup ==  true)1 else 0)
            return  Unit
        }
        
        fun invoke227(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as java.util.HashMap<kotlin.String, kotlin.Any?>).putAll(`$this`.`$captured` as java.util.HashMap<kotlin.String, kotlin.Any?>)
            return  Unit
        }
        
        fun invoke228(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            // Nullable cast: null passes, and any other non-String value throws.
            val localText: kotlin.String? = p1 as kotlin.String?
            if (localText != null && StringChecks.isValid(localText)){(`$this`.`$captured` as Function1<kotlin.Any?, kotlin.Any?>).invoke(localText)}
              return  Unit
        }
        
        fun invoke229(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            val localBoolean: Boolean = p1 as Boolean
            (`$this`.`$captured` as SubPaymentListViewModel).setState(AwS31S0010000_18(localBoolean, 21))
            return  Unit
        }
        
        /**
         * Adds page_name "order_submit" and then merges the captured map. A same-named key in the
         * map is applied after the fixed value.
         */
        fun invoke23(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("page_name", "order_submit")
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`putAll`(`$this`.`$captured` as java.util.HashMap<kotlin.String, kotlin.Any?>)
            return  Unit
        }
        
        fun invoke230(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as java.util.HashMap<kotlin.String, kotlin.Any?>).putAll(`$this`.`$captured` as java.util.HashMap<kotlin.String, kotlin.Any?>)
            return  Unit
        }
        
        fun invoke231(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            // Membership uses the list's equals check, so a null argument matches a null element.
            // The result is a boxed Boolean.
            return  (`$this`.`$captured` as kotlin.collections.List<kotlin.Any?>).contains(p1)
        }
        
        fun invoke232(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            // Negation of invoke231. invoke233 is the same test.
            return  !(`$this`.`$captured` as kotlin.collections.List<kotlin.Any?>).contains(p1)
        }
        
        fun invoke233(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            return  !(`$this`.`$captured` as kotlin.collections.List<kotlin.Any?>).contains(p1)
        }
        
        fun invoke234(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any? {
            // Returns the mapped value only when it is a List. A missing key, a null value or a
            // non-list value all give null instead of throwing.
            return  (`$this`.`$captured` as kotlin.collections.Map<kotlin.Any?, kotlin.Any?>).get(p1) as? kotlin.collections.List<*>
        }
        
        fun invoke235(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            // The reducer is picked by a fixed index from StateLambdas and applied only after a
            // successful load. On failure the state is left untouched. invoke237 and invoke239
            // follow the same pattern with other indexes and view models.
            if ((p1 as OrderSubmitState).loadSuccess) {(`$this`.`$captured` as OrderSubmitAssemViewModel).setState(StateLambdas.get(286))}
              return  Unit
        }
        
        fun invoke236(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            // Fires only when loadSuccess is true. The fixed argument -1 is passed to the view
            // model as is.
            if ((p1 as OrderSubmitState).loadSuccess) {(`$this`.`$captured` as MiniOspViewModel).updateExpireCountDown(-1)}
              return  Unit
        }
        
        fun invoke237(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            if ((p1 as OrderSubmitState).loadSuccess) {(`$this`.`$captured` as OrderSubmitAssemViewModel).setState(StateLambdas.get(199))}
              return  Unit
        }
        
        fun invoke238(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            val localPayOrder: PayOrder? = p1 as PayOrder?
            (`$this`.`$captured` as OrderSubmitAssemViewModel).payOrder = (localPayOrder)
            return  Unit
        }
        
        fun invoke239(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            if ((p1 as OrderSubmitState).loadSuccess) {(`$this`.`$captured` as MiniOspViewModel).setState(StateLambdas.get(210))}
              return  Unit
        }
        
        fun invoke24(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("button_name", (`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail)?.nameEn)
            (p1 as com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams).`plusAssign`("is_clickable", if ((`$this`.`$captured` as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail)?.showPopup ==  true)1 else 0)
            return  Unit
        }
        
        fun invoke240(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            // Applies its reducer only when softIntercept equals -1 exactly. invoke245 uses the
            // value 2 with a different reducer.
            if ((p1 as OrderSubmitState).softIntercept == -1) {(`$this`.`$captured` as OrderSubmitAssemViewModel).setState(StateLambdas.get(211))}
              return  Unit
        }
        
        fun invoke241(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            val localState = p1 as OrderSubmitState
            // Toggles expandChange and stores the captured payment list info; the masks keep every other field.
            return OrderSubmitState.copyState(localState, 0, null, null, false, null, null, null, null, null, null, null, null, null, 0, null, null,
                    0, null, null, false, false, false, null, null, false, null, null, null, null, false, null, false, null,
                    null, null, !localState.expandChange, null, `$this`.`$captured` as UsOspPaymentListInfo?, null, null, false, false, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, false, null, null, false, null, false, null, 0, false,
                    null, null, false, null, null, null, false, null, false, null, null, false, null, null, null, null,
                    null, null, null, null, false, 0, null, null, null, null, null, null, null, null, null, null, null,
                    false, null, null, null, null, false, null, null, false, null, -1, -641, -1, 262143)
        }
        
        fun invoke242(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            // Both checks must be exactly true, so a null paymentInfo skips the call. The id
            // handed to onSelected can still be null when paymentMethod is null.
            if ((p1 as OrderSubmitState).paymentInfo?.hasPaymentMethod() ==  true && (p1 as OrderSubmitState).paymentInfo?.isPayable() ==  true) {(`$this`.`$captured` as OspClickDispatcher).onSelected((p1 as OrderSubmitState).paymentInfo?.paymentMethod?.id)}
              return  Unit
        }
        
        fun invoke243(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            if ((p1 as OrderSubmitState).loadSuccess) {
                val localViewModel = `$this`.`$captured` as OrderSubmitAssemViewModel
                // Runs only after a successful load. It hands the captured view model and a new
                // ResumeRefreshPaymentListCoroutine2 bound to it to launchInAssemViewModel.
                LifecycleUtils2.launchInAssemViewModel(localViewModel, AssemLaunchContext.INSTANCE, ResumeRefreshPaymentListCoroutine2(localViewModel, null))
            }
              return  Unit
        }
        
        fun invoke244(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            val localState = p1 as OrderSubmitState
            // Toggles expandChange and stores the captured expand info; the masks keep every other field.
            return OrderSubmitState.copyState(localState, 0, null, null, false, null, null, null, null, null, null, null, null, null, 0, null, null,
                    0, null, null, false, false, false, null, null, false, null, null, null, null, false, null, false, null,
                    null, null, !localState.expandChange, `$this`.`$captured` as UnreachableExpandVO?, null, null, null, false, false, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, false, null, null, false, null, false, null, 0, false,
                    null, null, false, null, null, null, false, null, false, null, null, false, null, null, null, null,
                    null, null, null, null, false, 0, null, null, null, null, null, null, null, null, null, null, null,
                    false, null, null, null, null, false, null, null, false, null, -1, -385, -1, 262143)
        }
        
        fun invoke245(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            if ((p1 as OrderSubmitState).softIntercept == 2) {(`$this`.`$captured` as OrderSubmitAssemViewModel).setState(StateLambdas.get(222))}
              return  Unit
        }
        
        fun invoke246(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            // Refreshes only when availability reports false. A null paymentInfo, paymentMethod or
            // availability makes the comparison false, so no refresh happens.
            if ( (p1 as OrderSubmitState).paymentInfo?.paymentMethod?.availability?.isAvailable() == false) {MiniOspViewModel.refreshPayments(`$this`.`$captured` as MiniOspViewModel, false, false, false, null, null, 127)}
              return  Unit
        }
        
        fun invoke247(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            // With the experiment off, the handler does nothing at all.
            if (OspExperiment.isEnabled()) {
                // A forced check skips the shop-order test. Without a forced check, the request
                // below goes out only when new shop orders exist.
                if (!(p1 as OrderSubmitState).forceCheckPayment) {
                    val localBillInfoData = (`$this`.`$captured` as OrderSubmitAssemViewModel).billInfoData
                    // Without new shop orders there is nothing to check.
                    if (!ShopOrderUtils.hasOrders(localBillInfoData?.newShopOrders)) {
                        return  Unit
                    }
                }
                // Requests payment methods whenever isValid is not true, which includes null
                // paymentInfo. Example: forceCheckPayment true and paymentInfo null send the
                // request even with no orders.
                if ((p1 as OrderSubmitState).paymentInfo?.isValid !=  true) {OrderSubmitAssemViewModel.requestByKey(`$this`.`$captured` as OrderSubmitAssemViewModel, "payment_methods", (p1 as OrderSubmitState).isClickPlaceOrder, 4)}
            }
              return  Unit
        }
        
        fun invoke248(`$this`: OrderSubmitCallback4, p1: kotlin.Any?): kotlin.Any {
            // The incoming state serves only as the base for the copy. Items, summary and pay
            // amount all come from the captured MiniOspViewModel.
            val localState = p1 as OrderSubmitState
            val localViewModel = `$this`.`$captured` as MiniOspViewModel
            // Called even when billInfoData is null. The view model's current selectedItems are
            // passed along with the bill data.
            val localItems = localViewModel.buildItems(localViewModel.billInfoData, localViewModel.selectedItems, true)
            // The summary is null when there is no bill info, and is otherwise built with fixed
            // options.
            val localSummaryModel = (`$this`.`$captured` as MiniOspViewModel).billInfoData?.let { SummaryModelBuilder.build(it, null, false, 0, null, null, null, 60) }
            val localBillInfoData = (`$this`.`$captured` as MiniOspViewModel).billInfoData
            // With no bill info the pay amount text is empty rather than null.
            val localPayAmount = if (localBillInfoData != null) localBillInfoData.buildPayAmountText(null, null, null, false) else ""
            // Returns a fresh state with items, summary and pay amount replaced. The caller must
            // apply it for the view to change.
            return OrderSubmitState.copyState(localState, 0, localItems, localSummaryModel, false, null, null, null, null, null,
                    localPayAmount, null, null, null, 0, null, null, 0, null,
                    null, false, false, false, null, null, false, null, null, null, null, false, null, false, null, null,
                    null, false, null, null, null, null, false, false, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, false, null, null, false, null, false, null, 0, false, null, null, false,
                    null, null, null, false, null, false, null, null, false, null, null, null, null, null, null, null, null,
                    false, 0, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null,
                    null, false, null, null, false, null, -519, -1, -1, 262143)
        }
    }
}
