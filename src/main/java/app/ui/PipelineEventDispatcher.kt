/*
 * Turns publish events from a content understanding run into calls on the pipeline's external
 * listener, each tagged with newParam. Start, success and failure events are each routed by
 * payload: a payload equal to pipeline.netTag stands for the whole pipeline, and any NodeTag
 * payload stands for one node. On node success the dispatcher also stores the final node's result
 * in the pipeline, and the whole-pipeline success callback reads that stored value. So the final
 * node's success has to be dispatched before the pipeline's success for the listener to see it.
 * Every callback is skipped when externalListener is null.
 */
package app.ui

import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingPipeline
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingResult
import com.ss.android.ugc.aweme.music.understanding.NodeTag
import com.ss.android.ugc.aweme.music.understanding.PipelineTag

/**
 * 管道事件分发器：[PipelineEventDispatcher]
 * 将管道及节点的开始、成功、失败事件转发给外部监听器。
 */
class PipelineEventDispatcher(
    val pipeline: ContentUnderstandingPipeline,
    val newParam: PipelineTag
) : EventListener28 {

    override fun onEvent(event: PublishEvent) {
        when {
            event is StartEvent2 -> {
                // The pipeline check runs first, so a payload equal to netTag is never reported as
                // a node start, even if it is a NodeTag.
                if (event.payload == pipeline.netTag) {
                    pipeline.externalListener?.onStart(
                        newParam,
                        pipeline.context.request,
                    )
                } else if (event.payload is NodeTag) {
                    pipeline.externalListener?.onNodeStart(
                        newParam,
                        event.payload as NodeTag
                    )
                }
            }

            event is SaveSuccessEvent -> {
                if (event.payload == pipeline.netTag) {
                    pipeline.externalListener?.onFinishSuccess(
                        newParam,
                        pipeline.context.request,
                        pipeline.finalNodeResult,
                    )
                } else if (event.payload is NodeTag) {
                    val nodeName = event.payload as NodeTag
                    // A result of any other type becomes null instead of throwing. That null still
                    // reaches the listener and can overwrite finalNodeResult.
                    val newData = event.resultObj as? ContentUnderstandingResult
                    if (nodeName == pipeline.finalNodeTag) {
                        pipeline.finalNodeResult = newData
                    }
                    pipeline.externalListener?.onNodeSuccess(
                        newParam,
                        nodeName,
                        newData,
                        event.extra,
                    )
                }
            }

            event is FailureEvent -> {
                if (event.payload == pipeline.netTag) {
                    // The throwable and code from event.error are passed on unchanged. Failures
                    // never touch finalNodeResult.
                    pipeline.externalListener?.onFinishFailed(
                        newParam,
                        pipeline.context.request,
                        event.error.t,
                        event.error.code,
                    )
                } else if (event.payload is NodeTag) {
                    pipeline.externalListener?.onNodeFailed(
                        newParam,
                        event.payload as NodeTag, event.error.t,
                        event.error.code,
                    )
                }
            }
        }
    }
}
