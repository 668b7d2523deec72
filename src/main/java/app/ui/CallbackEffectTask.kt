/*
 * Wraps a lambda as a task that runs it; cancelling does nothing.
 */
package app.ui

class CallbackEffectTask(
    val callback: () -> Unit
) : BaseTask(RequestIdGenerator.nextId(), null) {

    override fun execute() {
        callback.invoke()
    }

    override fun onCancel() {}
}
