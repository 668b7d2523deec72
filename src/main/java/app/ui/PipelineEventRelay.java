/*
 * Relays pipeline callbacks for one run of ContentUnderstandingService. Each callback first drops
 * events from a run that is no longer current for that tag, then logs the event and forwards it to
 * the tag's listeners and then to the global listeners. The two finish callbacks also set the
 * tag's running flag to false. When the pending result still belongs to this run, they remove it
 * and push one result followed by completion to its subject. onNodeFailed stores the failing node
 * tag in the pending result so that a later onFinishFailed can report which node failed.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingRequest;
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingResult;
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingService;
import com.ss.android.ugc.aweme.music.understanding.IPipelineListener;
import com.ss.android.ugc.aweme.music.understanding.NodeTag;
import com.ss.android.ugc.aweme.music.understanding.PipelineTag;
import com.ss.android.ugc.aweme.music.understanding.ProcessedPipelineSnapshot;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 管线事件中继类 - 校验运行实例、记录日志并转发管线事件
 *
 * 此类作为管线事件的监听器，接收管线的各种事件，
 * 并将事件转发给 ContentUnderstandingService 中注册的监听器。
 */
public final class PipelineEventRelay implements IPipelineListener {
    /**
     * This is the shared state every callback reads and writes: running flags, pending results,
     * the result cache and both listener sets.
     */
    public final ContentUnderstandingService service;
    /**
     * This identifies the run this relay was made for. It is compared against the service's
     * current run and against each pending result's runId.
     */
    public final long runId;

    public PipelineEventRelay(ContentUnderstandingService service, long runId) {
        this.service = service;
        this.runId = runId;
    }

    @Override // com.ss.android.ugc.aweme.music.understanding.IPipelineListener
    public void onFinishFailed(
            PipelineTag pipelineTag,
            ContentUnderstandingRequest request,
            Throwable throwable,
            int requestCode
    ) {
        // 检查是否为当前运行实例
        if (!service.isCurrentRun(pipelineTag, runId)) {
            // A stale run returns before touching flags, pending results or listeners, so a newer
            // run of the same tag is left undisturbed.
            return;
        }

        // 标记为未运行
        service.runningFlags.put(pipelineTag, Boolean.FALSE);

        // 记录失败日志
        String stackStr = StringUtils11.truncate(1200, ToolsLog.toStackTraceString(throwable));
        String logMsg = StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("pipeline onFinishFailed pipelineTag=").append(pipelineTag.getValue())
                .append(", runId=").append(runId)
                .append(", code=").append(requestCode)
                .append(", error=").append(throwable.getClass().getSimpleName()).append(':').append(throwable.getMessage())
                .append(", stack=").append(stackStr)
        );
        ToolsLog.info(LogTag13.CONTENT_UNDERSTANDING, "ContentUnderstandingService", logMsg);

        // 发出失败结果并结束结果通道
        PendingResult pending = service.pendingResults.get(pipelineTag);
        // The runId check leaves a pending result from another run untouched. The entry is removed
        // before emitting, so a second finish callback for this run finds nothing to emit.
        if (pending != null && pending.runId == runId) {
            service.pendingResults.remove(pipelineTag);
            // This is the tag set by the latest onNodeFailed of this run; if no node failed first
            // it is null, and the Failed result carries no node.
            NodeTag failedNode = pending.lastNodeTag.get();
            // The message joins the exception's simple class name and message with a colon, for
            // example IllegalStateException:busy. The full class name is passed as a separate
            // argument.
            ContentUnderstandingResult.Failed failed = new ContentUnderstandingResult.Failed(pipelineTag, request,
                    failedNode != null ? failedNode.unbox_impl() : null, requestCode,
                    StringBuilderUtils.build(StringBuilderUtils.obtain()
                            .append(throwable.getClass().getSimpleName()).append(':').append(throwable.getMessage())),
                    throwable.getClass().getName(), null);
            // The result is emitted first and the stream ended after, so subscribers see one item
            // followed by completion.
            pending.subject.onNext(failed);
            pending.subject.onComplete();
        }

