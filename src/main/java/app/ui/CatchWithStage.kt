package app.ui

/**
 * Runs [action]; if it throws an [Exception], [handler] receives that exception
 * together with the original input, and the handler's result is returned instead.
 */
class CatchWithStage(handlerStage: ThenActionChain, wrapped: Action<Any?, Any?>) : Action<Any?, Any?> {
    /**
     * This cast is unchecked, so a mismatched handler fails only once it reads the pair.
     */
    val handler: Action<Pair<Exception, Any?>, Any?> = handlerStage as Action<Pair<Exception, Any?>, Any?>
    val action: Action<Any?, Any?> = wrapped
    override val name = "catchWith(" + handlerStage.name + ")"
    suspend override fun perform(input: Any?): Any? {
        try {
            return action.perform(input)
        } catch (e: Exception) {
            // Only Exception is caught, so Errors pass through. A handler that throws also
            // propagates.
            return handler.perform(Pair(e, input))
        }
    }
}
