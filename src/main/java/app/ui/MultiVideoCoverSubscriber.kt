/*
 * Loads a cover thumbnail for a multi-clip edit model when subscribed. It ensures the record data
 * has a cover path, optionally re-saves the cover, then builds an image request at the held time
 * and the view's height. The request goes to an extractor whose callback receives the emitter. A
 * nonzero extractor return is logged as an exception and completes the emitter.
 */
package app.ui

import X._03aq
import X._03sK
import android.text.TextUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class MultiVideoCoverSubscriber<T>(
    val model: VideoPublishEditModel,
    val timeRef: IntHolder,
    val imageView: TuxImageView,
    val activity: HostActivity
) : _03aq<T> {

    override fun subscribe(emitter: _03sK<T>) {
        TraceLogger.begin("CoverExtKt@ad6c.loadMultiVideoEditCover$3")
        val coverPath = model.multiEditVideoRecordData?.coverImagePath
        // A path is resolved only when the current one is null or empty, and nothing is set when
        // the record data is null.
        if (TextUtils.isEmpty(coverPath)) {
            model.multiEditVideoRecordData?.let {
                it.coverImagePath = CoverPathResolver.resolve(model.creativeInfo)
            }
        }
        // When the gate is on, the saved path overwrites any path set above.
        if (FeatureGate.isEnabled()) {
            model.multiEditVideoRecordData?.let {
                it.coverImagePath = CoverSaver.saveCover(model, 3)
            }
        }
        val requestBuilder = ImageRequestBuilder(model)
        requestBuilder.request.timeMs = timeRef.element
        requestBuilder.setSize(-1, imageView.height)
        requestBuilder.request.path = model.multiEditVideoRecordData?.coverImagePath
        val coverRequest = requestBuilder.request
        coverRequest.callback = CoverLoadCallback(activity, emitter)
        val result = CoverExtractor2.extract(coverRequest)
        if (result != 0) {
            ToolsLog.reportException(
                "publish_page_get_cover_error",
                Exception(
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("VEUtils.getVideoThumb return code=").append(result)
                    )
                )
            )
            // Only the failure path completes here; on a zero return the emitter is left to the
            // callback built above.
            emitter.onComplete()
        }
        TraceLogger.end("CoverExtKt@ad6c.loadMultiVideoEditCover\$3")
    }
}
