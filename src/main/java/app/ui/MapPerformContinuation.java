/*
 * Suspended state for MapActionChain.perform. When resumed it records the value in result and
 * calls perform again on the same chain, passing null input and itself.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.iap.arch.action.ActionExtKt$map$1", f = "ActionExt.kt", l = {26}, m = "perform")
public final class MapPerformContinuation extends ContinuationImpl {
    public final MapActionChain chain;

    public MapPerformContinuation(MapActionChain mapActionChain, Continuation<? super MapPerformContinuation> continuation) {
        super((Continuation) continuation);
        this.chain = mapActionChain;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ActionExtKt@e0c5.map$1$perform$1");
        this.result = obj;
        // Sets only the sign bit, so any earlier low bits of label survive.
        this.label |= Integer.MIN_VALUE;
        Object perform = this.chain.perform(null, this);
        TraceLogger.end("ActionExtKt@e0c5.map$1$perform$1");
        return perform;
    }
}
