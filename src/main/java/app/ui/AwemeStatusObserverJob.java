/*
 * A coroutine body, built for the status view model, that registers the model's status observer on
 * its status LiveData when the coroutine runs. invoke makes a fresh copy bound to the given
 * continuation through create and runs its invokeSuspend with Unit. invokeSuspend rethrows a
 * failed resume result before doing any work and wraps the work in trace begin and end markers.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.AwemeStatusViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.AwemeStatusViewModel$1", f = "AwemeStatusViewModel.kt", l = {}, m = "invokeSuspend")
public final class AwemeStatusObserverJob extends SuspendLambda implements Function2 {
    public final AwemeStatusViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        Coroutine_TraceInstrumentation.begin("AwemeStatusViewModel@fcd9.<init>$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the incoming result carries a failure, so registration happens only on a
        // successful start.
        ResultUtils.throwOnFailure(obj);
        AwemeStatusViewModel awemeStatusViewModel = this.viewModel;
        LiveData liveData = awemeStatusViewModel.awemeStatusLiveData;
        // observeForever is not tied to a lifecycle, so the observer stays registered until it is
        // removed; a null LiveData skips registration.
        if (liveData != null) {
            liveData.observeForever(awemeStatusViewModel.awemeStatusObserver);
        }
        Unit unit = Unit.INSTANCE;
        Coroutine_TraceInstrumentation.end("AwemeStatusViewModel@fcd9.<init>$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AwemeStatusObserverJob(AwemeStatusViewModel viewModel, Continuation<? super AwemeStatusObserverJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create returns a new instance sharing the same view model.
        return (Continuation<Unit>) (Continuation) new AwemeStatusObserverJob(this.viewModel, (Continuation) continuation);
    }
}
