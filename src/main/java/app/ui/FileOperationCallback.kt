/*
 * Chains two file-manager steps for one requestId. A failed first step is reported directly, and a
 * successful one is followed by utimes on the stored path and length.
 */
package app.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS130S0101000_29

class FileOperationCallback(
    val fileSystem: FsBridge,
    val requestId: Int,
    val path: String,
    val length: Long,
) : Function1<FileOpCallbackData, Unit> {
    override fun invoke(p1: FileOpCallbackData) {
        // On failure, the status is converted by toJsResponse and sent under requestId, and utimes
        // is never called.
        if (!p1.status.success) {
            fileSystem.host.resultSender.sendResult(requestId, p1.toJsResponse())
            return
        }
        fileSystem.host.getFileManager()
            .utimes(
                length = length,
                path = path,
                callback = AwS130S0101000_29(fileSystem, requestId, 30)
            )
    }
}
