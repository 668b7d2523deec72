/*
 * Switches a PovStreamPresenter into its failed-loading state, but only while the coroutine scope
 * passed to invoke is still active. create stores invoke's first argument as scope on the new
 * instance, and invokeSuspend reads that field. The check therefore depends on the task being
 * started through invoke or create.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.loadmore.VisualSearchAiCardRequest$startLoadingToFailJob$1$1", f = "VisualSearchAiCardRequest.kt", l = {}, m = "invokeSuspend")
public final class LoadingToFailJobTask extends SuspendLambda implements Function2 {
    // Set only by create from invoke's first argument, and cast to CoroutineContextHolder when it
    // is checked.
    public Object scope;
    public final PovStreamPresenter presenter;


    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("VisualSearchAiCardRequest@7f74.startLoadingToFailJob$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Only fail the loading if the scope has not been cancelled meanwhile
        if (!CoroutineScopeUtils.isActive((CoroutineContextHolder) this.scope)) {
            // Inactive scope: finish with Unit and leave the presenter untouched.
            Unit unit = Unit.INSTANCE;
            TraceSection.end("VisualSearchAiCardRequest@7f74.startLoadingToFailJob$1$1");
            return unit;
        }
        // Reached only when the scope check passes, so this runs at most once per task instance.
        this.presenter.failLoading();
        Unit unit2 = Unit.INSTANCE;
        TraceSection.end("VisualSearchAiCardRequest@7f74.startLoadingToFailJob$1$1");
        return unit2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadingToFailJobTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadingToFailJobTask(PovStreamPresenter povStreamPresenter, Continuation<? super LoadingToFailJobTask> continuation) {
        // Arity 2 matches Function2: the scope argument plus the continuation.
        super(2, (Continuation) continuation);
        this.presenter = povStreamPresenter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadingToFailJobTask task = new LoadingToFailJobTask(this.presenter, (Continuation) continuation);
        // Keeps the scope given to invoke so that invokeSuspend can check it; the same presenter
        // reference is passed on to the new instance.
        task.scope = obj;
        return (Continuation<Unit>) (Continuation) task;
    }
}
