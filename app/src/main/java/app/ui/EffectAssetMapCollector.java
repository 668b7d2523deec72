package app.ui;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import Y.EditorFlowCollector;

/**
 * Continuation that re-enters the mapped collector's emit after a suspension.
 */
@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.EffectAssetDownloader$downloadData$$inlined$map$1$2", f = "EffectAssetDownloader.kt", l = {223}, m = "emit")
public final class EffectAssetMapCollector extends ContinuationImpl {

    public final EditorFlowCollector collector;

    public int label;

    public Object value;

    public EffectAssetMapCollector(EditorFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectAssetDownloader@f641.downloadData$$inlined$map$1$2$1");
        this.value = obj;
        // Sets the sign bit of label, the coroutine marker that emit is resuming rather than
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("EffectAssetDownloader@f641.downloadData$$inlined$map$1$2$1");
        return emit;
    }
}
