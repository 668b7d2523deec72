/*
 * Resumes a suspended emit in a mapping step of a flow. invokeSuspend stores the resume value,
 * flags the label and calls the collector's emit again with itself, inside a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import Y.EditorFlowCollector;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.AITemplateAssetDownloader$downloadData$$inlined$map$1$2", f = "AITemplateAssetDownloader.kt", l = 223, m = "emit")
public final class AiTemplateDownloadFirstContinuation extends ContinuationImpl {
    public AiTemplateDownloadFirstContinuation(EditorFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    public Object result;
    public int label;
    public final EditorFlowCollector collector;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AITemplateAssetDownloader@2497.downloadData$$inlined$map$1$2$1");
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming under the Kotlin coroutine
        // convention, and the lower bits keep the saved state.
        this.label |= Integer.MIN_VALUE;
        final Object emit = this.collector.emit(null, this);
        TraceLogger.end("AITemplateAssetDownloader@2497.downloadData$$inlined$map$1$2$1");
        return emit;
    }
}
