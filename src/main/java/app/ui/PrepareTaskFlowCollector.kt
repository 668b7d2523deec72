/*
 * Emits a single ForwardPrepareOutput inside a named trace section. The output bundles the held
 * creative info, forward media and environment config with a fresh canvas built from the context
 * and the media model's first component, and each collectInto call builds a new canvas.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

class PrepareTaskFlowCollector(
    private val creativeInfo: CreativeInfo,
    private val forwardMedia: ForwardMedia,
    private val environmentConfig: EnvironmentConfig,
    private val context: Context,
    private val mediaModel: MediaModel
) {
    suspend fun collectInto(flowCollector2: FlowCollector2<ForwardPrepareOutput>) {
        MethodTrace.beginSection("ForwardOnThisDayEnvironment@5609.createPrepareTaskFlow\$1")
        val waterMarkCanvas = CanvasFactory.create(context)
        val mediaData = mediaModel.component1()
        flowCollector2.emit(
            ForwardPrepareOutput(
                creativeInfo,
                forwardMedia,
                environmentConfig,
                waterMarkCanvas,
                mediaData
            )
        )
        // Uses the same section name as the begin call, so the pair brackets canvas creation and
        // the emit.
        MethodTrace.endSection("ForwardOnThisDayEnvironment@5609.createPrepareTaskFlow\$1")
    }
}
