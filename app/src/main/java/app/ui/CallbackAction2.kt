/*
 * Adapts a lambda into a DelayedTask that invokes it when run.
 */
package app.ui

class CallbackAction2(val action: () -> Unit) : DelayedTask() {
    override fun run() {
        action.invoke()
    }
}
