/*
 * Runs as a coroutine body when a profile view is destroyed. If the launcher experiments are
 * marked initialized, it submits a BundleExecutorTask to the executor stored in BundleFixState. It
 * has no suspension points, so it completes at once and returns Unit.
 */
package app.ui;

import lambdas.BundleExecutorTask;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument suspend lambda that ignores its first argument; create and invoke each build a
 * fresh instance bound to the given continuation.
 */
@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.ui.UserProfileSafeFragment$onDestroyView$1", f = "UserProfileSafeFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileDestroyViewCoroutine extends SuspendLambda implements Function2 {

    public ProfileDestroyViewCoroutine(Continuation<? super ProfileDestroyViewCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ProfileDestroyViewCoroutine((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new ProfileDestroyViewCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UserProfileSafeFragment@4c58.onDestroyView$1");
        // Rethrows before any work if the resumed result carries a failure.
        ResultUtils.throwOnFailure(obj);
        // BundleConfigInitializer sets this flag during the same install step that fills
        // BundleFixState.executorService.
        if (LauncherExperimentsDelegate.experiments.isInitialized().get()) {
            BundleFixState.INSTANCE.getClass();
            ExecutorService executorService = BundleFixState.executorService;
            if (executorService == null) {
                executorService = null;
            }
            executorService.execute(new BundleExecutorTask(0));
        }
        Unit unit = Unit.INSTANCE;
        // This closing trace call is reached only when the body does not throw.
        TraceLogger.end("UserProfileSafeFragment@4c58.onDestroyView$1");
        return unit;
    }
}
