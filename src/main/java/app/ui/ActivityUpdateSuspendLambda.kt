/*
 * A suspend lambda that handles one cashier update event. On SHOWN or DISMISSED it records the
 * time on the order's time tracking and sends a BillingCashierStateEvent to the runtime's event
 * sink, and on DISMISSED it also unregisters the activity callbacks from the application. invoke
 * calls create, which builds a fresh copy and stores the event argument in state, and then runs
 * invokeSuspend with Unit. state must be set before invokeSuspend runs, because that method reads
 * the event from it.
 */
package app.ui

import android.app.Application
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS389S0200000_30
import sio.BaseContinuation

@DebugMetadata(c = "com.bytedance.iap.core.payment.action.ListenToActivityUpdateAction\$perform\$2\$1", f = "ListenToActivityUpdateAction.kt", l = [], m = "invokeSuspend")
class ActivityUpdateSuspendLambda(
    val application: Application,
    val activityCallbacks: ActivityCallbacks2,
    val paymentContext: PaymentContext,
    val orderState: OrderState,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Holds the argument that create received. invokeSuspend casts it to CashierUpdateEvent, so
     * any other value throws ClassCastException.
     */
    var state: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("ListenToActivityUpdateAction@a21c.perform\$2\$1")
        CoroutineSingletons.getCoroutineSuspended()
        ResultUtils.throwOnFailure(result)
        val event = state as CashierUpdateEvent
        // Any event other than SHOWN or DISMISSED matches no branch: nothing is recorded or sent,
        // and the lambda still returns Unit.
        when (event) {
            CashierUpdateEvent.SHOWN -> {
                // The timestamp is written before the event is sent, and it comes from the runtime
                // environment's clock.
                orderState.timeTracking.shownTime = BoxingUtils.boxLong(paymentContext.runtimeEnv.currentTimeMillis())
                paymentContext.runtimeEnv.getEventSink().onResult(
                    NonNullParams(
                        BillingCashierStateEvent as RequestConfig3,
                        AwS389S0200000_30(paymentContext, orderState, 44),
                    )
                )
            }
            CashierUpdateEvent.DISMISSED -> {
                orderState.timeTracking.dismissedTime = BoxingUtils.boxLong(paymentContext.runtimeEnv.currentTimeMillis())
                paymentContext.runtimeEnv.getEventSink().onResult(
                    NonNullParams(
                        BillingCashierStateEvent as RequestConfig3,
                        AwS389S0200000_30(paymentContext, orderState, 45),
                    )
                )
                // Only the dismissed branch unregisters, so after a dismissal this application
                // stops sending lifecycle callbacks to activityCallbacks.
                application.unregisterActivityLifecycleCallbacks(activityCallbacks)
            }
        }
        val unit = Unit
        TraceLogger.end("ListenToActivityUpdateAction@a21c.perform\$2\$1")
        return unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as BaseContinuation).invokeSuspend(Unit)
    }

    /**
     * Copies the captured fields into a new instance with completion as its continuation, so each
     * call keeps its own state rather than sharing this one's.
     */
    override fun create(input: Any?, completion: Continuation<*>): Continuation<Unit> {
        val orderState = this.orderState
        val paymentContext = this.paymentContext
        val lambda = ActivityUpdateSuspendLambda(
            this.application,
            this.activityCallbacks,
            paymentContext,
            orderState,
            completion as Continuation<Any?>,
        )
        lambda.state = input
        return lambda as Continuation<Unit>
    }
}
