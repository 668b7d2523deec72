/*
 * Wraps thirteen checkout UI actions in one zero-argument function object. A constructor stores
 * three values in untyped slots along with a case number. On invoke, the object dispatches on that
 * number to a private method that casts the slots back to the types it needs. The actions open
 * routed links, send tracking events, start payment-binding flows, attach click handlers, add
 * promotion or discount rows to a list, and build a log message. Each case depends on the
 * constructor whose parameter types match its casts, so a mismatched case number fails with a
 * ClassCastException when invoked, not when constructed.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.DeliveryData
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.logistics.USHalfLogisticsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.feed.model.ComponentContainerData
import com.ss.android.ugc.aweme.feed.model.GlobalComponentData
import com.ss.android.ugc.aweme.feed.model.InlineLink

/** Runs one of several checkout actions, chosen by [caseIndex], on the three captured values. */
class CheckoutAction private constructor(private val first: Any?, private val second: Any?, private val third: Any?, private val caseIndex: Int) :
  Function0<Any?>, LambdaBase(0) {
  /**
   * The slot types match the casts in case3.
   */
  constructor(dispatcher: SummaryRowHolder, trackerData: SummaryBillItem, adapter: OrderSummaryCellAdapter, caseIndex: Int): this(dispatcher as Any?, trackerData as Any?, adapter as Any?, caseIndex)
  /**
   * The slot types match case1: adapter, delivery state and an optional expression area.
   */
  constructor(viewModel: OspOrderAdapter, logisticVM: DeliveryState, logisticDTO: LogisticExpressionArea?, caseIndex: Int): this(viewModel as Any?, logisticVM as Any?, logisticDTO as Any?, caseIndex)
  /**
   * The slot types match case7, which takes the view model from the second slot and the SKU data
   * from the third.
   */
  constructor(trackerPayload: AggregationSkuView, adapter: OrderSubmitAssemViewModel, skuData: SkuInfoVO, caseIndex: Int): this(trackerPayload as Any?, adapter as Any?, skuData as Any?, caseIndex)
  /**
   * Stores the cell first and the view second, the reverse of the parameter order, because case2
   * casts first to USPaymentInfoCell and second to PaymentMethodView.
   */
  constructor(cover: PaymentMethodView, installmentCell: USPaymentInfoCell, data: PaymentMethod, caseIndex: Int): this(installmentCell as Any?, cover as Any?, data as Any?, caseIndex)
  /**
   * The slot types match case0; the callback may be null.
   */
  constructor(warningCell: Context, closeIcon: InlineLink, dispatcher: Function1<String, Unit>?, caseIndex: Int): this(warningCell as Any?, closeIcon as Any?, dispatcher as Any?, caseIndex)
  /**
   * The slot types match case4.
   */
  constructor(totalStrategy: Response<PayResponseData>, subscriptionRequest: Function0<Unit>, accessTokenPrefKey: PayHelper, caseIndex: Int): this(totalStrategy as Any?, subscriptionRequest as Any?, accessTokenPrefKey as Any?, caseIndex)
  /**
   * The slot types match case5, which adds to the list, so the list passed must be mutable at
   * runtime.
   */
  constructor(dispatcher: LogisticDTO?, logisticVM: DeliveryData, handler: List<*>, caseIndex: Int): this(dispatcher as Any?, logisticVM as Any?, handler as Any?, caseIndex)
  /**
   * The slot types match case12.
   */
  constructor(cell: USHalfLogisticsCell, layout: HalfMainOrderInfo, onClick: LogisticDTO?, caseIndex: Int): this(cell as Any?, layout as Any?, onClick as Any?, caseIndex)
  /**
   * The slot types match cases 8, 9 and 10, which all perform the same bind call.
   */
  constructor(viewModel: CCDCAddCardViewModel, cardState: PaymentInfo, existingCardStorageKeys: List<String>, caseIndex: Int): this(viewModel as Any?, cardState as Any?, existingCardStorageKeys as Any?, caseIndex)
  /**
   * The slot types match case11.
   */
  constructor(viewModel: PayResponseData, totalStrategy: OrderSubmitAssemViewModel, context: Context, caseIndex: Int): this(viewModel as Any?, totalStrategy as Any?, context as Any?, caseIndex)
  /**
   * The slot types match case6; either container may be null.
   */
  constructor(updateData: GlobalComponentData, fromContainer: ComponentContainerData?, toContainer: ComponentContainerData?, caseIndex: Int): this(updateData as Any?, fromContainer as Any?, toContainer as Any?, caseIndex)

  /**
   * Any caseIndex outside 0 to 12 returns null and does nothing.
   */
  override operator fun invoke(): Any? = when (caseIndex) {
    0 -> case0()
    1 -> case1()
    2 -> case2()
    3 -> case3()
    4 -> case4()
    5 -> case5()
    6 -> case6()
    7 -> case7()
    8 -> case8()
    9 -> case9()
    10 -> case10()
    11 -> case11()
    12 -> case12()
    else -> null
  }

  private fun case0(): Any? {
    val context = first as Context
    val data = second as InlineLink
    val onHandleLinkShow = third as Function1<String, Unit>?
    SmartRouter.buildRoute(context, data.url).open()
    if (onHandleLinkShow != null) {
      onHandleLinkShow.invoke(data.url ?: "")
    }
    return Unit
  }

  private fun case1(): Any? {
    val it = first as OspOrderAdapter
    val logisticVM = second as DeliveryState
    val area = third as LogisticExpressionArea?
    val vm = it.submitViewModel
    // Entries added later overwrite earlier ones with the same key, so delivery params override
    // event and daInfo values, and is_default and delivery_info always win.
    val map = vm.createTrackParams(false)
    val eventTrackInfo = logisticVM.logisticDTO?.eventTrackInfo
    if (eventTrackInfo != null) {
      map.putAll(eventTrackInfo)
    }
    val daInfo = area?.extraInfo?.daInfo
    if (daInfo != null) {
      // When parseMap returns null, the daInfo values are skipped and the rest of the map is still
      // sent.
      val daParams = parseMap(daInfo)
      if (daParams != null) {
        map.putAll(daParams)
      }
    }
    map.putAll(vm.buildDeliveryParams(logisticVM))
    // A missing DTO or a null isDefault both yield 0.
    map["is_default"] = if (logisticVM.logisticDTO?.isDefault == true) 1 else 0
    map["delivery_info"] = vm.deliveryInfo() ?: ""
    // A null isOptional counts as not optional, so the event is sent; only an explicit true
    // suppresses it.
    if (logisticVM.isOptional != true) {
      val thresholdText = logisticVM.logisticDTO?.logisticText?.thresholdTextEn
      val recommendLogisticsParams = buildRecommendLogisticsParams(vm)
      EcommerceTracker.trackEvent("logistics", map, thresholdText, recommendLogisticsParams = recommendLogisticsParams)
    }
    return Unit
  }

  private fun case2(): Any? {
    val cell = first as USPaymentInfoCell
    val inst = second as PaymentMethodView
    val bindData = third as PaymentMethod
    // Register payment track params for bind-card return path
    val trackParams = cell.submitViewModel().trackParams ?: LinkedHashMap()
    // When the view model has no trackParams, an empty map is serialized and stored, so the key is
    // always written before any bind flow starts.
    KvStorage.get(inst.context).put(trackParams.toJson(), "payment_track_params")
    val schema = bindData.bindInfo?.schema
    val packageName = bindData.packageName
    val type = bindData.getBindCommuteInfo(false)?.commuteType
    // A missing or invalid schema falls back to the BindPaymentTask coroutine, which gets no URL.
    if (schema == null || !isValidSchema(schema)) {
      launchInScope(cell.submitViewModel(), DefaultDispatcher, BindPaymentTask(inst, bindData, cell, packageName, type, null))
    } else {
      val appPackageName = type?.toTypeName()
      if (type == CommuteType.INTERNAL_NATIVE) {
        // Explicit internal native: OSP in-app bind flow
        val submitVM = cell.submitViewModel()
        val context = inst.context
        // Reads the bill number from the track recorder under a fixed key, defaulting to null.
        val billNo = submitVM.trackRecorder.getTrackValue("c5101.d29406", null)
        val shippingId = bindData.id
        PaymentBindHelper.openBind(context, "ordersubmit", schema, trackParams, billNo, shippingId)
      } else {
        // External bind: build URL with params and open it from a coroutine
        val urlWithQuery = UriProtector.parse(schema).buildUpon().also {
          it.appendQueryParameter("source", "order_submit")
          if (!appPackageName.isNullOrEmpty()) it.appendQueryParameter("commute_type", appPackageName)
          // The idempotency key is appended only when the generated uuid is non-empty; source is
          // always appended.
          val uuid = bindData.generateRequestUuid(); if (!uuid.isNullOrEmpty()) it.appendQueryParameter("idempotency_key", uuid)
        }
        launchInScope(cell.submitViewModel(), DefaultDispatcher, OpenBindUriTask(inst, bindData, cell, packageName, urlWithQuery, type, null))
      }
    }
    return Unit
  }

  private fun case3(): Any? {
    val dispatcher = first as SummaryRowHolder
    val priceStr = second as SummaryBillItem
    val adapter = third as OrderSummaryCellAdapter
    // The click handler captures the bill item and the adapter, not the holder.
    bindClick(dispatcher.rowView, ClickOptions(), OspLambda(priceStr, adapter, 24))
    return Unit
  }

  private fun case4(): Any? {
    val it = first as Response<PayResponseData>
    // Returns before the other slots are cast when data, exceptionUX or redirectContent is null.
    val redirectContent = it.data?.exceptionUX?.redirectContent ?: return Unit
    val onClose = second as Function0<Unit>
    val payHelper = third as PayHelper
    val jumpSchema = redirectContent.jumpSchema
    if (jumpSchema != null) {
      val buildUpon = UriProtector.parse(jumpSchema).buildUpon()
      buildUpon.appendQueryParameter("source", payHelper.orderSource)
      // Falls back to "{}" so the trackParams query parameter is always present.
      val trackParams = payHelper.extras?.toJson() ?: "{}"
      buildUpon.appendQueryParameter("trackParams", trackParams)
      buildUpon.appendQueryParameter("_ec_start_time", System.currentTimeMillis().toString())
      // Opens from the activity resolved through AppContextBridge, because this case has no
      // captured context.
      SmartRouter.buildRoute(AppContextBridge.get().resolveActivity(), buildUpon.toString()).open()
    }
    // Closing runs even when there is no jumpSchema; a null closePage is treated as false.
    if (redirectContent.closePage == true) {
      onClose.invoke()
    }
    return Unit
  }

  private fun case5(): Any? {
    val promotion = first as LogisticDTO?
    val logisticVM = second as DeliveryData
    val logisticPromotion = promotion?.promotion
    // A promotion with items takes precedence: only the promotion row is added, and the voucher
    // contributes just its daInfo.
    if (logisticPromotion != null && !logisticPromotion.items.isNullOrEmpty()) {
      val items1 = third as MutableList<Any?>
      items1.add(PromotionItem(logisticPromotion, logisticVM.showVoucher?.daInfo))
      return Unit
    }
    val voucher = logisticVM.showVoucher
    if (voucher != null) {
      // takeIf turns an empty result into null, so no row is added then. For example, three
      // discount views with two null texts give a one-element list and add one row.
      val discountTexts = voucher.discountViews?.mapNotNull { it.discountText }?.takeIf { it.isNotEmpty() }
      if (discountTexts != null) {
        val creditItems = third as MutableList<Any?>
        creditItems.add(DiscountItem(discountTexts, voucher.daInfo))
        return Unit
      }
    }
    // Null means no row was added; Unit means exactly one row was added.
    return null
  }

  private fun case6(): Any? {
    // Null containers render as the text "null" in the message.
    return "doModifyTreeStructure process: currentNodeKey: ${(first as GlobalComponentData).componentKey}, fromContainerKey: ${(second as ComponentContainerData?)?.containerKey}, toContainerKey: ${(third as ComponentContainerData?)?.containerKey}"
  }

  private fun case7(): Any? {
    val view = first as AggregationSkuView
    // A fresh ActionParams is created on each invocation.
    val productEventParamsHelper = ActionParams()
    val skuInfoVO = third as SkuInfoVO
    bindClick(view, productEventParamsHelper, OspLambda(second as OrderSubmitAssemViewModel, skuInfoVO, 101))
    return Unit
  }

  private fun case8(): Any? {
    (first as CCDCAddCardViewModel).bindCards(second as PaymentInfo, (first as CCDCAddCardViewModel).cardState(), third as List<String>, false)
    return Unit
  }

  private fun case9(): Any? {
    (first as CCDCAddCardViewModel).bindCards(second as PaymentInfo, (first as CCDCAddCardViewModel).cardState(), third as List<String>, false)
    return Unit
  }

  private fun case10(): Any? {
    (first as CCDCAddCardViewModel).bindCards(second as PaymentInfo, (first as CCDCAddCardViewModel).cardState(), third as List<String>, false)
    return Unit
  }

  private fun case11(): Any? {
    val cell = first as PayResponseData
    // Returns without opening anything when there is no redirectContent.
    val redirectContent = cell.exceptionUX.redirectContent ?: return Unit
    val trackLogistics = second as OrderSubmitAssemViewModel
    val context = third as Context
    val jumpSchema = redirectContent.jumpSchema
    if (jumpSchema != null) {
      val buildUpon = UriProtector.parse(jumpSchema).buildUpon()
      // Uses a fixed source value, unlike case4, which takes it from the pay helper.
      buildUpon.appendQueryParameter("source", "ordersubmit")
      val trackParams = trackLogistics.trackParams?.toJson() ?: "{}"
      buildUpon.appendQueryParameter("trackParams", trackParams)
      buildUpon.appendQueryParameter("_ec_start_time", System.currentTimeMillis().toString())
      // Only routes; unlike case4, no close callback is involved.
      SmartRouter.buildRoute(context, buildUpon.toString()).open()
    }
    return Unit
  }

  private fun case12(): Any? {
    val cell = first as USHalfLogisticsCell
    val context = cell.itemView.context
    val layout = second as HalfMainOrderInfo
    val onClick = third as LogisticDTO?
    val param = layout.panelModule?.logisticArea?.link
    // Both the click binding and the logistics update happen only when the logistic area link is
    // non-empty.
    if (!param.isNullOrEmpty()) {
      bindClick(cell.itemView, ActionParams(), LogisticsParamsBuilder(cell, onClick, 3))
      val list = layout.logistics
      // A null logistics list skips the update, but the click binding above is kept.
      if (list != null) {
        // Reading the lazy value creates the shop view model on first access.
        cell.shopVMLazy.value
          .updateLogistics(layout, list, context, cell.itemView.resolveOwner(), TrackPoint("c3646.d29091", 0), cell.orderSubmitViewModel)
      }
    }
    return Unit
  }
}
