package Y

import app.ui.AsyncTaskHandle
import app.ui.CreationAsyncTaskInfo
import app.ui.IAPAppEvent
import app.ui.PerformPayTask
import app.ui.ShowPaymentState
import app.ui.isAsyncMode
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class PaymentEventCollector(
    @JvmField var owner: Any?,
    @JvmField var arg: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Once the task reports an async status, hand it over to the task manager and stop the scope.
            0 -> {
                val info = value as CreationAsyncTaskInfo?
                val handle = owner as AsyncTaskHandle
                if (info != null && isAsyncMode(info.asyncStatus) && !handle.hasNotifyFailedTo.get()) {
                    handle.taskManager()?.unregisterTask(handle.taskId)
                    handle.taskManager()?.scheduleTask("AsyncTaskHandle${handle.taskId}", AFwS177S0000000_3.`get$arr$`(104))
                    (arg as CoroutineScope).cancel(null)
                }
            }
            // Passes on only the payment-completed event for the expected order.
            1 -> {
                val downstream = owner as FlowCollector<Any?>
                val event = value as IAPAppEvent
                if (event.name == "web_cashier_mobile_event_payment_completed" &&
                    event.params?.get("order_id") == (arg as PerformPayTask).payload.orderId
                ) {
                    downstream.emit(value)
                }
            }
            // Skips nulls and publishes the priority score of each task update.
            2 -> {
                val info = value as CreationAsyncTaskInfo? ?: return
                val state = owner as ShowPaymentState
                val score = state.priorityMapperLazy.value.score(arg as CreationAsyncTaskInfo, info.progress)
                state.priorityEvents.onNext(score)
            }
        }
    }
}
