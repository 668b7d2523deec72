/*
 * Packs many unrelated order-submit, payment, privacy and feed callbacks into one function object.
 * Each secondary constructor stores three captured values and a case number, and invoke picks a
 * block by that number, casting the captures and the argument back to the types that constructor
 * took. A case number paired with a constructor of a different argument order fails with
 * ClassCastException on the first cast. Most blocks fill a tracking map or drive a view model and
 * return Unit; case 0 returns a Boolean, case 20 returns a new state and an unknown number returns
 * null. Cases 22 and 23 build further instances that run cases 21 and 24.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.PlatformDiscountsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.OspAggregationOrderModuleViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.discount.USPlatformDiscountsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shop.USAggregationOrderSingleSkuCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentPromotionConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.BankInstallmentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMarketingInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.RetainInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.TimeStampRecorder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.TimeStampStore
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PrivacyButton
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PrivacyDialog
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PrivacyPopup
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.OptPreloadSparkConfig
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.detail.ai.PoiAiSummaryListSharedVM
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.AwS229S0300000_18
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** Shared one-argument callback; [caseId] selects which block runs on the three captured values. */
@OptIn(ExperimentalStdlibApi::class)
class OspSubmitLambda private constructor(
    private val caseId: Int, var capture0: Any?, var capture1: Any?, var capture2: Any?
) : (Any?) -> Any? {
  /**
   * Captures read by case 2: the shop info, the submit view model and the BtmInfo passed to its
   * page tracker.
   */
  constructor(w: ShopOrderInfo, model: OrderSubmitAssemViewModel, me: BtmInfo, i: Int) : this(
      i, w, model, me)

  constructor(box: ValueBox, list: List<*>, vm: PoiAiSummaryListSharedVM, i: Int) : this(
      i, box, list, vm)

  constructor(
      manager: GmtRewardPreRequestManager,
      config: GmtRewardAdPreRequestConfig,
      callback: ((Any?) -> Any?)?,
      i: Int
  ) : this(i, manager, config, callback)

  constructor(bankInfo: BankInfo2, model: BankInstallmentViewModel, plan: InstallmentPlan?, i: Int) : this(
      i, bankInfo, model, plan)

  /**
   * Used by case 0: the holder counts calls, the predicate tests each argument and the box
   * receives the first match.
   */
  constructor(counter: IntHolder, predicate: (Any?) -> Any?, box: ValueBox, i: Int) : this(
      i, counter, predicate, box)

  constructor(controller: OrderPopupController, map: Map<*, *>, model: OrderSubmitAssemViewModel, i: Int) : this(
      i, controller, map, model)

  /**
   * The promotion sits in capture0, but case 6 reads only the retain info and the optional dismiss
   * listener.
   */
  constructor(promotion: PaymentRetainPromotion, info: RetainInfo, listener: DismissListener?, i: Int) : this(
      i, promotion, info, listener)

  constructor(view: PaymentMethodView, cell: USPaymentInfoCell, method: PaymentMethod, i: Int) : this(
      i, view, cell, method)

  constructor(tracker: PrivacyTracker, button: PrivacyButton, popup: PrivacyPopup, i: Int) : this(
      i, tracker, button, popup)

  constructor(context: Context, fragment: MiniOspFragment, callback: ActionCallback, i: Int) : this(
      i, context, fragment, callback)

  /**
   * Stores the arguments in a different slot order from the parameter list: action in capture0,
   * aweme in capture1, context in capture2. Cases 21 and 22 read them from those slots.
   */
  constructor(context: Context, aweme: Aweme, action: DeleteShareAction, i: Int) : this(
      i, action, aweme, context)

  constructor(cell: PlatformDiscountsCell, promotion: PromotionInfo4, map: HashMap<*, *>?, i: Int) : this(
      i, cell, promotion, map)

  constructor(
      model: OspAggregationOrderModuleViewModel,
      list: List<*>,
      submitModel: OrderSubmitAssemViewModel,
      i: Int
  ) : this(i, model, list, submitModel)

  constructor(cell: USPlatformDiscountsCell, map: HashMap<*, *>?, info: BonusInfo, i: Int) : this(
      i, cell, map, info)

  constructor(cell: USAggregationOrderSingleSkuCell, skuInfo: SkuInfoVO, box: ValueBox, i: Int) : this(
      i, cell, skuInfo, box)

  constructor(cell: USHalfPageOrderSummaryCell, map: HashMap<*, *>?, item: UsOrderSummaryItem, i: Int) : this(
      i, cell, map, item)

  constructor(
      method: PaymentMethod,
      model: OrderSubmitAssemViewModel,
      callback: InstallmentInfoCallback,
      i: Int
  ) : this(i, method, model, callback)

  constructor(holder: SubPaymentViewHolder, method: PaymentMethod?, item: PaymentOptionItem, i: Int) : this(
      i, holder, method, item)

  constructor(dialog: PrivacyDialog, tracker: PrivacyTracker, popup: PrivacyPopup, i: Int) : this(
      i, dialog, tracker, popup)

  constructor(model: OrderSubmitAssemViewModel, flag: Boolean?, value: Int?, i: Int) : this(
      i, model, flag, value)

  constructor(map: Map<*, *>, item: SummaryBillItem, data: SummaryDataB, i: Int) : this(
      i, map, item, data)

  /**
   * Shared by cases 11 and 12. Because the counter is an AtomicInteger, concurrent calls each see
   * a distinct count.
   */
  constructor(counter: AtomicInteger, map: Map<*, *>, callback: ((Any?) -> Any?)?, i: Int) : this(
      i, counter, map, callback)

  override fun invoke(o: Any?): Any? =
      when (caseId) {
        0 -> {
          // Every call increments the count, matching or not, so the holder ends up with the
          // number of arguments seen.
          val d = capture0 as IntHolder
          d.element++
          if ((capture1 as (Any?) -> Boolean).invoke(o)) {
            (capture2 as ValueBox).element = o
            false
          } else true
        }
        1 -> {
          // Fills the tracking map for the bonus reminder bubble. The extra map from capture1 is
          // merged after the fixed page keys and before the bubble keys, so it can replace
          // page_name or module_name but not any bubble_* value.
          val map = o as HashMap<String?, Any?>
          map["EVENT_ORIGIN_FEATURE"] = "TEMAI"
          map["enter_from_info"] =
              (capture0 as USHalfPageOrderSummaryCell).viewModel.trackParams?.get("enter_from_info")
          map["entrance_info"] =
              (capture0 as USHalfPageOrderSummaryCell).viewModel.trackParams?.get("entrance_info")
          map["page_name"] = "order_submit"
          map["module_name"] = "bonus"
          (capture1 as HashMap<String?, Any?>?)?.let { e -> map.putAll(e) }
          map["bubble_type"] = "benefit"
          map["bubble_text_type"] = "bonus_use_reminder"
          // is_bubble_text_show is 1 only when the popup tip has content, and bubble_text then
          // carries that content. A null tip gives 0 and an empty string.
          map["is_bubble_text_show"] =
              if ((capture2 as UsOrderSummaryItem).discountsVO.bonusInfo.popupTip.content != null)
                  1
              else 0
          map["bubble_text"] =
              (capture2 as UsOrderSummaryItem).discountsVO.bonusInfo.popupTip.content ?: ""
          Unit
        }
        2 -> {
          // Seller discount tracking. Keys are put in sequence, so a key coming from
          // getCouponParams(1) or from the page tracker replaces an earlier value of the same
          // name.
          val params = o as LaneParams
          params.put("module_name", "discounts")
          params.put("discount_amount",
              (capture0 as ShopOrderInfo).shopBill?.totalDiscount)
          params.putAll((capture1 as OrderSubmitAssemViewModel).getCouponParams(1))
          params.put("coupon_cost_role", "seller")
          // Called with params as filled so far. The page tracker values for the BtmInfo and
          // coupon_amount are put into params only after this call returns.
          EventTracker25.reportParams(
              null,
              (capture1 as OrderSubmitAssemViewModel).currentCategory,
              (capture1 as OrderSubmitAssemViewModel).billInfo?.promotionDaInfo,
              params)
          params.putAll((capture1 as OrderSubmitAssemViewModel).pageTracker.getReportParamsForItem(
              (capture2 as BtmInfo)))
          // Null when the shop has no bill or no discount, because the safe-call chain stops at
          // the first null.
          params.put("coupon_amount",
              (capture0 as ShopOrderInfo).shopBill?.discount?.priceVal)
          Unit
        }
        3 -> {
          // Handles a newly picked installment plan for the captured payment method.
          val plan = o as InstallmentPlan
          // For a card id that CciPaymentHelper recognises, the cell is refreshed first and the
          // plan is applied to the view's current payment info. Any other method gets fresh
          // payment info built from the captured PaymentMethod and the plan.
          val paymentInfo =
              if (CciPaymentHelper.isCciCardId(
                      (capture0 as PaymentMethodView).paymentInfo?.paymentMethodInfo?.id)) {
                (capture1 as USPaymentInfoCell).refreshPaymentInfo()
                PaymentInfoViewModel.applyInstallmentPlan(
                    plan, (capture0 as PaymentMethodView).paymentInfo)
              } else
                  (capture1 as USPaymentInfoCell).viewModel.createPaymentInfo(
                      (capture2 as PaymentMethod), plan, source = "installment click")
          val last = (capture1 as USPaymentInfoCell).viewModel.lastPaymentInfo
          // When a previous payment info exists and reports needsMerge, the new info is merged
          // with it first; otherwise it is applied unchanged.
          val merged =
              if (last != null && last.needsMerge()) {
                (capture1 as USPaymentInfoCell).viewModel.mergePaymentInfo(paymentInfo, true, last)
              } else paymentInfo
          // Methods with CCI promotion or independent pricing take the async apply path. All
          // others apply synchronously with a refresh and the same installment click source.
          if ((capture2 as PaymentMethod).isCciPromotionEnabled() ||
              IndependentPricingHelper.isIndependentPricingMethod(
                  IndependentPricingHelper.instance, (capture2 as PaymentMethod))) {
            (capture1 as USPaymentInfoCell).viewModel.applyPaymentInfoAsync(merged, true)
          } else {
            (capture1 as USPaymentInfoCell).viewModel.applyPaymentInfo(
                merged,
                needRefresh = true,
                source = "installment click")
          }
          Unit
        }
        4 -> {
          // The captured base map is merged first, so actionsheet_name and summary_info overwrite
          // any base key of the same name. summary_info is left unset, not put as null, when the
          // summary data has none.
          val m = o as HashMap<String?, Any?>
          m.putAll(capture0 as Map<String, Any?>)
          m["actionsheet_name"] =
              OrderSummaryUtils.detailScreenFor((capture1 as SummaryBillItem).itemType)
          (capture2 as SummaryDataB).summaryInfo?.let {
            m["summary_info"] = it
          }
          Unit
        }
        5 -> {
          // Shows the mini order-submit dialog for an incoming state. Only loadSuccess comes from
          // the state; every other input is read from the fragment, its view model or the captured
          // context and action callback.
          val n1 = o as OrderSubmitState
          DialogBinder.showDialog(
              storage = OrderSource.FROM_OSP,
              ctx = capture0 as Context,
              pageSource = (capture1 as MiniOspFragment).viewModel51.pageSource,
              exceptionUx = (capture1 as MiniOspFragment).viewModel51.exceptionUx,
              loadSuccess = n1.loadSuccess,
              displayOrder = ErrorEvent2((capture1 as MiniOspFragment), 68),
              storageTtl = ErrorEvent2((capture1 as MiniOspFragment), 69),
              fallbackUrl = ErrorEvent2((capture1 as MiniOspFragment), 70),
              fallbackPageType = OspStaticLambda.get(116),
              throwable = OrderSubmitCallback4((capture1 as MiniOspFragment), 94),
              rootOrderId = ErrorEvent2((capture1 as MiniOspFragment), 71),
              currentOrderId = OspStaticLambda.get(117),
              pageName = MiniOspFragment.perfTracer.currentInstance,
              actionCallback = capture2 as ActionCallback,
              extra = run {
                // extra is the view model's extraParams map after page_name and payment_method are
                // put into it. It is null when that map is null, since apply is skipped on a null
                // receiver.
                with((capture1 as MiniOspFragment)) {
                  this.viewModel51.extraParams?.apply {
                    put("page_name", "mini_order_submit")
                    val paymentMethod = viewModel51.paymentInfo?.paymentMethod
                    // The payment method type name, or an empty string when the view model has no
                    // payment method.
                    put("payment_method",
                        if (paymentMethod != null) paymentMethod.typeName else "")
                  }
                }
              },
              lynxStorageTtl = ErrorEvent2((capture1 as MiniOspFragment), 72),
              sourceTag = (capture1 as MiniOspFragment).viewModel51.sourceTag,
          )
          Unit
        }
        6 -> {
          // Records that the retain promotion card was shown by keeping per-window timestamps, in
          // seconds, in the key-value store under ec_switch_payment_promotion.
          val l1 = capture1 as RetainInfo
          val nowInSec = System.currentTimeMillis() / 1000
          // The fallback store holds one empty recorder for each frequency limit of the
          // RetainInfo. With no limit list it holds none, and then no timestamps are kept at all.
          val timesUsedInfo = TimeStampStore(l1.frequencyLimitList?.map {
            TimeStampRecorder(it.windowSec, emptyList())
          }.orEmpty())
          // A missing key yields the serialized fallback, so the parse below starts from an empty
          // store instead of null.
          val json = KevaHolder6.getString(
              "ec_switch_payment_promotion", JsonMapUtils6.toJson(timesUsedInfo))
          val oldStats =
              try {
                val gson: Gson = JsonMapUtils6.getGson()
                val typeConfig = GsonTypeSettings.getConfig()
                // The Gson target type comes either from Kotlin reflection or from a TypeToken,
                // chosen by GsonTypeSettings. Both describe TimeStampStore.
                val type =
                    if (typeConfig != null && typeConfig.useKotlinReflectType) {
                      typeOf<TimeStampStore>().javaType
                    } else {
                      object : TypeToken<TimeStampStore>() {}.type
                    }
                // A parse result that is not a TimeStampStore, or a thrown Gson exception of type
                // s, falls back to the empty store.
                GsonProtectorUtils.fromJson(gson, json, type) as? TimeStampStore ?: timesUsedInfo
              } catch (e: s) {
                timesUsedInfo
              }
          // Rebuilds one recorder per current limit, matched to the stored recorder by window
          // length; stored windows no longer in the limit list are dropped. Example: window 3600,
          // now 10000 and stored [5000, 7000, 9000] keep 7000 and 9000 (at least 6400) and append
          // 10000.
          val newRecorders =
              timesUsedInfo.recorders.map { freqLimit ->
                val recorderForLimit = oldStats.recorders.find { it.window == freqLimit.window }
                val oldTimestamps =
                    recorderForLimit?.takeIf { recorderForLimit.records != null }?.records?.filter {
                      it >= nowInSec - freqLimit.window
                    } ?: emptyList()

                // The current second is always appended, even when nothing was stored for this
                // window.
                val updatedTimestamps = oldTimestamps.toMutableList().apply { add(nowInSec) }

                TimeStampRecorder(freqLimit.window, updatedTimestamps.toList())
              }

          val latestStats = TimeStampStore(newRecorders)
          // The new counts are written before the static saveCardShown flag is set and onShow
          // runs. A null listener skips only the onShow call.
          KevaHolder6.storeString("ec_switch_payment_promotion", JsonMapUtils6.toJson(latestStats))

          PaymentRetainPromotion.saveCardShown = true
          (capture2 as DismissListener?)?.onShow()
          Unit
        }
        // Replaces the view model state through an OspLambda built from the captured flag and
        // number, either of which may be null.
        7 -> {
          (capture0 as OrderSubmitAssemViewModel).setState(OspLambda(
              (capture1 as Boolean?), (capture2 as Int?), 35))
          Unit
        }

        8 -> {
          // The fetched summary info goes into the box whatever it contains. Videos without an
          // aweme are skipped, and each remaining aweme becomes one summary item.
          val info = o as PoiDetailApi.PoiAiSummaryVideosInfo
          (capture0 as ValueBox).element = info
          val videoInfoList = info.videoInfoList
          if (videoInfoList != null) {
            val awemeList = videoInfoList.mapNotNull { it.aweme }
            val summaryItemList = awemeList.map { aweme -> PoiAiSummaryItem(aweme) }
            // The caller's list and the shared view model list receive the same items, and only
            // when at least one video had an aweme.
            if (!summaryItemList.isEmpty()) {
              summaryItemList.let {
                (capture1 as MutableList<PoiAiSummaryItem>).addAll(it)
                (capture2 as PoiAiSummaryListSharedVM).summaryList.addAll(it)
              }
            }
            // Each aweme is also handed to the aweme service. If pluggableSpi returns null, the
            // safe call skips this step.
            summaryItemList.forEach {
              pluggableSpi(IAwemeService::class.java)?.updateAwemeList(it.data)
            }
          }
          Unit
        }

        9 -> {
          // On success the JSON goes to the manager together with the callback. On failure the
          // callback first receives the mapped error and the failure is reported afterwards. Any
          // other ResultBase subtype does nothing.
          when (val result = o as ResultBase) {
            is JsonResult -> {
              (capture0 as GmtRewardPreRequestManager).handlePreRequestSuccess(
                  (capture1 as GmtRewardAdPreRequestConfig),
                  recommendResponse = result.json,
                  callback = capture2 as ((Any?) -> Unit)?)
            }
            is LoadFailure2 -> {
              (capture2 as ((Any?) -> Any?)?)?.invoke(ErrorMapper3.map(result))
              (capture0 as GmtRewardPreRequestManager).monitorLoadResultFail(
                  (capture1 as GmtRewardAdPreRequestConfig), ErrorMapper3.map(result),
                  throwable = null)
            }
          }
          Unit
        }

        10 -> {
          // Applies the logistic choices from the panel. The captured groups and the panel's
          // selected list are paired by index, so nothing happens unless both lists have the same
          // size.
          val h = o as AggregateLogisticPanelResult
          with((capture0 as OspAggregationOrderModuleViewModel)) {

            if ((capture1 as List<*>).size == h.selectedLogisticInfoList.size) {

              val to: MutableList<SkuLogisticPair> = mutableListOf()
              var changed = false
              (capture1 as List<*>).forEachIndexed { index, item ->
                val i = item as AggregationLogistic
                // A group whose selected service id differs from its current one adds a pair for
                // each of its skus; equal ids or a null selection add nothing. Example: groups
                // with A and B and selections A and C give pairs only for B's skus, each with C.
                h.selectedLogisticInfoList.getOrNull(index)?.selectedLogisticServiceId?.let { l ->
                  if (i.logisticServiceId != l) {
                    i.skuList?.forEach { s -> to.add(SkuLogisticPair(s, l)) }
                  }
                }
              }

              (capture2 as OrderSubmitAssemViewModel).orderShopDigests?.forEach { shop ->
                shop.orderSKUs?.forEach { sku ->
                  to.forEach { final ->
                    if (shop.sellerId == final.sku?.sellerId &&
                        sku.skuId == final.sku?.skuId) {
                      // A sku whose seller id and sku id match a pair takes the pair's service id.
                      // changed is set on any match, even one that writes the same id again.
                      sku.logisticsServiceId = final.logisticServiceId
                      changed = true
                    }
                  }
                }
              }
              // Only a match adds the change_logistic tag and sends a single logistics update.
              // Pairs that match no sku leave the order untouched.
              if (changed) {
                (capture2 as OrderSubmitAssemViewModel).changeTags?.add("change_logistic")
                (capture2 as
                        OrderSubmitAssemViewModel)
                    .update(
                        changeInfo =
                            ChangeInfo(
                                ChangeType.LOGISTICS.value,
                                null,
                                null,
                                null,
                            ),
                    )
              }
            }
          }
          Unit
        }

        11 -> {
          // Counts calls against the map size and fires the callback once the count equals that
          // size, passing only the last Boolean. Example: with 3 entries it fires on the third
          // call; a fourth call reaches 4 and never fires.
          val booleanValue = o as Boolean
          if ((capture0 as AtomicInteger).addAndGet(1) == (capture1 as Map<*, *>).size) {
            (capture2 as ((Any?) -> Any?)?)?.invoke(booleanValue)
          }
          Unit
        }


        12 -> {
          // Same counting as case 11 but forwards an argument of any type. An empty map never
          // fires, because the first count is already 1.
          if ((capture0 as AtomicInteger).addAndGet(1) == (capture1 as Map<*, *>).size) {
            (capture2 as ((Any?) -> Any?)?)?.invoke(o)
          }
          Unit
        }

        13 -> {
          // Platform discount tracking. Later puts replace earlier keys, and the captured extra
          // map is merged last, so its values win over every key set here.
          val map = o as HashMap<String?, Any?>
          map.putAll(
              (capture0 as PlatformDiscountsCell).viewModel31.getDiscountParams(
                  isCoinChecked = false))
          map.put("module_name", "discounts")
          map.put("discount_amount", (capture1 as PromotionInfo4).discountAmount)
          map.putAll((capture0 as PlatformDiscountsCell).viewModel31.getCouponParams(2))
          map.put("coupon_cost_role", "platform")
          map["bonus_guide"] = (capture2 as HashMap<String, Any?>?)?.get("bonus_guide")
          // earn_bonus falls back to bonus_to_be_earned_amount when the extra map has no non-null
          // earn_bonus. With a null map, both bonus keys are put as null.
          map["earn_bonus"] =
              (capture2 as HashMap<String, Any?>?)?.get("earn_bonus")
                  ?: (capture2 as HashMap<String, Any?>?)?.get("bonus_to_be_earned_amount")
          // Discount briefs plus selling points, with a null list counting 0. For example, 2
          // briefs and no selling points give 2.
          map.put("module_item_cnt",
              ((capture1 as PromotionInfo4).discountBriefs?.size
                  ?: 0) + ((capture1 as PromotionInfo4).sellingPoints?.size ?: 0))
          // These page tracker parameters for a fixed id are the only difference from case 14.
          map.putAll(
              (capture0 as PlatformDiscountsCell).viewModel31.pageTracker.paramsFor("c1196.d26958"))
          // The banner daInfo is merged only when parseMap returns a map.
          JsonMapUtils6.parseMap((capture1 as PromotionInfo4).promotionBanner?.daInfo)?.let {
            map.putAll(it)
          }
          (capture2 as HashMap<String, Any?>?)?.let { last -> map.putAll(last) }
          Unit
        }

        14 -> {
          // Builds the same map as case 13 but without the page tracker parameters.
          val map = o as HashMap<String?, Any?>
          map.putAll(
              (capture0 as PlatformDiscountsCell).viewModel31.getDiscountParams(
                  isCoinChecked = false))
          map.put("module_name", "discounts")
          map.put("discount_amount", (capture1 as PromotionInfo4).discountAmount)
          map.putAll((capture0 as PlatformDiscountsCell).viewModel31.getCouponParams(2))
          map.put("coupon_cost_role", "platform")
          map["bonus_guide"] = (capture2 as HashMap<String, Any?>?)?.get("bonus_guide")
          map["earn_bonus"] =
              (capture2 as HashMap<String, Any?>?)?.get("earn_bonus")
                  ?: (capture2 as HashMap<String, Any?>?)?.get("bonus_to_be_earned_amount")
          map.put("module_item_cnt",
              ((capture1 as PromotionInfo4).discountBriefs?.size
                  ?: 0) + ((capture1 as PromotionInfo4).sellingPoints?.size ?: 0))
          JsonMapUtils6.parseMap((capture1 as PromotionInfo4).promotionBanner?.daInfo)?.let {
            map.putAll(it)
          }
          (capture2 as HashMap<String, Any?>?)?.let { last -> map.putAll(last) }
          Unit
        }

        15 -> {
          // Bonus bubble tracking for the US discounts cell, built like case 1 but from a
          // BonusInfo directly. The extra map again lands before the bubble keys.
          val map = o as HashMap<String?, Any?>
          map.put("EVENT_ORIGIN_FEATURE", "TEMAI")
          map.put("enter_from_info",
              (capture0 as USPlatformDiscountsCell).viewModel37.trackParams?.get(
                  "enter_from_info"))
          map.put("entrance_info",
              (capture0 as USPlatformDiscountsCell).viewModel37.trackParams?.get("entrance_info"))
          map.put("page_name", "order_submit")
          map.put("module_name", "bonus")
          (capture1 as HashMap<String?, Any?>?)?.let { e -> map.putAll(e) }
          map.put("bubble_type", "benefit")
          map.put("bubble_text_type", "bonus_use_reminder")
          map.put("is_bubble_text_show",
              if ((capture2 as BonusInfo).popupTip.content != null) 1 else 0)
          map.put("bubble_text", (capture2 as BonusInfo).popupTip.content ?: "")
          Unit
        }

        16 -> {
          // Only a successful load schedules the popup configuration task; a failed state does
          // nothing.
          if ((o as OrderSubmitState).loadSuccess) {
            val handler = BPEAHandler(Looper.getMainLooper())
            val task =
                InitPopupConfigTask(
                    (capture0 as OrderPopupController),
                    (capture1 as Map<String, OrderPopupInfo>),
                    (capture2 as OrderSubmitAssemViewModel),
                )
            // The delay is loadSuccessTimeout from the opt_osp_spark_preload setting, or 0 when no
            // config is returned. The task is posted to a handler on the main looper.
            val config =
                SettingsManager2.getPrimaryProvider()
                    .getValue(
                        OptPreloadSparkConfig::class.java,
                        OptPreloadSparkConfigHolder.DEFAULT,
                        "opt_osp_spark_preload",
                        true,
                    ) as OptPreloadSparkConfig?
            DelayedTaskUtils.postDelayed(config?.loadSuccessTimeout ?: 0, handler, task)
          }
          Unit
        }

        17 -> {
          // Binds one sku row of the aggregated order cell for the incoming order state.
          val n1 = o as OrderSubmitState
          with((capture0 as USAggregationOrderSingleSkuCell)) {
            // The main order setting comes from the shop info held in the box. It is null when the
            // box holds nothing.
            val setting = ((capture2 as ValueBox).element as ShopOrderInfo?)?.mainOrderSetting
            // Passed to the quantity control and true only while the order has not been created.
            val orderNotCreated = n1.orderStatus != OrderStatus.ORDER_HAVE_CREATED
            // Lazy, so the quantity binder is built only when the fragment branch reads its value.
            val quantityBinder = lazy(ErrorEvent2(this, 144))
            val trackParamsList =
                listOf(
                    viewModel40.pageTracker.paramsFor("c09380.d59539"),
                    viewModel40.pageTracker.paramsFor("c09380.d5453"))
            val hostFragment: Fragment? = fragment
            // Without a host fragment, the sku view, its exposure event and the quantity control
            // are not bound. Only the item-level exposure below is bound.
            if (hostFragment != null) {
              itemView.findViewById<HostView>(R.id.uu4).bindSku(
                  skuInfo = capture1 as SkuInfoVO,
                  lifecycleOwner = hostFragment,
                  couponTagText = viewModel40.billInfo?.starlingTexts?.gwpTitle?.text,
                  pageTracker = viewModel40.pageTracker,
                  skuViewCallback = OrderSubmitCallback4(this, 211),
                  itemCount = 0,
                  itemType = "order_submit",
                  entranceInfo = viewModel40.trackParams?.get("entrance_info") as? String,
                  previousPage = viewModel40.trackParams?.get("previous_page") as? String,
                  trackParams = viewModel40.trackParams,
                  viewModel = viewModel40)
              itemView.findViewById<View>(R.id.uu4).bindEvent(
                  ExposureParams2(),
                  ErrorEvent2((capture1 as SkuInfoVO), 143),
                  OrderSubmitCallback4((capture1 as SkuInfoVO), 215),
              )
              itemView.findViewById<HostView>(R.id.uu4).bindQuantityControl(
                  capture1 as SkuInfoVO,
                  setting,
                  trackParamsList,
                  quantityBinder.value as QuantityBinder,
                  viewModel40,
                  orderNotCreated,
                  hostFragment,
                  false)
            }
            // Runs whether or not a fragment is present.
            itemView.bindEvent(
                ExposureParams2(),
                OspStaticLambda.get(254),
                OspLambda((capture0 as USAggregationOrderSingleSkuCell),
                    (capture1 as SkuInfoVO), 102))
          }
          Unit
        }

        18 -> {
          // Works out the promotion link for a payment option and hands it to the callback. The
          // callback receives an empty string whenever no link can be formed.
          val l0 = capture0 as SubPaymentViewHolder
          val l1 = capture1 as PaymentMethod?
          val navigator = (capture2 as PaymentOptionItem).navigator
          val model: SubPaymentListViewModel = l0.viewModel
          val callback = AwS229S0300000_18(navigator, l1, l0, 83)
          val promotionLink = EcPaymentPromotionConfigSettings.get().promotionLink
          val firstPromotionLink = l1?.firstPromotionLink
          val promotionLinkList = l1?.promotionInfo
          // The configured link, the method's first promotion link and its promotion list must all
          // be non-empty. Otherwise the callback gets an empty string.
          if (!promotionLink.isNullOrEmpty() &&
              !firstPromotionLink.isNullOrEmpty() &&
              !promotionLinkList.isNullOrEmpty()) {
            val marketingInfoList =
                promotionLinkList.map {
                  PaymentMarketingInfo(
                      it.promotionId,
                      l1?.id,
                      it.promotionAmountValue,
                      null,
                      it.promotionDescHeader,
                      it.isNotMeetPromotionThreshold,
                      null)
                }
            if (marketingInfoList.isEmpty()) {
              callback.invoke("")
            } else {
              // With a cached cashier the full link is built immediately. Without one,
              // PromotionLinkUrlFetcher is launched in the sub-payment view model with the same
              // inputs and the same callback.
              val cashier = CashierSessionManager.cachedCashier
              if (cashier != null) {
                val fullLink =
                    PromotionLinkBuilder.build(
                        promotionLink,
                        firstPromotionLink,
                        cashier,
                        l1?.firstPromotionCurrency,
                        0,
                        JsonMapUtils6.toJson(marketingInfoList))
                callback.invoke(fullLink)
              } else {
                UiStateManagerV2.launchInAssemViewModel(
                    model,
                    DefaultLaunchContext,
                    PromotionLinkUrlFetcher(
                        callback,
                        promotionLink,
                        firstPromotionLink,
                        l1,
                        marketingInfoList,
                        null))
              }
            }
          } else {
            callback.invoke("")
          }
          Unit
        }

        19 -> {
          // Syncs the credit installment info for the captured method from freshly loaded payment
          // data.
          val creditInfo = o as PaymentMethodsData?
          val creditPaymentMethod =
              creditInfo?.findCreditInfoByMethod((capture0 as PaymentMethod))?.creditPaymentMethod

          // Available with installment info: the info is copied into the matching credit method of
          // the bill and the no-argument callback runs. Unavailable or not found: the view model
          // is updated. Available without installment info: nothing happens.
          if (creditPaymentMethod?.availability?.isAvailable == true &&
              creditPaymentMethod?.installmentInfo != null) {
            (capture1 as OrderSubmitAssemViewModel).billInfo?.paymentMethods
                ?.findCreditInfoByMethod(((capture0 as PaymentMethod)))
                ?.creditPaymentMethod
                ?.apply {
                  installmentInfo = creditPaymentMethod?.installmentInfo
                }
            (capture2 as () -> Any?).invoke()
          } else if (creditPaymentMethod?.availability?.isAvailable != true) {
            (capture1 as
                    OrderSubmitAssemViewModel)
                .update()
          }
          Unit
        }

        20 -> {
          // Unlike most cases, returns a new state instead of Unit, after writing the plan into
          // the captured bank item.
          val y = o as BankInstallmentState
          val newItem = capture0 as BankInfo2
          val plan = capture2 as InstallmentPlan?
          newItem.installmentPlan = plan
          val paymentInfo = (capture1 as BankInstallmentViewModel).currentPaymentInfo
          // The copied payment info carries the plan's tenure, plan id and option id, with
          // lastInstallmentBtn set. It is null when either the current info or the plan is null.
          val currentPayInfo =
              if (paymentInfo != null && plan != null) {
                paymentInfo.copy(paymentMethodInfo = paymentInfo.paymentMethodInfo?.run {
                  copy(tenure = plan.tenure,
                      installmentPlanId = plan.id,
                      installmentOptionId = plan.installmentOptionId)
                }, lastInstallmentBtn = true)
              } else null
          y.copy(item = newItem, installmentChanged = true, currentPaymentInfo = currentPayInfo)
        }
        21 -> {
          // Requests deletion of the order tied to the aweme's starAtlasOrderId. The call is
          // subscribed on the IO scheduler and observed on the main scheduler, with two context
          // callbacks.
          val v = capture2 as Context
          (capture0 as DeleteShareAction).api
              .applyDeleteTCMOrder((capture1 as Aweme).starAtlasOrderId.toString(),
                  (capture1 as Aweme).aid)
              .subscribeOn(IoScheduler2.io())
              .observeOn(MainScheduler.main())
              .subscribe(ContextActionLambda(v, 79), ContextActionLambda(v, 80))
          Unit
        }

        22 -> {
          (o as DialogBuilder6).apply {
            cancelable = true
            setPositive(
                R.string.r96,
                OspSubmitLambda((capture2 as Context), (capture1 as Aweme), (capture0 as DeleteShareAction), 21),
            )
            setNegative(R.string.ekc, null)
          }
          Unit
        }

        23 -> {
          (o as DialogBuilder6).apply {
            (capture0 as PrivacyDialog).actionButton?.let {
              addButton(
                  0,
                  it.text ?: "",
                  OspSubmitLambda(
                      (capture1 as PrivacyTracker),
                      it,
                      (capture2 as PrivacyPopup),
                      24,
                  ),
              )
            }
          }
          Unit
        }

        24 -> {
          (capture0 as PrivacyTracker).trackAction(
              "agree",
              (capture1 as PrivacyButton).actionType,
              capture2 as PrivacyPopup)
          Unit
        }

        else -> null
      }
}
