/*
 * Declares a search action whose reducer returns the state unchanged; the companion's init
 * registers that reducer with SearchStore when the class is initialised, and isLog follows
 * LogSwitch.
 */
package app.ui

public class PlaceholderAction : app.ui.SearchAction {
    override fun isLog(): Boolean {
        val value = LogSwitch.isEnabled()
        return value
    }

    public companion object {
        init {
            // Registers this action's reducer with the search store
            SearchStore.getInstance().reducerRegistry().register(PlaceholderAction::class) { state: SearchState, _: PlaceholderAction ->
                state
            }
        }
    }
}
