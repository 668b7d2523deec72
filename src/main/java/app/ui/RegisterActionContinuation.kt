/*
 * Adapts an ActionHandler to the bridge's ActionResult. It reuses a communication context passed
 * in extras or creates an empty one, points it at the owning service, runs a handler built by the
 * factory, and maps SUCCESS to SuccessResult and any other code to ErrorResult, between tracer
 * begin and end marks.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.SeaPdpCommunicationService
import java.lang.ref.WeakReference

internal class RegisterActionContinuation(
    private val service: SeaPdpCommunicationService,
    private val handlerFactory: () -> ActionHandler,
) {

    suspend fun invokeSuspend(
        params: Map<String, Any>?,
        extras: Map<String, Any>?,
    ): ActionResult {
        return kotlin.run {
            MethodTracer.begin("SeaPdpCommunicationService@dc30.registerAction\$2")
            val communicationContext =
                extras?.get("__sea_pdp_communication_context") as? SeaPdpCommunicationContext
                    ?: SeaPdpCommunicationContext(null)
            // Overwritten on every call; the weak reference means the context does not keep the
            // service alive.
            communicationContext.serviceRef = WeakReference(service)
            val actionResult = run {
                // The factory is invoked on every call rather than once.
                val result = handlerFactory().handle(params, extras, communicationContext)
                when (result.code) {
                    // Success passes the caller's extras through; an error carries the status's
                    // numeric value and an empty message when none was set.
                    BridgeStatus.SUCCESS -> SuccessResult(result = result.result, extras = extras)
                    else -> ErrorResult(
                        code = result.code.value,
                        message = result.message ?: "",
                        result = result.result
                    )
                }
            }
            MethodTracer.end("SeaPdpCommunicationService@dc30.registerAction\$2")
            actionResult
        }
    }
}
