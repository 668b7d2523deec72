/*
 * Coroutine body that wires up the onboarding fragment's observers. It launches a child coroutine
 * in its own scope to collect state, then installs an error handler on the view model. The scope
 * arrives as the first argument of create, so invoke must go through create for scope to be set
 * before invokeSuspend reads it. Nothing here suspends, and the launched child runs on its own.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment$initObserver$1$1", f = "PcsOnboardingFrontFragment.kt", l = {}, m = "invokeSuspend")
public final class PcsOnboardingInitObserverCoroutine extends SuspendLambda implements Function2 {
    // Set only by create; it stays null on an instance built by the constructor alone.
    public Object scope;
    public final PcsOnboardingFrontFragment fragment;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PcsOnboardingFrontFragment@83e6.initObserver$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        // The launch comes before the handler is installed. The two null arguments and the value 3
        // go to CoroutineLauncher unchanged.
        CoroutineLauncher.launch((CoroutineScope) this.scope, null, null, new PcsOnboardingStateCollectCoroutine(this.fragment, null), 3);
        PcsOnboardingFrontFragment pcsOnboardingFrontFragment = this.fragment;
        // A new handler object bound to this fragment is created on every run.
        pcsOnboardingFrontFragment.getViewModel().setErrorHandler(new PcsOnboardingErrorHandler(pcsOnboardingFrontFragment));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsOnboardingFrontFragment@83e6.initObserver$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PcsOnboardingInitObserverCoroutine(PcsOnboardingFrontFragment pcsOnboardingFrontFragment, Continuation<? super PcsOnboardingInitObserverCoroutine> ks) {
        super(2, (Continuation) ks);
        this.fragment = pcsOnboardingFrontFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        PcsOnboardingInitObserverCoroutine coroutine = new PcsOnboardingInitObserverCoroutine(this.fragment, (Continuation) ks);
        // Storing the scope here lets invokeSuspend launch into it; without this assignment scope
        // is still null when it is used.
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
