/*
 * Holds the values that AlgorithmSystemManagerExt.getFeature keeps across its suspensions and
 * re-enters getFeature when resumed, wrapping the call in trace begin and end markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import X._0nE7;

/**
 * AlgorithmSystemManagerExt.getFeature 挂起函数的续体。
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.autocut.sdk.smartmovie.interop.AlgorithmSystemManagerExt",
        f = "AlgorithmSystemManagerExt.kt",
        l = {89, 214, 94},
        m = "getFeature"
)
public final class GetFeatureContinuation extends ContinuationImpl {
    // L$0 through L$3 keep the values getFeature needs after a suspension; only getFeature reads
    // or writes them.
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public _0nE7 L$3;
    public Object result;
    // Records the suspension point getFeature resumes from; the sign bit serves as the resume flag
    // set below.
    public int label;
    public final AlgorithmSystemManagerExt this$0;

    public GetFeatureContinuation(AlgorithmSystemManagerExt owner, Continuation<? super GetFeatureContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AlgorithmSystemManagerExt@93da.getFeature$1");
        this.result = value;
        // Flags this as a resume, so getFeature restores its state from this object rather than
        // from its arguments.
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed on re-entry, and any suspension marker returned is passed back
        // unchanged.
        value = this.this$0.getFeature(null, null, this);
        TraceLogger.end("AlgorithmSystemManagerExt@93da.getFeature$1");
        return value;
    }
}
