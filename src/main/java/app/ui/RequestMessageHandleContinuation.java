/*
 * Resumption frame for KaraokeRequestMessageActionHandler.handle. It keeps a mutable boolean cell
 * in state, so a value set before a suspension survives it, and re-enters the handler inside a
 * trace section when resumed.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeRequestMessageActionHandler", f = "KaraokeRequestMessageActionHandler.kt", l = {209, 220}, m = "handle$liveeffect_impl_release")
public final class RequestMessageHandleContinuation extends ContinuationImpl {
    public BooleanRef state;
    public Object result;
    public int label;
    public final KaraokeRequestMessageActionHandler handler;

    public RequestMessageHandleContinuation(KaraokeRequestMessageActionHandler handler, Continuation<? super RequestMessageHandleContinuation> continuation) {
        super((Continuation) continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeRequestMessageActionHandler@773c.handle$1");
        this.result = obj;
        // The sign bit tells handle that this frame is resuming, so it continues at label with the
        // saved cell.
        this.label |= Integer.MIN_VALUE;
        Object value = this.handler.handle$liveeffect_impl_release(null, this);
        TraceSection.end("KaraokeRequestMessageActionHandler@773c.handle$1");
        return value;
    }
}
