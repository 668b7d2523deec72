/*
 * Holds the suspended state of MixStudioShareParser.parse as a Kotlin coroutine continuation. L$0
 * to L$3 and I$0 keep locals across its two suspension points, and label records where to resume.
 * invokeSuspend stores the resumed result and re-enters parse with this object, inside a trace
 * section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.external.composer.MixStudioShareParser", f = "MixStudioShareParser.kt", l = {119,
        120}, m = "parse")
public final class MixStudioParseContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int I$0;
    public Object result;
    public int label;
    public final MixStudioShareParser this$0;

    public MixStudioParseContinuation(MixStudioShareParser mixStudioShareParser, Continuation<? super MixStudioParseContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = mixStudioShareParser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceEvent.begin("MixStudioShareParser@252e.parse$1");
        this.result = obj;
        // Setting the sign bit marks this continuation as one being resumed rather than passed in
        // fresh.
        this.label |= Integer.MIN_VALUE;
        Object parseResult = this.this$0.parse(null, this);
        TraceEvent.end("MixStudioShareParser@252e.parse$1");
        return parseResult;
    }
}
