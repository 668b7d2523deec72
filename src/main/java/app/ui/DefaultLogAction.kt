/*
 * Search action whose logging follows LogSwitch; class initialization registers it with an empty
 * context handler.
 */
package app.ui

internal class DefaultLogAction : SearchAction {
    override val isLog: Boolean
        get() = LogSwitch.isEnabled()

    companion object {
        init {
            getLast().contextRegistry.register(DefaultLogAction::class) { _, _ ->

            }
        }
    }
}
