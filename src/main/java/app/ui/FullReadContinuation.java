/*
 * Holds the coroutine state of LayeredDiskCache.fullRead, whose debug metadata lists ten
 * suspension points; label tells which one to resume at. The fields keep locals across
 * suspensions, among them an index snapshot, a flag holder, two value holders, a number holder, a
 * PORef and three longs. invokeSuspend records the resume value and calls fullRead again with this
 * object, between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.dc.core.ListIndexSnapshot;
import com.ss.android.ugc.aweme.dc.core.PORef;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.dc.core.LayeredDiskCache", f = "LayeredDiskCache.kt", l = {106, 113, 128, 135, 142, 154, 169, 195, 203, 210}, m = "fullRead")
public final class FullReadContinuation<VO> extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public long J$2;
    public ListIndexSnapshot L$0;
    public Object L$1;
    public FlagHolder L$2;
    public ValueHolder L$3;
    public ValueHolder L$4;
    public NumberHolder L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public Object L$10;
    public Object L$11;
    public PORef L$12;
    public Object L$13;
    public Object L$14;
    public Object result;
    public int label;

    public final LayeredDiskCache this$0;

    public FullReadContinuation(LayeredDiskCache layeredDiskCache, Continuation<? super FullReadContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = layeredDiskCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LayeredDiskCache@f330.fullRead$1");
        this.result = $result;
        // Sign bit marks a resume, so fullRead continues from label with this saved state instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.fullRead(this);
        TraceLogger.end("LayeredDiskCache@f330.fullRead$1");
        return outcome;
    }
}
