/*
 * A suspend predicate that decides whether a payment result should be accepted. An OrderUpdated
 * result counts only when its order's product type equals productTypeRef.value of the order
 * state's payload. Any CancelledOperationResult or RetryableErrorOperationResult always counts.
 * invoke creates a fresh copy holding the result in value and runs invokeSuspend with Unit.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.jvm.functions.Function2
import sio.BaseContinuation

@DebugMetadata(c = "com.bytedance.iap.core.payment.action.ListenToPaymentUpdateAction\$perform\$event\$1\$eventJob\$1\$2", f = "ListenToPaymentUpdateAction.kt", l = [], m = "invokeSuspend")
class PaymentUpdateMatchLambda(
    val orderState: OrderState,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var value: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("ListenToPaymentUpdateAction@9366.perform\$event\$1\$eventJob\$1\$2")
        CoroutineSingletons.getCoroutineSuspended()
        ResultUtils.throwOnFailure(result)
        val result2 = value as PaymentResult3
        // Example: an OrderUpdated result for a different product type gives false, while a
        // cancellation gives true whatever the product.
        val match = (
                result2 is OrderUpdated &&
                    (result2 as OrderUpdated).order.productType ==
                    this.orderState.payload.productTypeRef.value
                ) ||
            result2 is CancelledOperationResult ||
            result2 is RetryableErrorOperationResult
        TraceLogger.end("ListenToPaymentUpdateAction@9366.perform\$event\$1\$eventJob\$1\$2")
        // The answer is returned boxed as a java.lang.Boolean because the lambda's return type is
        // Any?.
        return java.lang.Boolean.valueOf(match)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as BaseContinuation).invokeSuspend(Unit)
    }

    override fun create(input: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = PaymentUpdateMatchLambda(
            this.orderState,
            completion as Continuation<Any?>,
        )
        lambda.value = input
        return lambda as Continuation<Unit>
    }
}
