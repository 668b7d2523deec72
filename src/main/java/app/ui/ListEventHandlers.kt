/*
 * Bundles three receiver-scoped lambdas as a CallbackHolder10; onBind is exposed as a function
 * that returns the stored bind lambda.
 */
package app.ui

/**
 * Composite callback holder for list operations
 */
class ListEventHandlers(
    val onBind: Receiver.() -> Unit,
    onError: Receiver.(Throwable) -> Unit,
    onUpdate: Receiver.(List<Any>) -> Unit,
) : CallbackHolder10<Any, Receiver> {

    override val onError: Receiver.(Throwable) -> Unit = onError

    override val onUpdate: Receiver.(List<Any>) -> Unit = onUpdate

    override fun onBind(): Receiver.() -> Unit = onBind
}
