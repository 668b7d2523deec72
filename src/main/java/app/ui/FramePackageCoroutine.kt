/*
 * Extracts frames for one upload task, packs them into an archive and resumes the waiting
 * continuation with the archive path. It resumes with null instead when the source kind is
 * unsupported, no frames come back, or the account is logged out.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FramePackageCoroutine(
    private val task: FrameUploadTask,
    private val handler: FramePackageHandler,
    private val continuation: Continuation<String?>,
    private val keyBuilder: FramePackageKeyBuilder,

    ) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        TraceSection.begin("UploadFrameServiceImpl\$FramePackageHandlerFactory@5520.createFramePackageHandler\$1\$createFramePackage\$2\$1")
        // Only the two source kinds below extract frames. Any other kind resumes with null and
        // returns early, so the trace section must also be closed on that path.
        val framePackage = when (task.source) {
            is LocalVideoFrameParam -> {
                handler.extractFrames(
                    task.source.videoPath,
                    task.source.startTime,
                    task.source.endTime
                )
            }

            is LayoutModeFrameTaskParam -> {
                handler.extractFrames(
                    task.source.videoPath,
                    task.source.startTime,
                    task.source.endTime
                )
            }

            else -> {
                continuation.resume(null)
                TraceSection.end("UploadFrameServiceImpl\$FramePackageHandlerFactory@5520.createFramePackageHandler\$1\$createFramePackage\$2\$1")
                return
            }
        }

        // Null and empty both count as failure. Each branch resumes exactly once.
        if (framePackage.isNullOrEmpty()) {
            continuation.resume(null)
        } else {
            if (!ServiceLocator13.get().accountService.isLogin()) {
                continuation.resume(null)
            } else {
                // The key from keyBuilder names the packed archive. The waiting caller receives
                // that archive's path.
                val packageKey = keyBuilder.build(task)
                val zipFilePath = ZipExtractor.pack(packageKey, framePackage)
                continuation.resume(zipFilePath)
            }
        }
        TraceSection.end("UploadFrameServiceImpl\$FramePackageHandlerFactory@5520.createFramePackageHandler\$1\$createFramePackage\$2\$1")
    }

}
