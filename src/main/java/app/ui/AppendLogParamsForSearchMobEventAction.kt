/*
 * Action carrying an optional map of extra log parameters; its companion registers a handler for
 * it with the hub's result-param-binding reducers.
 */
package app.ui

data class AppendLogParamsForSearchMobEventAction(
    val appendedParams: Map<String, Any>? = null,
) :
    LoggableAction {
    override fun isLog(): Boolean = ActionLogSwitch.isEnabled()

    companion object {
        // Runs once, when the class is first initialized, so registration happens before the first
        // instance is built.
        init {
            // Registers the reducer that handles this action.
            SearchReducerHub.getInstance().resultParamBindingReducers()
                    .register(AppendLogParamsForSearchMobEventAction::class) { param, _ ->
                        Any()
                    }
        }
    }
}
