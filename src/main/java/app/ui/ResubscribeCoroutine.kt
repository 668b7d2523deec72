/*
 * Runs a resubscribe flow in a set order. It fetches templates, picks the target template,
 * optionally prechecks and queries a restore param, then recovers the contract. It then either
 * finishes directly or opens the billing sheet with a callback object. Most exits report through
 * result, and every exit closes the trace section opened at the start.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.experiment.PGCRestructurePreCheckSettings
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.resubscribe(
  result: SecondaryOrderCallback,
  activity: HostActivity,
  params: PackageParams,
  query: SubscribePurchaseReporter,
) {
  // Each return below must end this same section name, or the trace stays open.
  Trace.beginSection("ResubscribeStrategy@830c.resubscribe\$1")
  // async followed at once by await runs the fetch in this scope and suspends until it is done.
  val data = async { fetchTemplates(params) }.await()
  val templateList = data?.templateList
  if (templateList.isNullOrEmpty()) {
    result.onFail(-1, "no template info")
    Logger.info("ResubscribeStrategy", "no template info to resubscribe")
    Trace.endSection("ResubscribeStrategy@830c.resubscribe\$1")
    return
  }
  Logger.info("ResubscribeStrategy", "template info in resubscribe: ")
  data?.templateList?.forEach {
    Logger.info(
      "ResubscribeStrategy",
      "tpl data: iap_id=${it?.iapId} base_plan_id=${it?.basePlanId} ",
    )
  }
  // The first plan change option wins. The packageId lookup against params.subtitle is used only
  // when that list is null or empty.
  val targetTpl = data?.planChangeOptions?.firstOrNull() ?: data?.templateList?.find { it.packageId == params.subtitle }
  // Calling toString on null yields the text "null", so these strings are non-null even with no
  // template, and the failure message shows that text.
  val basePlanId = targetTpl?.basePlanId.toString()
  val iapId: String? = targetTpl?.iapId.toString()
  // A missing anchor detail falls back to anchor id 0.
  val anchorId = data?.anchorDetail?.id ?: 0L
  if (targetTpl == null) {
    result.onFail(-1, "no target template base plan id=${basePlanId}")
    Logger.info("ResubscribeStrategy", "no target template base plan id=${basePlanId}")
    ToastUtils.show(R.string.uxz)
    Trace.endSection("ResubscribeStrategy@830c.resubscribe\$1")
    return
  }
  // payChannel 3 takes the direct recover path: there is no restore query, and the recover status
  // alone decides the outcome.
  val allowRecoverPaidContract = targetTpl.payChannel == 3
  // Stays an empty string unless the precheck setting is on and the direct path is not taken.
  var clientParam: String? = ""
  if (PGCRestructurePreCheckSettings.isEnabled()) {
    val precheck = async { preCheckResubscribe(query, activity, iapId, anchorId) }.await()
    // 仅当预检结果包含 RESIGN_UP 时才继续续订流程
    if (precheck == null || precheck.packageItems?.contains(PackageItem.RESIGN_UP) != true) {
      result.onFail(-1, "precheck failed")
      Logger.info("ResubscribeStrategy", "precheck failed")
      Trace.endSection("ResubscribeStrategy@830c.resubscribe\$1")
      return
    }
    if (!allowRecoverPaidContract) {
      // The restore query's string becomes the client param passed to recoverContract; an empty or
      // null result stops the flow.
      clientParam = async { queryRestorePurchase(query, precheck) }.await()
      if (clientParam.isNullOrEmpty()) {
        Logger.info("ResubscribeStrategy", "invalid client param")
        Trace.endSection("ResubscribeStrategy@830c.resubscribe\$1")
        return
      }
    }
  }
  // 恢复结果：inAppRequest 用于拉起支付，alreadySucceed 表示已直接成功
  val recoverResult = async { recoverContract(query, params, clientParam) }.await()?.data
  if (allowRecoverPaidContract) {
    // Only status 0 counts as success on the direct path.
    if (recoverResult?.status == 0L) {
      result.onSuccess(null, "success", "success", null)
      Logger.info("ResubscribeStrategy", "recover success")
      ToastUtils.show(R.string.xm4)
    } else {
      result.onFail(-1, "recover contract/failed")
      Logger.info("ResubscribeStrategy", "recover contract/failed")
    }
    Trace.endSection("ResubscribeStrategy@830c.resubscribe\$1")
    return
  }
  // An empty inAppRequest fails like a null response. A null inAppRequest does not fail here, and
  // it becomes an empty script further down.
  val hasResigned = recoverResult?.inAppRequest?.isEmpty() == true
  if (recoverResult == null || hasResigned) {
    result.onFail(-1, "recover contract/failed")
    Logger.info("ResubscribeStrategy", "recover contract/failed")
    Trace.endSection("ResubscribeStrategy@830c.resubscribe\$1")
    return
  }
  // alreadySucceed skips the billing sheet entirely.
  if (recoverResult.alreadySucceed == true) {
    result.onSuccess(null, "success", "success", null)
    ToastUtils.show(R.string.x8q)
    Trace.endSection("ResubscribeStrategy@830c.resubscribe\$1")
    return
  }
  val inAppRequest = recoverResult.inAppRequest.orEmpty()
  val contractId = recoverResult.contractId.orEmpty()
  Logger.info("ResubscribeStrategy", "final biz content $inAppRequest")
  val paramId = "auto_sub"
  // The order holds the activity only weakly, so it does not keep the activity reachable.
  val host = WeakReference(activity)

  // 参数意义见 PgcOrderRequest 类型
  val order =
    PgcOrderRequest(
      host,
      targetTplProductId = targetTpl?.packageId.orEmpty(),
      isSubscription = false,
      hadSubscription = true,
      activityId = params.productId,
      hasSub = false,
      paramId = paramId,
      iapId = iapId.orEmpty(),
      clientParam = clientParam,
      encryptedIapId = null,
      eventSource = "recover_sub",
      eventParams = emptyMap(),
    )
  // The contract id doubles as campaign id, and intent -1 matches the -1 recorded with the tracker
  // below.
  order.campaignId = contractId
  order.contractIntent = -1
  // The order is recorded before billing starts; updateState then marks the same contract id as
  // IAP_STARTED.
  BillingOrderTrackerV2.recordOrder(
    params.productId,
    -1,
    contractId,
    true,
  )

  try {
    val billingParams = EventParams24(script = inAppRequest, eventMap = HashMap())
    val data = HashMap<String, String>()
    data["order_id"] = contractId
    data["source"] = "recover_sub"
    val bridge = query.payBridge
    val source = query.sourceTag
    val startTime = System.currentTimeMillis()
    BillingOrderTrackerV2.updateState(contractId, -1, QueryOrderState.IAP_STARTED)
    // From here result is handed to ResubscribeStrategy2, and this function reports nothing more
    // on the success path.
    bridge.showSheet(
      activity,
      billingParams,
      ResubscribeStrategy2(contractId, startTime, order, source, query, params.productId, result),
    )
  } catch (e: Throwable) {
    // Any throwable while building params or opening the sheet is reported as -100; the trace
    // section still ends below.
    ErrorReporter18.report("resignup billing flow", e)
    result.onFail(-100, "unknown error")
    Logger.info("ResubscribeStrategy", "resign up error ${e.logIdOf()} ${e.message}")
  }
  Trace.endSection("ResubscribeStrategy@830c.resubscribe\$1")
}
