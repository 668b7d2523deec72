/*
 * Produces the cover image for a multi-video edit as a subscribable source. It first fills in a
 * missing cover path, and replaces the path when the feature gate is on. It then configures an
 * image request with rotation, view height, that path, quality 60 and PNG, and hands it to
 * CoverExtractor2. The callback receives the activity and the emitter, and a nonzero return code
 * logs an error and completes the emitter.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS360S0200000_1

class MultiVideoCoverLoader<T>(
    val editModel: VideoPublishEditModel,
    val rotation: IntHolder,
    val imageView: DraweeImageView,
    val activity: HostActivity,
) : SubscribeSource<T> {

    override fun subscribe(emitter: SourceEmitter) {
        TraceLogger.begin("CoverExtKt@ad6c.loadMultiVideoEditCoverNew\$2")

        // Null record data and an empty path both count as missing; with null record data the
        // safe-call assignments do nothing.
        if (editModel.multiEditVideoRecordData?.coverImagePath.isNullOrEmpty()) {
            // 如果没有封面，尝试去获取一下
            editModel.multiEditVideoRecordData?.coverImagePath = CoverPathResolver.getCoverPath(editModel.creativeInfo)
        }

        // Runs after the fallback lookup, so when enabled its path replaces any existing or
        // resolved one.
        if (app.ui.FeatureGate.isEnabled()) {
            editModel.multiEditVideoRecordData?.coverImagePath = app.ui.CoverSaver.createCoverPath(editModel, 3)
        }

        ImageRequestBuilder(editModel).apply {
             config.rotationDegrees = rotation.element
             setSize(-1, imageView.height)
             
             // 应用取出的路径
             config.filePath = editModel.multiEditVideoRecordData?.coverImagePath
             config.quality = 60
             config.compressFormat = Bitmap.CompressFormat.PNG
             // The emitter must actually be a SafeSourceEmitter, or this cast throws.
             config.callback = AwS360S0200000_1(activity, emitter as SafeSourceEmitter, 53)
        }.also { builder ->
            val code = app.ui.CoverExtractor2.execute(builder.config)
            // On code 0 completion is left to the callback; any other code ends the source without
            // emitting a cover.
            if (code != 0) {
                ToolsLog.error("publish_page_get_cover_error", Exception("VEUtils.getVideoThumb return code=$code"))
                emitter.onComplete()
            }
        }

        TraceLogger.end("CoverExtKt@ad6c.loadMultiVideoEditCoverNew\$2")
    }
}
