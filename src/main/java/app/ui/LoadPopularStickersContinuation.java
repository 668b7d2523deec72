/*
 * Holds the suspended state of PopularStickerListManager.loadPopularStickers between resumptions:
 * the manager, a saved source type and parameter, the last resume result and the state label.
 * invokeSuspend stores the result, flags the label and calls back into loadPopularStickers with
 * this object, wrapped in TraceLogger begin and end.
 */
package app.ui;

import com.ss.android.ugc.aweme.util.PopularStickerListManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation class for suspend function: PopularStickerListManager.loadPopularStickers
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.util.PopularStickerListManager",
        f = "PopularStickerListManager.kt",
        l = {100, 105, 109, 113},
        m = "loadPopularStickers"
)
public final class LoadPopularStickersContinuation extends ContinuationImpl {

    public final PopularStickerListManager manager;
    // sourceType and param are not set in this class; they carry values for the manager method
    // across suspension points.
    public StickerSourceType2 sourceType;
    public Object param;
    public Object result;
    public int label;

    public LoadPopularStickersContinuation(PopularStickerListManager manager, Continuation<? super LoadPopularStickersContinuation> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("PopularStickerListManager@7b34.loadPopularStickers$2");
        this.result = $result;
        // The sign bit marks a resumption so the manager reuses this object; the lower bits select
        // the suspension point to continue from.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders; a resumed call takes its inputs from this object.
        final Object returnValue = this.manager.loadPopularStickers(null, null, this);
        TraceLogger.end("PopularStickerListManager@7b34.loadPopularStickers$2");
        return returnValue;
    }
}
