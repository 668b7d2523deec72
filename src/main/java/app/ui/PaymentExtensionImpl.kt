/*
 * Tracks an in-app web payment funnel and reports each step through an ad event logger. The JS
 * callback overrides and checkUrl's URL matching both move the shared adWebModel.paymentModel
 * through numbered nodes: input click is 1, payment start 2, submit 3, and intention or finish 4.
 * Each step stamps the current page order plus one into nodeStatus and then calls
 * reportPaymentNode. checkUrl sorts each URL into first or third party using remote config, holds
 * that result in the pending fields, and picks which node to report by comparing it with the
 * current fields. On back or forward navigation, checkUrl instead rebuilds nodeStatus from the
 * last reported snapshot.
 */
package app.ui

import android.webkit.WebView
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.PatternProtector
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.PaymentModel
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.PaymentNodeStatusModel
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.aweme.web.experiment.IABPaymentConfigExp
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the funnel state for one page context; all model updates go through safe calls, so a
 * missing adWebModel turns every step into a no-op apart from the local fields.
 */
class PaymentExtensionImpl(val sparkContext: SparkContext?) :
  CheckoutNavigator2 {
  /**
   * Fetched once at construction; later changes to the context's services are not seen.
   */
  val adWebModel: AdWebModel? = sparkContext?.getService(AdWebModel::class.java)

  /**
   * The classification of the most recent non-empty URL, filled by checkUrl; restorePaymentState
   * copies these into the current fields.
   */
  var pending: Boolean? = null
  var pendingType: String? = null
  var pendingMethod: String? = null

  /**
   * The flow being tracked now; checkUrl compares it with the pending fields to pick the next
   * node.
   */
  var active: Boolean? = null
  var currentType: String? = null
  var currentMethod: String? = null

  // Node status captured at the last report, restored on back/forward navigation.
  var lastNodeStatus: PaymentNodeStatusModel? = null

  /**
   * Maps a host fragment to a JSON array of substrings; a missing or unparsable config leaves this
   * null, which turns off third-party URL matching.
   */
  val thirdRegularsJson: JSONObject? = try {
    JSONObject(IABPaymentConfigExp.lazyConfig.value.thirdRegulars ?: "")
  } catch (e: Exception) {
    null
  }
  /**
   * The host fragments tried in order by checkUrl; null when there is no config.
   */
  val thirdRegularNames: JSONArray? = thirdRegularsJson?.names()

  /**
   * Applied with find() to the whole URL; when null, no URL is ever classed as first party.
   */
  var firstRegularPattern: Pattern? =
    IABPaymentConfigExp.lazyConfig.value.firstRegulars
      ?.let { PatternProtector.compile(it) }

  init {
    val isWebView = sparkContext?.kitView?.view is WebView
  }

  /**
   * Records the first-party payment start reported through the JS callback.
   */
  override fun openPage(
    action: String?,
    paymentMethod: String?,
    trigger: String?,
  ) {

    val adWebModel = adWebModel

    // Drops a repeated start callback once the flow is already at node 2 or later for the same
    // method.
    if (adWebModel?.paymentModel != null &&
      adWebModel.paymentModel.nodeNumber >= 2 &&
      adWebModel.paymentModel.paymentMethod == paymentMethod
    ) {
      return
    }

    // Ensures there is a status to stamp; if paymentModel itself is null, the assignment and every
    // later safe call do nothing.
    if (adWebModel?.paymentModel == null || adWebModel.paymentModel.nodeStatus == null) {
      adWebModel?.paymentModel?.nodeStatus =
        PaymentNodeStatusModel(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    }
    adWebModel?.paymentModel?.paymentType = action
    adWebModel?.paymentModel?.paymentMethod = paymentMethod
    // Stores the page order plus one, so 0 means the node was never reached; a page order of 3 is
    // stored as 4.
    adWebModel?.paymentModel?.nodeStatus?.firstPartyPaymentStart =
      (adWebModel?.multiTapModel?.currentPageOrder ?: 0) + 1
    adWebModel?.paymentModel?.nodeNumber = 2

    // The trigger is passed on in the paymentMethod slot of the report.
    reportPaymentNode(
      nodeName = "first_party_payment_start",
      triggerSource = "js_callback",
      paymentMethod = trigger,
    )
    currentType = action
    currentMethod = paymentMethod
    active = true
  }

  /**
   * Records the third-party payment start; a missing type or method falls back to the pending one.
   */
  override fun openThirdPartyPage(action: String?, paymentMethod: String?, trigger: String?) {
    val adWebModel = adWebModel

    if (adWebModel?.paymentModel != null &&
      adWebModel.paymentModel.nodeNumber >= 2 &&
      adWebModel.paymentModel?.paymentMethod == paymentMethod
    ) {
      return
    }

    // These first-party stamps are read before nodeStatus is replaced, so they survive the reset
    // below while all other nodes start at 0.
    val inCheckoutProcessTabIndex = adWebModel?.paymentModel?.nodeStatus?.inCheckoutProcess ?: 0
    val firstPartyPaymentInputClickTabIndex =
      adWebModel?.paymentModel?.nodeStatus?.firstPartyPaymentInputClick ?: 0
    val firstPartyPaymentStartTabIndex =
      adWebModel?.paymentModel?.nodeStatus?.firstPartyPaymentStart ?: 0

    adWebModel?.paymentModel?.nodeStatus =
      PaymentNodeStatusModel(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    // Each third-party start begins a new payment id.
    adWebModel?.paymentModel?.paymentId = UuidUtil.randomUuid().toString()

    // checkUrl calls this with nulls, so the type and method come from the URL classification it
    // has just stored in the pending fields.
    adWebModel?.paymentModel?.paymentType = action ?: pendingType
    adWebModel?.paymentModel?.paymentMethod = paymentMethod ?: pendingMethod
    adWebModel?.paymentModel?.triggerSource = trigger
    adWebModel?.paymentModel?.nodeStatus?.thirdPartyPaymentStart =
      (adWebModel?.multiTapModel?.currentPageOrder ?: 0) + 1

    adWebModel?.paymentModel?.nodeStatus?.inCheckoutProcess = inCheckoutProcessTabIndex
    adWebModel?.paymentModel?.nodeStatus?.firstPartyPaymentInputClick =
      firstPartyPaymentInputClickTabIndex
    adWebModel?.paymentModel?.nodeStatus?.firstPartyPaymentStart = firstPartyPaymentStartTabIndex

    adWebModel?.paymentModel?.nodeNumber = 2
    // A null trigger is reported as a URL change, which is the case for calls coming from
    // checkUrl.
    reportPaymentNode(
      nodeName = "third_party_payment_start",
      triggerSource = trigger ?: "url_change",
      paymentMethod = null,
    )
    currentType = action ?: pendingType
    currentMethod = paymentMethod ?: pendingMethod
    active = true
  }

  /**
   * Records the first-party payment input click reported through the JS callback.
   */
  override fun reportFirstPartyInputClick(action: String?, paymentMethod: String?) {
    val adWebModel = adWebModel

    // Any node at or past the input click, with the same method, makes a repeated click callback a
    // no-op.
    if (adWebModel?.paymentModel != null &&
      adWebModel.paymentModel.nodeNumber >= 1 &&
      adWebModel.paymentModel?.paymentMethod == paymentMethod
    ) {
      return
    }

    if (adWebModel?.paymentModel == null || adWebModel.paymentModel.nodeStatus == null) {
      adWebModel?.paymentModel?.nodeStatus =
        PaymentNodeStatusModel(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    }
    adWebModel?.paymentModel?.paymentType = action
    adWebModel?.paymentModel?.paymentMethod = paymentMethod
    // The input click starts a first-party attempt, so it gets a fresh payment id.
    adWebModel?.paymentModel?.paymentId = UuidUtil.randomUuid().toString()
    adWebModel?.paymentModel?.nodeStatus?.firstPartyPaymentInputClick =
      (adWebModel?.multiTapModel?.currentPageOrder ?: 0) + 1
    adWebModel?.paymentModel?.nodeNumber = 1

    reportPaymentNode(
      nodeName = "first_party_payment_input_click",
      triggerSource = "js_callback",
      paymentMethod = null,
    )
    currentType = action
    currentMethod = paymentMethod
    active = true
  }

  /**
   * Records the payment submit node reported through the JS callback.
   */
  override fun reportPaymentSubmit(paymentMethod: String?) {
    val adWebModel = adWebModel

    // With a null argument the method is matched against the pending one, so a repeated submit on
    // the same page is ignored.
    if (adWebModel?.paymentModel != null &&
      adWebModel.paymentModel.nodeNumber >= 3 &&
      adWebModel.paymentModel?.paymentMethod == (paymentMethod ?: pendingMethod)
    ) {
      return
    }

    // A submit is only recorded after one of these nodes.
    if (adWebModel?.paymentModel?.nodeName != "first_party_payment_start" &&
      adWebModel?.paymentModel?.nodeName != "third_party_payment_start" &&
      adWebModel?.paymentModel?.nodeName != "has_payment_intention" &&
      adWebModel?.paymentModel?.nodeName != "payment_finish"
    ) {
      return
    }
    // Reached only after the node-name check, so a model is present; this just fills in a missing
    // status.
    if (adWebModel?.paymentModel == null || adWebModel.paymentModel.nodeStatus == null) {
      adWebModel?.paymentModel?.nodeStatus =
        PaymentNodeStatusModel(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    }
    adWebModel?.paymentModel?.nodeStatus?.paymentSubmit =
      (adWebModel?.multiTapModel?.currentPageOrder ?: 0) + 1
    adWebModel?.paymentModel?.nodeNumber = 3

    reportPaymentNode(
      nodeName = "payment_submit",
      triggerSource = "js_callback",
      paymentMethod = null,
    )
    // The submit callback carries no type, so the current fields are taken from what the model
    // already holds.
    currentType = adWebModel?.paymentModel?.paymentType
    currentMethod = adWebModel?.paymentModel?.paymentMethod
    active = true
  }

  // region 内部流程控制方法

  fun isPaymentIdle() = adWebModel?.paymentModel?.nodeStatus == null

  /**
   * Shared by every step: it keeps the status just reported as the snapshot checkUrl later
   * restores, tags the model with the node name and trigger, logs the event, and, when the page is
   * a WebView, hands a payment JS listener to the inject registry.
   */
  fun reportPaymentNode(nodeName: String, triggerSource: String, paymentMethod: String?) {
    lastNodeStatus = adWebModel?.paymentModel?.nodeStatus

    adWebModel?.paymentModel?.nodeName = nodeName
    adWebModel?.paymentModel?.triggerSource = triggerSource

    AdWebEventLogger(adWebModel).logAd(
      AdLogSpec,
      adWebModel?.awemeRawAd,
      NodeReportCallback(this, nodeName, triggerSource, paymentMethod),
    )

    // Non-WebView kit views still get the log event but no JS listener.
    val view = sparkContext?.kitView?.view
    if (view is WebView) {
      JsInjectRegistry.evaluateOrQueue(view, PaymentJsListener(this))
    }
  }

  /**
   * First-party flows use the same fixed string for both type and method.
   */
  fun markFirstPartyActive() {
    active = true
    currentType = "first_party"
    currentMethod = "first_party"
  }

  /**
   * Starts a new first-party checkout: the old id and all node stamps are cleared, and only
   * inCheckoutProcess is stamped; nodeNumber 0 keeps the later JS callbacks from being treated as
   * repeats.
   */
  fun resetPaymentState() {
    adWebModel?.paymentModel?.paymentId = null
    adWebModel?.paymentModel?.nodeStatus =
      PaymentNodeStatusModel(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    adWebModel?.paymentModel?.triggerSource = "url_change"
    adWebModel?.paymentModel?.nodeStatus?.inCheckoutProcess =
      (adWebModel?.multiTapModel?.currentPageOrder ?: 0) + 1

    adWebModel?.paymentModel?.nodeNumber = 0
    adWebModel?.paymentModel?.paymentMethod = null
    adWebModel?.paymentModel?.paymentType = null
    reportPaymentNode(
      nodeName = "in_checkout_process", triggerSource = "url_change", paymentMethod = null,
    )
  }

  /**
   * Skips only when nodeNumber is above 4 and the method matches the current one.
   */
  fun onHasPaymentIntention() {
    if (adWebModel?.paymentModel != null &&
      adWebModel.paymentModel.nodeNumber > 4 &&
      adWebModel.paymentModel?.paymentMethod == currentMethod
    ) {
      return
    }
    if (adWebModel?.paymentModel == null || adWebModel.paymentModel.nodeStatus == null) {
      adWebModel?.paymentModel?.nodeStatus =
        PaymentNodeStatusModel(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    }
    adWebModel?.paymentModel?.triggerSource = "url_change"
    adWebModel?.paymentModel?.nodeStatus?.hasPaymentIntention =
      (adWebModel?.multiTapModel?.currentPageOrder ?: 0) + 1

    adWebModel?.paymentModel?.nodeNumber = 4
    reportPaymentNode(
      nodeName = "has_payment_intention",
      triggerSource = "url_change",
      paymentMethod = null,
    )
  }

  /**
   * Reports the finish and then clears both the model and all local fields, so a
   * restorePaymentState right after it leaves the current fields null.
   */
  fun onPaymentFinish() {
    if (adWebModel?.paymentModel != null &&
      adWebModel.paymentModel.nodeNumber > 4 &&
      adWebModel.paymentModel?.paymentMethod == currentMethod
    ) {
      return
    }
    if (adWebModel?.paymentModel == null || adWebModel.paymentModel.nodeStatus == null) {
      adWebModel?.paymentModel?.nodeStatus =
        PaymentNodeStatusModel(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    }
    adWebModel?.paymentModel?.nodeStatus?.paymentFinish =
      (adWebModel?.multiTapModel?.currentPageOrder ?: 0) + 1

    adWebModel?.paymentModel?.nodeNumber = 4
    reportPaymentNode(
      nodeName = "payment_finish", triggerSource = "url_change", paymentMethod = null,
    )
    adWebModel?.paymentModel = PaymentModel(null, null, null, null, null, 0, null)

    pending = null
    pendingType = null
    pendingMethod = null
    active = null
    currentType = null
    currentMethod = null
  }

  /**
   * Makes the URL classification the current flow; checkUrl calls it after most transitions.
   */
  fun restorePaymentState() {
    active = pending
    currentType = pendingType
    currentMethod = pendingMethod
  }

  // endregion

  // region 接入层模块

  override fun checkUrl(url: String) {
    // Only an active flow has a snapshot to restore or refresh.
    if (!isPaymentIdle()) {
      if (adWebModel?.isBack == 1 || adWebModel?.isGoForward == 1) {
        // Rebuilds the status from the last snapshot, keeping only the nodes stamped at or before
        // the tab and page now shown; a submit stamped 5 is dropped when currentPageOrder is 3.
        val statusHistory = PaymentNodeStatusModel(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        // Without a snapshot, back or forward navigation changes nothing.
        val statusCurrent = lastNodeStatus ?: return
        val currentPayment = adWebModel ?: return

        // Saved before the current fields are cleared below, so a surviving third-party node can
        // restore the method.
        val method = currentMethod
        val type = currentType

        // If no node survives, the flow stays at node 0 with no current type.
        currentPayment.paymentModel.nodeNumber = 0
        active = null
        currentType = null
        currentMethod = null

        // The checks run in funnel order, so nodeNumber and the current fields end up set by the
        // last surviving node.
        if (statusCurrent.inCheckoutProcessTab <= currentPayment.multiTapModel.currentTabIndex &&
          statusCurrent.inCheckoutProcess <= currentPayment.multiTapModel.currentPageOrder
        ) {
          statusHistory.inCheckoutProcess = statusCurrent.inCheckoutProcess
          statusHistory.inCheckoutProcessTab = statusCurrent.inCheckoutProcessTab
          if (statusHistory.inCheckoutProcessTab > 0 || statusHistory.inCheckoutProcess > 0) {
            currentPayment.paymentModel.nodeNumber = 0
            markFirstPartyActive()
          }
        } else {
          statusHistory.inCheckoutProcess = 0
          statusHistory.inCheckoutProcessTab = 0
        }
        if (statusCurrent.firstPartyPaymentInputClickTab <= currentPayment.multiTapModel.currentTabIndex &&
          statusCurrent.firstPartyPaymentInputClick <= currentPayment.multiTapModel.currentPageOrder
        ) {
          statusHistory.firstPartyPaymentInputClick = statusCurrent.firstPartyPaymentInputClick
          statusHistory.firstPartyPaymentInputClickTab = statusCurrent.firstPartyPaymentInputClickTab
          if (statusHistory.firstPartyPaymentInputClickTab > 0 || statusHistory.firstPartyPaymentInputClick > 0) {
            currentPayment.paymentModel.nodeNumber = 1
            markFirstPartyActive()
          }
        } else {
          statusHistory.firstPartyPaymentInputClick = 0
          statusHistory.firstPartyPaymentInputClickTab = 0
        }
        if (statusCurrent.firstPartyPaymentStartTab <= currentPayment.multiTapModel.currentTabIndex &&
          statusCurrent.firstPartyPaymentStart <= currentPayment.multiTapModel.currentPageOrder
        ) {
          statusHistory.firstPartyPaymentStart = statusCurrent.firstPartyPaymentStart
          statusHistory.firstPartyPaymentStartTab = statusCurrent.firstPartyPaymentStartTab
          if (statusHistory.firstPartyPaymentStartTab > 0 || statusHistory.firstPartyPaymentStart > 0) {
            currentPayment.paymentModel.nodeNumber = 2
            markFirstPartyActive()
          }
        } else {
          statusHistory.firstPartyPaymentStart = 0
          statusHistory.firstPartyPaymentStartTab = 0
        }
        // A surviving third-party start makes the flow third party again, using the saved method.
        if (statusCurrent.thirdPartyPaymentStartTab <= currentPayment.multiTapModel.currentTabIndex &&
          statusCurrent.thirdPartyPaymentStart <= currentPayment.multiTapModel.currentPageOrder
        ) {
          statusHistory.thirdPartyPaymentStart = statusCurrent.thirdPartyPaymentStart
          statusHistory.thirdPartyPaymentStartTab = statusCurrent.thirdPartyPaymentStartTab
          if (statusHistory.thirdPartyPaymentStartTab > 0 || statusHistory.thirdPartyPaymentStart > 0) {
            currentPayment.paymentModel.nodeNumber = 2
            active = true
            currentType = "third_party"
            currentMethod = method
          }
        } else {
          statusHistory.thirdPartyPaymentStart = 0
          statusHistory.thirdPartyPaymentStartTab = 0
        }
        if (statusCurrent.paymentSubmitTab <= currentPayment.multiTapModel.currentTabIndex &&
          statusCurrent.paymentSubmit <= currentPayment.multiTapModel.currentPageOrder
        ) {
          statusHistory.paymentSubmit = statusCurrent.paymentSubmit
          statusHistory.paymentSubmitTab = statusCurrent.paymentSubmitTab
          if (statusHistory.paymentSubmitTab > 0 || statusHistory.paymentSubmit > 0) {
            currentPayment.paymentModel.nodeNumber = 3
            // For submit and later nodes, the saved type decides whether the flow is restored as
            // first or third party.
            if (type == "first_party") {
              markFirstPartyActive()
            } else {
              active = true
              currentType = "third_party"
              currentMethod = method
            }
          }
        } else {
          statusHistory.paymentSubmit = 0
          statusHistory.paymentSubmitTab = 0
        }
        if (statusCurrent.hasPaymentIntentionTab <= currentPayment.multiTapModel.currentTabIndex &&
          statusCurrent.hasPaymentIntention <= currentPayment.multiTapModel.currentPageOrder
        ) {
          statusHistory.hasPaymentIntention = statusCurrent.hasPaymentIntention
          statusHistory.hasPaymentIntentionTab = statusCurrent.hasPaymentIntentionTab
          if (statusHistory.hasPaymentIntentionTab > 0 || statusHistory.hasPaymentIntention > 0) {
            currentPayment.paymentModel.nodeNumber = 4
            if (type == "first_party") {
              markFirstPartyActive()
            } else {
              active = true
              currentType = "third_party"
              currentMethod = method
            }
          }
        } else {
          statusHistory.hasPaymentIntention = 0
          statusHistory.hasPaymentIntentionTab = 0
        }
        if (statusCurrent.paymentFinishTab <= currentPayment.multiTapModel.currentTabIndex &&
          statusCurrent.paymentFinish <= currentPayment.multiTapModel.currentPageOrder
        ) {
          statusHistory.paymentFinish = statusCurrent.paymentFinish
          statusHistory.paymentFinishTab = statusCurrent.paymentFinishTab
          if (statusHistory.paymentFinishTab > 0 || statusHistory.paymentFinish > 0) {
            currentPayment.paymentModel.nodeNumber = 4
            if (type == "first_party") {
              markFirstPartyActive()
            } else {
              active = true
              currentType = "third_party"
              currentMethod = method
            }
          }
        } else {
          statusHistory.paymentFinish = 0
          statusHistory.paymentFinishTab = 0
        }

        // Back or forward navigation ends here without classifying the URL.
        currentPayment.paymentModel?.nodeStatus = statusHistory
        return
      }
      // On ordinary navigation, the snapshot is refreshed before any step below can change the
      // status.
      lastNodeStatus = adWebModel?.paymentModel?.nodeStatus
    }

    // An empty URL keeps the previous pending classification.
    if (url.isNotEmpty()) {
      pending = null
      pendingType = null
      pendingMethod = null

      val urlPath = (UriProtector.parse(url).path ?: "")
      val urlHost = (UriProtector.parse(url).host ?: "")
      val methodSave = currentMethod
      // A host that still contains the current third-party method keeps the flow's own state as
      // pending; this skips config matching.
      if (currentType == "third_party" && methodSave != null && urlHost.contains(methodSave)) {
        pending = active
        pendingType = currentType
        pendingMethod = currentMethod
      } else {
        // The label lets the first config match leave both loops and skip the first-party pattern.
        run thirdPartyMatch@{
          val temp = thirdRegularNames
          if (temp != null) {
            for (i in 0 until temp.length()) {
              // Host keys are tried in config order; a key whose value is not a JSON array is
              // skipped.
              if (urlHost.contains(JSONArrayProtectorUtils.getString(temp, i))) {
                val thirdRegulars = try {
                  JSONArray(
                    thirdRegularsJson?.let {
                      JSONObjectProtectorUtils.getString(it, JSONArrayProtectorUtils.getString(temp, i))
                    } ?: "",
                  )
                } catch (e: Exception) {
                  continue
                }
                for (j in 0 until thirdRegulars.length()) {
                  // The match is made on host and path joined, so host "h" and path "/p" are
                  // tested as "h/p".
                  if ("$urlHost$urlPath".contains(JSONArrayProtectorUtils.getString(thirdRegulars, j))) {
                    pending = true
                    pendingType = "third_party"
                    pendingMethod = JSONArrayProtectorUtils.getString(temp, i)
                    return@thirdPartyMatch
                  }
                }
              }
            }
          }
          // Only reached when no third-party rule matched.
          if (firstRegularPattern?.matcher(url)?.find() == true) {
            pending = true
            pendingType = "first_party"
            pendingMethod = "first_party"
          }
        }
      }
    }

    // With no flow active, only a URL classed as pending can start one.
    if (isPaymentIdle()) {
      if (pending != true) {
        return
      }
      when (pendingType) {
        "first_party" -> {
          // A first-party URL begins a checkout at the in-checkout node.
          resetPaymentState()
          return
        }

        "third_party" -> {
          openThirdPartyPage(action = null, paymentMethod = null, trigger = "url_change")
          return
        }
      }
    }

    if (!isPaymentIdle()) {
      if (pending != true) {
        // Leaving payment pages: a first-party flow reports intention if it started but never
        // submitted, and finish then intention if it submitted; a null snapshot makes the submit
        // check false and takes the finish path.
        if (currentType == "first_party") {
          if (lastNodeStatus?.paymentSubmit == 0) {
            if (lastNodeStatus?.firstPartyPaymentStart != 0) {
              onHasPaymentIntention()
            }
          } else {
            onPaymentFinish()
            onHasPaymentIntention()
          }
          restorePaymentState()
        } else if (currentType == "third_party") {
          // A third-party flow reports intention only when its last node came from a JS callback,
          // then always finishes.
          if (adWebModel?.paymentModel?.triggerSource == "js_callback") {
            onHasPaymentIntention()
          }
          onPaymentFinish()
          restorePaymentState()
        }
      } else {
        when (pendingType) {
          "first_party" -> {
            when (currentType) {
              "first_party" -> {
                // Staying on first-party pages restarts the checkout only once a payment start has
                // been stamped.
                if (lastNodeStatus?.firstPartyPaymentStart != 0) {
                  resetPaymentState()
                }
                restorePaymentState()
              }
              "third_party" -> {
                // Moving from a third party into first party finishes the old flow before the new
                // checkout starts.
                onPaymentFinish()
                resetPaymentState()
                restorePaymentState()
              }
              else -> {
                resetPaymentState()
                restorePaymentState()
              }
            }
          }

          "third_party" -> {
            when (currentType) {
              "first_party" -> {
                openThirdPartyPage(action = null, paymentMethod = null, trigger = "url_change")
                restorePaymentState()
              }
              "third_party" -> {
                // The same provider counts as intention; a different one finishes the old flow and
                // opens a new third-party flow.
                if (pendingMethod == currentMethod) {
                  onHasPaymentIntention()
                  restorePaymentState()
                } else {
                  onPaymentFinish()
                  openThirdPartyPage(action = null, paymentMethod = null, trigger = "url_change")
                  restorePaymentState()
                }
              }

              else -> {
                // No restore call is needed here, since openThirdPartyPage already sets the
                // current fields from the pending ones.
                openThirdPartyPage(action = null, paymentMethod = null, trigger = "url_change")
              }
            }
          }
        }
      }
    }
  }

  // endregion
}
