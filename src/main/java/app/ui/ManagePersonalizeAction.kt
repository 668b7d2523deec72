/*
 * Search action named manage_personalize; its logging follows LogSwitch, and class initialization
 * registers it with an empty context handler.
 */
package app.ui

internal class ManagePersonalizeAction: SearchAction{
    val actionName: String = "manage_personalize"

    override val isLog: Boolean
        get() = LogSwitch.isEnabled()

    companion object {
        init {
            getLast().contextRegistry.register(ManagePersonalizeAction::class) { _, _ -> }
        }
    }
}
