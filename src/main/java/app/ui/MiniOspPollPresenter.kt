/*
 * Polls order status for the mini checkout flow and acts on the result. startPolling copies order
 * and payment data from the view model and builds a poll request. It also creates a fresh
 * PollOrderManager with this presenter as its callback. It then either schedules timed polls with
 * a 301 message after the total time, or, for flow type 1, goes straight to the result page. The
 * overridden callbacks share pollIndex and pollRequest: they advance the index, record progress
 * and end polling through finishPolling, or through onStart, which shows a popup chosen by mode.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PollOrderStatusRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.utils.PollOrderManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.MiniPollOrderConfig
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import kotlinx.coroutines.Dispatchers

class MiniOspPollPresenter(private val viewModel: MiniOspViewModel) : PaymentFlowCallback {

    private var orderStatus: OrderStatus? = null
    private var paymentParams = PayRequestParams()
    private var pollOrderManager = PollOrderManager()
    private var pollCount = 0L        // 轮询的总次数
    /**
     * Counts ticks in the current run and indexes the delay lists; it is reset to 0 by
     * resetPolling.
     */
    private var pollIndex = 0         // 每次轮询的下标
    /**
     * Holds the flowType passed to startPolling; -1 until then, so onStart shows no popup before a
     * run.
     */
    private var mode = -1             // 支付流程轮询场景
    private var pollRequest: PollOrderStatusRequest? = null // 轮询请求
    private var firstPollDelay = 0L   // 首次轮询间隔时间
    private val pollDelays = mutableListOf<Long>()  // 同步 单次轮询间隔时间
    private val asyncPollDelays = mutableListOf<Long>()   // 异步 单次轮询间隔时间
    private var totalPollTime = 0L      // 轮询总时长
    /**
     * Set only when flow types 0 and 2 start, and used for the duration reported on success.
     */
    private var pollStartTime = -1L   // 开始轮询时刻
    private var responseCode: String? = null
    private var exceptionUx: ExceptionUX? = null
    private var popupDialog: DialogShower? = null
    private var secondaryDialog: DialogShower? = null
    /**
     * Default pay-poll total in milliseconds, replaced when the view model supplies a value.
     */
    private var payPollTotalTime = 5000L
    private var callback: ExceptionCallback? = null
    val pollConfig: MiniPollOrderConfig by lazy { service<MiniPollOrderConfig>() }

    // 停止轮询并按当前场景弹窗
    override fun onStart() {
        // Polling is cancelled before the state change and popup so no further poll overlaps the
        // exception UI.
        pollOrderManager.cancelPolling()
        viewModel.setState { copy(state = PaymentState.EXCEPTION_RESTART) }
        when (mode) {
            // Mode 0 uses the popup config of type 1 and reports it as "complete_your_payment".
            0 -> showCheckoutPopup(
                popupType = 1
            )
            // Modes 2 and 3 use the config of type 3, but isReport makes it report and bind
            // buttons as type 4.
            2,
            3 -> showCheckoutPopup(
                popupType = 3,
                isReport = true
            )
            else -> {
            }
        }
    }

    override fun onPollTick() {
        pollIndex += 1
    }

    // 收到接口响应
    override fun onPollResponse(response: PayRecord?) {
        // The source is tagged even when the response is null and nothing else happens.
        viewModel.pollSource = RequestSource.POLL_ORDER.value
        if (response == null) {
            return
        }
        val data = response.data
        val code = response.code.toString()
        // Keeps the previous log id when this response has none, so the next request still carries
        // one.
        val logId = data?.logId ?: pollRequest?.lastLogId
        pollRequest = pollRequest?.copy(lastProgressIndex = pollIndex, lastLogId = logId)
        if (data != null) {
            responseCode = code
            exceptionUx = data.exceptionUX
            // Status 1 ends as success and 3, 7 and 8 as failure; 0, 2, null and any other value
            // leave polling running.
            when (data.status) {
                1 -> finishPolling(true, responseCode)
                0,
                2,
                null -> {
                }
                // 异常
                7,
                3,
                8 -> finishPolling(false, code, exceptionUx)
                else -> {
                }
            }
        }
    }

    // 安排轮询任务
    override fun scheduleNextPoll() {
        // The delay for the next poll is taken by pollIndex; past the end of the list it falls
        // back to 0.
        val delays = if (mode == 4) asyncPollDelays else pollDelays
        val delay = delays.getOrNull(pollIndex) ?: 0L
        pollRequest = pollRequest?.copy(lastProgressIndex = pollIndex)
        this.pollOrderManager.schedule(delay, pollRequest)
    }

    fun startPolling(
        callback: MiniOspViewModel,
        flowType: Int,
        payToken: String?,
        requestUuid: String? = null
    ) {
        // These are snapshots; later changes in the view model are not seen until the next
        // startPolling.
        this.orderStatus = viewModel.orderStatus
        this.paymentParams = viewModel.paymentParams
        this.callback = callback
        this.mode = flowType
        viewModel.payPollTotalTime?.let { this.payPollTotalTime = it }

        // Each run gets its own manager, so callbacks from a previous run's manager no longer
        // reach pollOrderManager.
        val manager = PollOrderManager()
        pollOrderManager = manager
        val status = orderStatus
        if (!manager.initialized) {
            manager.initialized = true
            manager.orderStatus = status
            manager.handler = PollOrderManager.WorkHandler(manager)
            manager.callback = this
            manager.cancelPolling()
        }
        // Built before resetPolling so that its copy starts the request at progress index 0.
        pollRequest = PollOrderStatusRequest(
            paymentParams.orderId,
            paymentParams.skuIds,
            0,
            paymentParams.sessionId,
            paymentParams.token,
            paymentParams.paymentInfo?.paymentMethod?.id,
            FlowType.MINI_FLOW.value,
            2,
            requestUuid,
        )

        resetPolling()
        // Flow types other than 0, 1 and 2 build the request and reset but schedule nothing.
        when (flowType) {
            0 -> {
                pollStartTime = SystemClock.elapsedRealtime()
                viewModel.setState { copy(state = PaymentState.PAY_POLLING) }
                computePollSchedule(payPollTotalTime, pollConfig.payPollIntervalTime)
                pollOrderManager.schedule(firstPollDelay, pollRequest)
                // The 301 message is queued for after the whole poll window, separately from the
                // per-poll delays.
                pollOrderManager.handler?.sendEmptyMessageDelayed(301, totalPollTime)
            }
            1 -> {
                viewModel.setState { copy(state = PaymentState.ASYNC_PAYMENT) }
                // Flow type 1 does no polling; the result page is requested on the IO dispatcher.
                viewModel.launchOn(Dispatchers.IO) {
                    viewModel.paySuccessJumpResultPage(payToken)
                }
            }
            2 -> {
                pollStartTime = SystemClock.elapsedRealtime()
                viewModel.setState { copy(state = PaymentState.CANCEL_POLLING) }
                computePollSchedule(pollConfig.cancelPollTotalTime, pollConfig.cancelPollIntervalTime)
                pollOrderManager.schedule(firstPollDelay, pollRequest)
                pollOrderManager.handler?.sendEmptyMessageDelayed(301, totalPollTime)
            }
        }
    }

    // 计算轮询的总时长、次数、间隔
    private fun computePollSchedule(totalTime: Long, intervalTime: Long) {
        totalPollTime = totalTime
        pollDelays.clear()
        // Example: a total of 5000 and an interval of 1500 give 5000/1500 = 3 with remainder 500,
        // so 4 delays of 1500 each. intervalTime must be non-zero here because it is a divisor.
        if (totalPollTime > intervalTime) {
            pollCount = totalPollTime / intervalTime
            if (totalPollTime % intervalTime > 0) {
                pollCount += 1
            }
            for (index in 0 until pollCount) {
                pollDelays.add(intervalTime)
            }
        } else {
            // When the total does not exceed the interval, one poll is still made after a full
            // interval, e.g. a total of 1000 and an interval of 1500 give a single 1500 delay.
            pollCount = 1
            pollDelays.add(intervalTime)
        }
        // The first poll waits one interval too, so the first request goes out no sooner than
        // intervalTime.
        firstPollDelay = pollDelays.getOrNull(0) ?: 0L
    }

    private fun resetPolling() {
        pollOrderManager.cancelPolling()
        pollIndex = 0
        pollRequest = pollRequest?.copy(lastProgressIndex = 0)
    }

    // 停止轮询并回调
    private fun finishPolling(success: Boolean, code: String?, exceptionUx: ExceptionUX? = null) {
        dismissDialogs()
        viewModel.setState { copy(state = PaymentState.END) }
        val manager = pollOrderManager
        // The handler and callback are cleared so queued messages and later responses stop
        // reaching this presenter.
        manager.cancelPolling()
        manager.handler = null
        manager.callback = null
        callback?.onError(success, exceptionUx)

        if (success) {
            val params = LinkedHashMap<String, Any>()
            params["product_type"] = 1
            params["scene"] = mode
            // Measured from pollStartTime; for flow types other than 0 and 2 that value can still
            // be -1 or from an earlier run.
            params["duration"] = SystemClock.elapsedRealtime() - pollStartTime
            params["payment_method_id"] = viewModel.paymentMethodId ?: ""
            OspEventTracker.reportEvent("rd_tiktokec_poll_order_success", params)
        }
        // After a failure isPolling is left true.
        viewModel.isPolling = !success
    }

    /**
     * Both dialogs are closed only if present and showing; null or hidden ones are skipped.
     */
    private fun dismissDialogs() {
        val popup = popupDialog
        if (popup != null && popup.isShowing()) {
            popup.withDismiss(null)
        }
        val secondary = secondaryDialog
        if (secondary != null && secondary.isShowing()) {
            secondary.withDismiss(null)
        }
    }

    /**
     * 按弹窗类型展示结算弹窗
     */
    private fun showCheckoutPopup(
        popupType: Int,
        dialogTipMessage: String? = null,
        isReport: Boolean = false
    ) {
        // Only the first popup config whose type matches is used; with no match or no content
        // nothing is shown.
        viewModel.billInfoData?.miniCheckoutPopupList?.filter {
            it.popupType == popupType
        }?.getOrNull(0)?.dialogContent?.let { dialogContent ->
            dismissDialogs()
            // isReport maps the popup to type 4 for both the event name and the button actions.
            val finalPopupType = if (isReport) 4 else popupType
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceRegistry.initializer.ensureInit()
                val startTime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    startTime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                ServiceRegistry.initializer.ensureInit()
                service = ServiceRegistry.provider.getService(IApplicationDependencyService::class.java)
            }
            // Any missing service, page monitor or top-page context ends the method silently, with
            // no dialog and no event.
            val rootPageMonitor =
                (service as? IApplicationDependencyService)?.rootPageMonitor ?: return
            val context = rootPageMonitor.pageTop()?.context ?: return
            val activity = context.findActivity()
            // The dialog is shown only over a MiniOspActivity that is not finishing.
            if (activity == null || activity !is MiniOspActivity || activity.isFinishing) {
                return
            }

            val dialog = AlertDialogBuilder(activity)
            // Not cancelable, so the dialog closes only through its buttons or dismissDialogs.
            dialog.cancelable = false
            dialogContent.title?.let {
                dialog.setTitle(it)
            }
            dialog.setMessage(dialogTipMessage ?: dialogContent.message)
            dialogContent.dialogButtons?.let { dialogButtons ->
                dialog.bindAction {
                    addButtons(dialogButtons, finalPopupType, this@MiniOspPollPresenter)
                }
            }
            // The shower is stored in popupDialog before show so that dismissDialogs can close it
            // later.
            DialogShower(dialog).also { popupDialog = it }.show()
            val params = LinkedHashMap<String, Any?>()
            params["popup_type"] = "membership_payment_popup"
            val paymentMethod = viewModel.paymentInfo?.paymentMethod
            // An absent payment method is reported as an empty string.
            params["payment_method"] = if (paymentMethod != null) paymentMethod.getTypeName() else ""
            viewModel.analyticsTracker.logEvent(
                getPopupTypeName(finalPopupType),
                params = params,
                enterFrom = "mini_order_submit"
            )
        }
    }

    companion object {
        // 弹窗类型对应的埋点事件名
        @JvmStatic
        fun getPopupTypeName(popupType: Int): String = when (popupType) {
            // Maps popup type to the analytics event name; unknown types give an empty string.
            1 -> "complete_your_payment"
            2 -> "waiting_for_payment_result"
            3 -> "synchronous_payment_failed"
            4 -> "asynchronous_payment_failed"
            else -> ""
        }
    }

}