        // 通知监听器
        CopyOnWriteArraySet<IPipelineListener> listeners1 = service.tagListeners.get(pipelineTag);
        if (listeners1 != null) {
            // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed during
            // dispatch do not affect this loop. A listener that throws stops delivery to every
            // listener after it, including the global ones.
            for (IPipelineListener iPipelineListener : listeners1) {
                iPipelineListener.onFinishFailed(pipelineTag, request, throwable, requestCode);
            }
        }
        // Global listeners receive every tag's events, always after the tag-specific listeners.
        CopyOnWriteArraySet<IPipelineListener> iPipelineListeners = service.globalListeners;
        for (IPipelineListener globalListener : iPipelineListeners) {
            globalListener.onFinishFailed(pipelineTag, request, throwable, requestCode);
        }
    }

    @Override // com.ss.android.ugc.aweme.music.understanding.IPipelineListener
    public void onFinishSuccess(
            PipelineTag pipelineTag,
            ContentUnderstandingRequest request,
            ContentUnderstandingResult result
    ) {
        // 检查是否为当前运行实例
        if (!service.isCurrentRun(pipelineTag, runId)) {
            // The same stale-run check applies here, so an old run's success does not clear a
            // newer run's flag.
            return;
        }

        // 标记为未运行
        service.runningFlags.put(pipelineTag, Boolean.FALSE);

        // 记录成功日志
        String logMsg = StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("pipeline onFinishSuccess pipelineTag=").append(pipelineTag.getValue())
                .append(", runId=").append(runId)
                .append(", resultType=").append(result != null ? result.getClass().getSimpleName() : null)
                .append(", sourcesSize=").append(request.getSources().size())
        );
        // The request must be non-null here, since its sources are read for the log line.
        ToolsLog.info(LogTag13.CONTENT_UNDERSTANDING, "ContentUnderstandingService", logMsg);

        // 缓存结果并发出成功事件
        if (result != null) {
            // A null result skips caching and leaves any pending result in place, but the
            // listeners below are still called with null. The snapshot keeps the tag, request and
            // result together.
            service.cacheManager.putProcessedSnapshot(
                    pipelineTag,
                    new ProcessedPipelineSnapshot(pipelineTag, request, result)
            );
            PendingResult pending = service.pendingResults.get(pipelineTag);
            // This uses the same run check and remove-then-emit order as onFinishFailed.
            if (pending != null && pending.runId == runId) {
                service.pendingResults.remove(pipelineTag);
                pending.subject.onNext(result);
                pending.subject.onComplete();
            }
        }

        // 通知监听器
        CopyOnWriteArraySet<IPipelineListener> listeners1 = service.tagListeners.get(pipelineTag);
        if (listeners1 != null) {
            // Listeners receive the result even when it was null and nothing was cached.
            for (IPipelineListener iPipelineListener : listeners1) {
                iPipelineListener.onFinishSuccess(pipelineTag, request, result);
            }
        }
        CopyOnWriteArraySet<IPipelineListener> iPipelineListeners = service.globalListeners;
        for (IPipelineListener globalListener : iPipelineListeners) {
            globalListener.onFinishSuccess(pipelineTag, request, result);
        }
    }

    @Override // com.ss.android.ugc.aweme.music.understanding.IPipelineListener
    public void onNodeFailed_qawT_gY(
            PipelineTag pipelineTag,
            String nodeTag,
            Throwable throwable,
            int requestCode
    ) {
        // 检查是否为当前运行实例
        if (!service.isCurrentRun(pipelineTag, runId)) {
            // A node failure does not clear the running flag or finish the pending result; that is
            // left to onFinishSuccess or onFinishFailed.
            return;
        }

        // 记录节点失败日志
        String stackStr = StringUtils11.truncate(1200, ToolsLog.toStackTraceString(throwable));
        String logMsg = StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("pipeline onNodeFailed pipelineTag=").append(pipelineTag.getValue())
                .append(", runId=").append(runId)
                .append(", nodeTag=").append(nodeTag)
                .append(", code=").append(requestCode)
                .append(", error=").append(throwable.getClass().getSimpleName()).append(':').append(throwable.getMessage())
                .append(", stack=").append(stackStr)
        );
        ToolsLog.info(LogTag13.CONTENT_UNDERSTANDING, "ContentUnderstandingService", logMsg);

        // 记录失败的节点标签
        PendingResult pending = service.pendingResults.get(pipelineTag);
        if (pending != null && pending.runId == runId) {
            // The string tag is boxed into NodeTag for storage. A later node failure in the same
            // run overwrites an earlier one, so onFinishFailed reports the last failing node.
            pending.lastNodeTag.set(NodeTag.box_impl(nodeTag));
        }

        // 通知监听器
        CopyOnWriteArraySet<IPipelineListener> listeners1 = service.tagListeners.get(pipelineTag);
        if (listeners1 != null) {
            for (IPipelineListener iPipelineListener : listeners1) {
                // Tag listeners again run before global ones, each on a snapshot of its set.
                iPipelineListener.onNodeFailed_qawT_gY(pipelineTag, nodeTag, throwable, requestCode);
            }
        }
        CopyOnWriteArraySet<IPipelineListener> iPipelineListeners = service.globalListeners;
        for (IPipelineListener globalListener : iPipelineListeners) {
            globalListener.onNodeFailed_qawT_gY(pipelineTag, nodeTag, throwable, requestCode);
        }
    }

    @Override // com.ss.android.ugc.aweme.music.understanding.IPipelineListener
    public void onNodeStart_R6Iu3AI(
            PipelineTag pipelineTag,
            String nodeTag
    ) {
        // 检查是否为当前运行实例
        if (!service.isCurrentRun(pipelineTag, runId)) {
            // Node start only logs and forwards; it changes no flag, cache entry or pending
            // result.
            return;
        }

        // 记录节点开始日志
        String logMsg = StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("pipeline onNodeStart pipelineTag=").append(pipelineTag.getValue())
                .append(", runId=").append(runId)
                .append(", nodeTag=").append(nodeTag)
        );
        ToolsLog.info(LogTag13.CONTENT_UNDERSTANDING, "ContentUnderstandingService", logMsg);

        // 通知监听器
        CopyOnWriteArraySet<IPipelineListener> listeners1 = service.tagListeners.get(pipelineTag);
        if (listeners1 != null) {
            for (IPipelineListener iPipelineListener : listeners1) {
                // Listeners are called in the same tag-then-global order as the other callbacks.
                iPipelineListener.onNodeStart_R6Iu3AI(pipelineTag, nodeTag);
            }
        }
        CopyOnWriteArraySet<IPipelineListener> iPipelineListeners = service.globalListeners;
        for (IPipelineListener globalListener : iPipelineListeners) {
            globalListener.onNodeStart_R6Iu3AI(pipelineTag, nodeTag);
        }
    }

    @Override // com.ss.android.ugc.aweme.music.understanding.IPipelineListener
    public void onNodeSuccess_qawT_gY(
            PipelineTag pipelineTag,
            String nodeTag,
            ContentUnderstandingResult result,
            boolean isSkip
    ) {
        // 检查是否为当前运行实例
        if (!service.isCurrentRun(pipelineTag, runId)) {
            // Node results are never cached here; only the final result in onFinishSuccess reaches
            // the cache.
            return;
        }

        // 记录节点成功日志
        String logMsg = StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("pipeline onNodeSuccess pipelineTag=").append(pipelineTag.getValue())
                .append(", runId=").append(runId)
                .append(", nodeTag=").append(nodeTag)
                .append(", isSkip=").append(isSkip)
                .append(", resultType=").append(result != null ? result.getClass().getSimpleName() : null)
        );
        ToolsLog.info(LogTag13.CONTENT_UNDERSTANDING, "ContentUnderstandingService", logMsg);

        // 通知监听器
        CopyOnWriteArraySet<IPipelineListener> listeners1 = service.tagListeners.get(pipelineTag);
        if (listeners1 != null) {
            for (IPipelineListener iPipelineListener : listeners1) {
                // isSkip and the possibly null result are forwarded unchanged.
                iPipelineListener.onNodeSuccess_qawT_gY(pipelineTag, nodeTag, result, isSkip);
            }
        }
        CopyOnWriteArraySet<IPipelineListener> iPipelineListeners = service.globalListeners;
        for (IPipelineListener globalListener : iPipelineListeners) {
            globalListener.onNodeSuccess_qawT_gY(pipelineTag, nodeTag, result, isSkip);
        }
    }

    @Override // com.ss.android.ugc.aweme.music.understanding.IPipelineListener
    public void onStart(
            PipelineTag pipelineTag,
            ContentUnderstandingRequest request
    ) {
        // 检查是否为当前运行实例
        if (!service.isCurrentRun(pipelineTag, runId)) {
            // A start event for a stale run is dropped like every other event.
            return;
        }

        // 记录开始日志
        String logMsg = StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("pipeline onStart pipelineTag=").append(pipelineTag.getValue())
                .append(", runId=").append(runId)
                .append(", sourcesSize=").append(request.getSources().size())
                .append(", sourcesHash=").append(request.getSources().hashCode())
        );
        // The sources list's hashCode is logged next to its size, so runs over equal sources can
        // be matched in the log.
        ToolsLog.info(LogTag13.CONTENT_UNDERSTANDING, "ContentUnderstandingService", logMsg);

        // 通知监听器
        CopyOnWriteArraySet<IPipelineListener> listeners1 = service.tagListeners.get(pipelineTag);
        if (listeners1 != null) {
            for (IPipelineListener iPipelineListener : listeners1) {
                // The request is passed through unchanged to every listener.
                iPipelineListener.onStart(pipelineTag, request);
            }
        }
        CopyOnWriteArraySet<IPipelineListener> iPipelineListeners = service.globalListeners;
        for (IPipelineListener globalListener : iPipelineListeners) {
            globalListener.onStart(pipelineTag, request);
        }
    }
}
