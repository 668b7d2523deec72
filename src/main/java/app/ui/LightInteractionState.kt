/*
 * Keeps a light-interaction state machine for one ChatMessage, stored as a string in the message's
 * local ext under interaction_state_key and re-read on every call. States move from NOT_INTERACT
 * to READY_TO_INTERACT to INTERACTED, and NOT_AVAILABLE can be reached from either of the first
 * two. None of these methods moves a message out of INTERACTED or NOT_AVAILABLE.
 */
package app.ui

class LightInteractionState(
    val message: ChatMessage,
) : LightInteractionStateHolder {

    /**
     * A missing or unrecognised stored value reads as NOT_INTERACT.
     */
    fun currentState(): InteractionState {
        val stateStr = message.getLocalExtValue("interaction_state_key")
        return when (stateStr) {
            InteractionState.READY_TO_INTERACT.value -> InteractionState.READY_TO_INTERACT
            InteractionState.INTERACTED.value -> InteractionState.INTERACTED
            InteractionState.NOT_AVAILABLE.value -> InteractionState.NOT_AVAILABLE
            else -> InteractionState.NOT_INTERACT
        }
    }

    fun isReadyToInteract(): Boolean = currentState() == InteractionState.READY_TO_INTERACT

    /**
     * True for NOT_INTERACT and READY_TO_INTERACT.
     */
    override fun isInteractable(): Boolean {
        return currentState().let {
            it != InteractionState.INTERACTED && it != InteractionState.NOT_AVAILABLE
        }
    }

    fun markInteracted() {
        if (currentState() != InteractionState.READY_TO_INTERACT) return

        // Changes to INTERACTED or NOT_AVAILABLE are written locally and then pushed through
        // resendMessage; markReadyToInteract only writes the local ext.
        message.addLocalExt("interaction_state_key", InteractionState.INTERACTED.value)
        getImService(ImServiceProvider).resendMessage(
            Conversation("light interaction. update interaction_state_key = interacted"),
            message,
            null,
            false
        )
    }

    fun markReadyToInteract() {
        if (currentState() != InteractionState.NOT_INTERACT) {
            return
        }
        message.addLocalExt("interaction_state_key", InteractionState.READY_TO_INTERACT.value)
    }

    fun markNotAvailable() {
        if (currentState() == InteractionState.NOT_AVAILABLE || currentState() == InteractionState.INTERACTED) {
            return
        }
        message.addLocalExt("interaction_state_key", InteractionState.NOT_AVAILABLE.value)
        getImService(ImServiceProvider).resendMessage(
            Conversation("light interaction. update interaction_state_key = not_available"),
            message,
            null,
            false
        )
    }
}
