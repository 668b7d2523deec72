package app.ui

import android.content.Context

/**
 * What FsBridge's handlers reach: the app context, the runtime's file system (under the three
 * names that the handlers use for it) and the responder that answers async calls by callback id.
 */
class FileContext(
    @JvmField val context: Context,
    @JvmField val fileApi: FileSystemApi,
    @JvmField val responder: Responder,
) {
    @JvmField
    val fileSystem: FileSystemApi = fileApi

    @JvmField
    val fileManager: FileSystemApi = fileApi

    /** Sends an async call's answer back to the script under its callback id. */
    fun interface Responder {
        fun respond(callbackId: Int, response: JSResponse)
    }
}
