/*
 * Continuation object for TakoDoubleColumnVideoShareVM.fetchAwemeList. Between suspensions it
 * keeps the label and the saved state fields. On resumption it stores the incoming result and
 * calls fetchAwemeList again with itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.components.video.doublecolumn.TakoDoubleColumnVideoShareVM;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.components.video.doublecolumn.TakoDoubleColumnVideoShareVM", f = "TakoDoubleColumnVideoShareVM.kt", l = {86,
        106}, m = "fetchAwemeList")
public final class FetchAwemeListContinuation extends SuspendContinuationImpl {
    public int intState;
    public Object state0;
    public Object state1;
    public Object result;
    public int label;
    public final TakoDoubleColumnVideoShareVM vm;

    public FetchAwemeListContinuation(TakoDoubleColumnVideoShareVM vm,
            CoroutineContinuation<? super FetchAwemeListContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.vm = vm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTracer.begin("TakoDoubleColumnVideoShareVM@381b.fetchAwemeList$1");
        this.result = result;
        // Sign bit marks the continuation as being resumed.
        label |= 0x80000000;
        // Following the Kotlin coroutine convention, fetchAwemeList receives this same object and
        // reads label and the saved fields from it to pick up where it suspended, instead of
        // starting over.
        Object outcome = vm.fetchAwemeList(0, this);
        MethodTracer.end("TakoDoubleColumnVideoShareVM@381b.fetchAwemeList$1");
        return outcome;
    }
}
