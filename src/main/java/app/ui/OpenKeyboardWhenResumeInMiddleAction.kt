package app.ui

import kotlin.jvm.internal.AFwS286S0000000_9

data class OpenKeyboardWhenResumeInMiddleAction(
    val openKeyboardWhenResume: Boolean
):LogableAction{
    override fun isLog(): Boolean {
        return LogSwitch.isEnabled()
    }

    companion object {
        init {
            // Registers the reducer for this action on the search input state
            val reducers = SearchReducerRegistry.getInstance().searchInputStateReducers()
            val reducer = AFwS286S0000000_9.`get$arr$`(89)
            reducers.register(OpenKeyboardWhenResumeInMiddleAction::class, reducer)
        }
    }
}
