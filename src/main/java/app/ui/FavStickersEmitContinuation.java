/*
 * Holds the suspended state of the flow collector's emit step. On resume it saves the result,
 * flags resumption and re-enters ActionBarFlowCollector.updateStickerItems inside a tracing
 * section.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@DebugInfo(
        c = "com.ss.android.ugc.aweme.im.sticker.impl.repo.StickersRepoImpl$setupFavStickersFlow$1$2",
        f = "StickersRepoImpl.kt",
        l = 139,
        m = "emit"
)
public final class FavStickersEmitContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;

    public final ActionBarFlowCollector outer;

    public FavStickersEmitContinuation(ActionBarFlowCollector outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTracer.beginSection("StickersRepoImpl@99ec.setupFavStickersFlow$1$2$emit$1");
        this.result = result;
        // Setting the high bit of label marks the re-entry as a resumption and leaves the low bits
        // as the state index.
        label |= 0x80000000;
        Object res = outer.updateStickerItems(null, this);
        MethodTracer.endSection("StickersRepoImpl@99ec.setupFavStickersFlow$1$2$emit$1");
        return res;
    }
}
