package app.ui

/**
 * Answers an async file call on its callback id with the call's result.
 */
class FsReadCallback(private val host: FileContext, private val callbackId: Int) : (FileOpCallbackData) -> Unit {
    override fun invoke(result: FileOpCallbackData) {
        host.responder.respond(callbackId, result.toJsResponse())
    }
}
