package app.ui;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import Y.EditorFlowCollector;

/**
 * Resumption frame for the second mapped emit in the PUGC download flow. It holds the resumed
 * result and the state label between suspensions.
 */
@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.PUGCTemplateAssetDownloader$downloadData$$inlined$map$2$2", f = "PUGCTemplateAssetDownloader.kt", l = 223, m = "emit")
public final class PugcDownloadDataSecondContinuation extends ContinuationImpl {
    public PugcDownloadDataSecondContinuation(EditorFlowCollector editorFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = editorFlowCollector;
    }

    public Object result;
    public int label;
    public final EditorFlowCollector collector;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PUGCTemplateAssetDownloader@82cc.downloadData$$inlined$map$2$2$1");
        this.result = obj;
        // Setting the sign bit of label marks this frame as resumed, so emit continues from its
        // saved state.
        this.label |= Integer.MIN_VALUE;
        // May return the suspended marker. Begin and end must keep the same tag.
        final Object emit = this.collector.emit(null, this);
        TraceLogger.end("PUGCTemplateAssetDownloader@82cc.downloadData$$inlined$map$2$2$1");
        return emit;
    }
}
