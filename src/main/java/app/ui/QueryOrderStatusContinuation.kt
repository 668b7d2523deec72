/*
 * Polls an order's status until something outside this loop sets the view model's isFinished flag,
 * with a trace span wrapped around the whole loop. Each pass builds an order info request from
 * viewModel.arg and commonParams, sends it through the operator held by the state machine, and
 * maps the returned status string to OrderStatus. A status that differs from the stored one is
 * reported with the loop count, the status and the elapsed time. PENDING or SUCCESS is then
 * written into the state.
 */
package app.ui

import com.bytedance.pipo.ttpay.recharge.network.GetOrderInfoRequest
import com.bytedance.pipo.ttpay.recharge.qrcode.QrCodeViewModel
import kotlinx.coroutines.delay

class QueryOrderStatusContinuation(
    private val viewModel: QrCodeViewModel,
    private val map: MutableMap<String, String>,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("QrCodeViewModel@346.queryOrderStatus\$2")

        // The flag is reset before looping, so a request that fails never ends the loop; only a
        // later write of true stops it.
        viewModel.isFinished = false
        while (!viewModel.isFinished) {
            // loopCount is not reset here, and only the status change report reads it.
            viewModel.loopCount += 1
            val result = runCatching {
                // A failed cast or request throws inside runCatching and skips the first delay, so
                // the wait below keeps the interval.
                pollOnce()
                delay(viewModel.pollDelayMillis)
            }
            // 请求失败时同样等待一个轮询间隔后再重试。
            if (result.exceptionOrNull() != null) {
                delay(viewModel.pollDelayMillis)
            }
        }

        TraceLogger.end("QrCodeViewModel@346.queryOrderStatus\$2")
    }

    private suspend fun pollOnce() {
        val operator = (viewModel.stateMachine.value as OperatorHolder).operator as RechargeApi
        val arg = viewModel.arg
        val request: GetOrderInfoRequest = GetOrderInfoRequest(
            arg?.orderId,
            arg?.merchantId,
            arg?.merchantUserId,
            arg?.tradeType,
            viewModel.commonParams,
        )
        val response = operator.getOrderInfo(arg?.host, arg?.session, request)

        if (response != null && response.isSuccess() && response.data.isSuccess()) {
            val orderStatusStr: String? = response.data.data?.status

            // A null status or any other string maps to null.
            val newOrderStatus: OrderStatus? = when (orderStatusStr) {
                "SUCCESS" -> OrderStatus.SUCCESS
                "PENDING" -> OrderStatus.PENDING
                "FAILED" -> OrderStatus.FAILED
                else -> null
            }

            val oldOrderStatus = (viewModel.state as QrCodeState).orderStatus
            // Only transitions are reported: PENDING, PENDING, SUCCESS sends two reports, not
            // three.
            if (oldOrderStatus != newOrderStatus) {
                map["loop_count"] = viewModel.loopCount.toString()
                val statusName = when (newOrderStatus) {
                    OrderStatus.PENDING -> "pending"
                    OrderStatus.SUCCESS -> "success"
                    OrderStatus.FAILED -> "failed"
                    else -> null
                } ?: ""
                map["status"] = statusName
                map["time_cost"] = (System.currentTimeMillis() - viewModel.startTimeMillis).toString()
                BnplEventLogger.reportOrderUpdate("rd_pipo_qr_code_order_update", map)
            }
            // FAILED and unknown statuses are reported but not stored, so the old status remains
            // and polling goes on.
            when (newOrderStatus) {
                OrderStatus.PENDING -> viewModel.setState { copy(orderStatus = OrderStatus.PENDING) }
                OrderStatus.SUCCESS -> viewModel.setState { copy(orderStatus = OrderStatus.SUCCESS) }
                else -> {}
            }
        }
    }
}
