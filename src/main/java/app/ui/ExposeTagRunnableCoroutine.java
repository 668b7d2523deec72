/*
 * Runs whatever Runnable is stored as a tag on a captured View, from inside a two-argument suspend
 * lambda. create makes a fresh instance with the same View and the given continuation, invoke
 * starts it with Unit, and invokeSuspend reads the tag under R.id.tkq and, if it is a Runnable,
 * runs it between trace markers before returning Unit.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: SearchRefreshPredictMobCanShowVM.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVMKt$executeWhenExpose$3$1", f = "SearchRefreshPredictMobCanShowVM.kt", l = {}, m = "invokeSuspend")
public final class ExposeTagRunnableCoroutine extends SuspendLambda implements Function2 {
    public final View $view;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExposeTagRunnableCoroutine(this.$view, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ExposeTagRunnableCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SearchRefreshPredictMobCanShowVMKt@8574.executeWhenExpose$3$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The tag is read at run time, not at construction, so a Runnable set on the view after
        // this coroutine was built is the one that runs; any other tag, or none, is skipped.
        Object tag = this.$view.getTag(com.ss.android.ugc.tiktok.lite.R.id.tkq);
        if (tag instanceof Runnable) {
            Runnable runnable = (Runnable) tag;
            if (runnable != null) {
                runnable.run();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SearchRefreshPredictMobCanShowVMKt@8574.executeWhenExpose$3$1");
        return unit;
    }

    public ExposeTagRunnableCoroutine(View view, Continuation<? super ExposeTagRunnableCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$view = view;
    }
}
