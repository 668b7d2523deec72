/*
 * Continuation for EmptyDataSource.fetch. On resume it records the incoming value, sets the sign
 * bit of label, and calls fetch again with a first argument of 0 and itself as continuation,
 * returning whatever fetch returns.
 */
package app.ui;

/* compiled from: StickerGridAssem.kt */
@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.search.EmptyDataSource", f = "StickerGridAssem.kt", l = {283}, m = "fetch")
public final class EmptyDataSourceFetchContinuation extends _03Yr {
    public Object result;
    public int label;
    public final EmptyDataSource this$0;

    public EmptyDataSourceFetchContinuation(EmptyDataSource emptyDataSource, _03KS<? super EmptyDataSourceFetchContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = emptyDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EmptyDataSource@29ad.fetch$1");
        this.result = obj;
        // Setting the top bit makes label negative while its low bits stay intact.
        this.label |= Integer.MIN_VALUE;
        Object fetch = this.this$0.fetch(0, this);
        TraceSection.end("EmptyDataSource@29ad.fetch$1");
        return fetch;
    }
}
