/*
 * Unpacks ((exception, orderState), billingException), sends MpFinishOrderFailedEvent with all
 * three to the event sink, and never returns normally.
 */
package app.ui

import kotlin.jvm.internal.AwS119S0400000_30

/**
 * Reports the order process failure event and rethrows the failure.
 */
class ReportOrderFailStep(
    private val reporter: IapChannel,
    private val runtimeEnv: RuntimeEnv,
) : Action10<Any?, Any?> {

    override val name = "report_order_fail"

    override suspend fun perform(input: Any?): Any? {
        // The input shape is fixed: a wrong nesting or element type throws ClassCastException
        // before anything is reported.
        val data = input as Pair<*, *>
        val innerPair = data.first as Pair<*, *>
        val except = innerPair.first as Exception
        val status = data.second as BillingException
        val orderState = innerPair.second as OrderState

        runtimeEnv.getEventSink().onResult(
            NonNullParams(
                MpFinishOrderFailedEvent,
                AwS119S0400000_30(this, orderState, except, status, 3),
            )
        )
        throw except
    }
}
