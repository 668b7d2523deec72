/*
 * Starting state of the SDK state machine. A ResultAction stores its scope and picks the next
 * state from it. ResetAction and RefreshDoneAction lead to FinishedState. Anything else is
 * reported and throws in debug builds.
 */
package app.ui

class InitialState : SdkState() {

    override fun onAction(action: StateAction): SdkState {
        if (action is ResultAction) {
            val newScope = action.scope
            scope = newScope
            // With no else branch this when must cover every Scope kind, so a new kind needs a
            // branch here.
            return when (newScope) {
                GlobalImScope -> FinishedState()
                is ConversationScope -> WaitingState(newScope.conversationId)
            }
        }
        if (action !is ResetAction && action !is RefreshDoneAction) {
            ServiceLocator.instance.reportError()
            if (AppContextProvider.isDebugBuild()) {
                throw IllegalStateException("Unexpected action on this state")
            }
            return this
        }
        return FinishedState()
    }

    override fun equals(other: Any?): Boolean {
        return other is InitialState
    }

    override fun hashCode(): Int {
        return InitialState::class.java.hashCode()
    }

    override fun toString(): String {
        return "Initial"
    }
}
