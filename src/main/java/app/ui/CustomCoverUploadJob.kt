/*
 * Runs one cover upload on the given method with false as the third argument, between begin and
 * end trace markers, and returns the resulting string or null.
 */
package app.ui

import com.ss.android.ugc.aweme.publish.model.UploadImageConfig
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

private suspend fun customCoverUploadJob(
    method: EcEditVideoCoverMethod,
    uploadConfig: UploadImageConfig,
    model: VideoPublishEditModel,
): String? {
    MethodTracer.begin("EcEditVideoCoverMethod@c5a1.handleResult\$1\$customCoverUriDeferred\$1")
    // Suspends until uploadCover completes.
    val uri = method.uploadCover(
        uploadConfig,
        model,
        false
    )
    MethodTracer.end("EcEditVideoCoverMethod@c5a1.handleResult\$1\$customCoverUriDeferred\$1")
    return uri
}
