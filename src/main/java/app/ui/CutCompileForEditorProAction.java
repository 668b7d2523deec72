/*
 * Coroutine body that shows the qsf string resource through
 * CutOptimizedVideoChosenHandler.showToast, but only while the handler's activity is still
 * available. invoke builds a new instance through create and runs its invokeSuspend at once with
 * Unit, so each call works on its own object and only the handler is carried over. The body has no
 * suspension point and completes within that single call. Its work is bracketed by matching
 * TraceLogger begin and end markers.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.tiktok.lite.R;

import X._03KS;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler$compileForEditorPro$1$5", f = "CutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class CutCompileForEditorProAction extends _0mlP implements Function2 {
    public final CutOptimizedVideoChosenHandler handler;

    public CutCompileForEditorProAction(CutOptimizedVideoChosenHandler cutOptimizedVideoChosenHandler, _03KS<? super CutCompileForEditorProAction> continuation) {
        super(2, (_03KS) continuation);
        this.handler = cutOptimizedVideoChosenHandler;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Copies only the handler; the continuation passed in becomes the new instance's
        // continuation.
        return (_03KS<Unit>) (_03KS) new CutCompileForEditorProAction(this.handler, (_03KS) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CutOptimizedVideoChosenHandler@f6e3.compileForEditorPro$1$5");
        SuspendIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // When activityRef yields null, no resource is read, nothing is shown, and null is
        // returned instead of Unit.
        Activity activity = this.handler.activityRef.get();
        Unit unit = null;
        if (activity != null) {
            String string = activity.getResources().getString(R.string.qsf);
            CutOptimizedVideoChosenHandler.showToast(activity, string);
            unit = Unit.INSTANCE;
        }
        // Both branches reach this line, so the trace section opened at the start is closed on
        // every normal return.
        TraceLogger.end("CutOptimizedVideoChosenHandler@f6e3.compileForEditorPro$1$5");
        return unit;
    }
}
