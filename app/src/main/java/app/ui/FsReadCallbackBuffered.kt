package app.ui

/**
 * Answers an async buffer call on its callback id, its byte arrays sent as binary data.
 */
class FsReadCallbackBuffered(private val host: FileContext, private val callbackId: Int) : (FileOpCallbackData) -> Unit {
    override fun invoke(result: FileOpCallbackData) {
        host.responder.respond(callbackId, result.toJsResponseWithBinary())
    }
}
