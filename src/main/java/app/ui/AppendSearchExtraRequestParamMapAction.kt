/*
 * Action carrying a whole map of extra request parameters, possibly null, to append in one step;
 * its handler joins the same result-param-binding reducers as the single-key action.
 */
package app.ui

data class AppendSearchExtraRequestParamMapAction(
    val toAppendRequestParamMap: Map<String, String>?,
) : LoggableAction {
    override fun isLog(): Boolean = ActionLogSwitch.isEnabled()

    companion object {
        init {
            // Registers the reducer that handles this action.
            SearchReducerHub.getInstance().resultParamBindingReducers()
                    .register(AppendSearchExtraRequestParamMapAction::class) { param, _ ->
                        Any()
                    }
        }
    }
}
