/*
 * Coroutine body tied to a LayoutCutChosenHandler: while that handler's activity is available, it
 * looks up the qsf string and passes it to the static showToast of CutOptimizedVideoChosenHandler.
 * invoke creates a new instance through create, reusing the host handler, and runs its body at
 * once with Unit. The body has no suspension point and is enclosed in matching TraceLogger
 * markers.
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

@_0myo(c = "com.ss.android.ugc.aweme.mediachoose.LayoutCutOptimizedChosenHandler$compile$1$5", f = "LayoutCutOptimizedChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class LayoutCutCompileAction2 extends _0mlP implements Function2 {
    public final LayoutCutChosenHandler hostHandler;

    public LayoutCutCompileAction2(LayoutCutChosenHandler handler, _03KS<? super LayoutCutCompileAction2> continuation) {
        super(2, (_03KS) continuation);
        this.hostHandler = handler;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // The new instance shares only hostHandler with this one.
        return (_03KS<Unit>) (_03KS) new LayoutCutCompileAction2(this.hostHandler, (_03KS) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LayoutCutOptimizedChosenHandler@633a.compile$1$5");
        SuspendIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // A missing activity means no toast, and the method returns null; with an activity it
        // returns Unit.
        Activity activity = this.hostHandler.activityRef.get();
        Unit unit = null;
        if (activity != null) {
            String string = activity.getResources().getString(R.string.qsf);
            CutOptimizedVideoChosenHandler.showToast(activity, string);
            unit = Unit.INSTANCE;
        }
        // Both branches pass through here, keeping the trace begin and end paired on normal
        // return.
        TraceLogger.end("LayoutCutOptimizedChosenHandler@633a.compile$1$5");
        return unit;
    }
}
