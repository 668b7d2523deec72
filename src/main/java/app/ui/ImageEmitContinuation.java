/*
 * Continuation for a suspended emit on a SwitchingCollector: invokeSuspend saves the resume value
 * in result, sets label's sign bit, and re-enters collector.emit with a null value and this
 * continuation, returning whatever emit returns.
 */
package app.ui;

import Y.SwitchingCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatroom.input.components.misc.IMImageBtnViewAssem$onActualViewCreated$1$1$invokeSuspend$$inlined$map$1$2", f = "IMImageBtnViewAssem.kt", l = {223}, m = "emit")
public final class ImageEmitContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final SwitchingCollector collector;

    public ImageEmitContinuation(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // TraceLogger begin and end bracket the re-entry, so its time is traced as one section.
        TraceLogger.begin("IMImageBtnViewAssem@ca02.onActualViewCreated$1$1$invokeSuspend$$inlined$map$1$2$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("IMImageBtnViewAssem@ca02.onActualViewCreated$1$1$invokeSuspend$$inlined$map$1$2$1");
        return emit;
    }
}
