/*
 * Wraps a no-argument lambda as an Action, so that run() invokes it.
 */
package app.ui

class Function0Action(private val action: () -> Unit) : Action {
    override fun run() {
        action.invoke()
    }
}
