/*
 * Action asking to add one extra request parameter, a key with a possibly null value, registered
 * with the result-param-binding reducers when the class initializes.
 */
package app.ui

data class AppendSearchExtraRequestParamAction(val key: String, val value: String?) :
    LoggableAction {
    override fun isLog(): Boolean = ActionLogSwitch.isEnabled()

    companion object {
        init {
            // Registers the reducer that handles this action.
            SearchReducerHub.getInstance().resultParamBindingReducers()
                    .register(AppendSearchExtraRequestParamAction::class) { param, _ ->
                        Any()
                    }
        }
    }
}
