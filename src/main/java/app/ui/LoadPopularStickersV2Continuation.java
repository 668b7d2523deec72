/*
 * Holds the suspended state for PopularStickerListManager's popular-sticker V2 load: the manager,
 * the last resume result and the state label. invokeSuspend stores the result, flags the label and
 * re-enters the manager through loadStickerItems with this object, inside a TraceLogger begin/end
 * pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.util.PopularStickerListManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation class for suspend function: PopularStickerListManager.loadPopularStickersV2
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.util.PopularStickerListManager",
        f = "PopularStickerListManager.kt",
        l = {128, 133, 136},
        m = "loadPopularStickersV2"
)
public final class LoadPopularStickersV2Continuation extends ContinuationImpl {

    public final PopularStickerListManager manager;
    public Object result;
    public int label;

    public LoadPopularStickersV2Continuation(PopularStickerListManager manager, Continuation<? super LoadPopularStickersV2Continuation> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("PopularStickerListManager@7b34.loadPopularStickersV2$1");
        this.result = $result;
        // The sign bit marks a resumption so the called method continues from the state in the
        // lower bits with this same object.
        this.label |= Integer.MIN_VALUE;
        final Object returnValue = this.manager.loadStickerItems(this);
        TraceLogger.end("PopularStickerListManager@7b34.loadPopularStickersV2$1");
        return returnValue;
    }
}
