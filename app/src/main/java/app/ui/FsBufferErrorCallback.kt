package app.ui

/**
 * Answers an async buffer read on its callback id: a failure as its error, a success with its
 * byte arrays sent as binary data.
 */
class FsBufferErrorCallback(private val bridge: FsBridge, private val callbackId: Int) : (FileOpCallbackData) -> Unit {
    override fun invoke(result: FileOpCallbackData) {
        bridge.host.responder.respond(
            callbackId,
            if (result.result.isSuccess) result.toJsResponseWithBinary() else result.toJsResponse()
        )
    }
}
