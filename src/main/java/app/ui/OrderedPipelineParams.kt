/*
 * Holds a list of message sources to be sent in order, with one shared callback, tracer and
 * auto-resend flag.
 */
package app.ui

data class OrderedPipelineParams(
    val msgSources: List<MsgSource>,
    override val sendMessageCallback: SendCallbacks?,
    val tracer: Tracer,
    val disableAutoResend: Boolean
) : PipelineParams {

    /**
     * Keeps every other field and forces disableAutoResend to true.
     */
    override fun withAutoResendDisabled(): PipelineParams =
        OrderedPipelineParams(msgSources, sendMessageCallback, tracer, disableAutoResend = true)

    override fun toString(): String =
        "Ordered(msgSources=$msgSources, sendMessageCallback=$sendMessageCallback, tracer=$tracer, disableAutoResend=$disableAutoResend)"
}
