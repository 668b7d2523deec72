/*
 * A two-argument suspend lambda that records the first stop in the logger's static state and runs
 * any callback waiting for it. invoke ignores its first argument, wraps the continuation in a
 * fresh instance and runs invokeSuspend with Unit. The body sets the static flag, invokes and
 * clears the pending callback if one is queued, and returns Unit inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.logger.ColdBootToFeedExposureLogger$addMainActivityFirstOnStopListener$1$1$1", f = "ColdBootToFeedExposureLogger.kt", l = {}, m = "invokeSuspend")
public final class ColdBootExposureRunner extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ColdBootToFeedExposureLogger@1fbe.addMainActivityFirstOnStopListener$1$1$1");
        CoroutineSingletons.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // Dereferences the singleton, which throws if it is null, before the static fields below
        // are touched.
        ColdBootToFeedExposureLogger.INSTANCE.getClass();
        // Set before the pending callback runs, so code reached from that callback already sees
        // the flag as true.
        ColdBootToFeedExposureLogger.isFirstStopped = true;
        // Run the callback queued until the first stop, then clear it
        Function0<Unit> function0 = ColdBootToFeedExposureLogger.pendingCallback;
        if (function0 != null) {
            function0.invoke();
            // Cleared only after invoke returns; if the callback throws, it stays queued and this
            // line is skipped.
            ColdBootToFeedExposureLogger.pendingCallback = null;
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ColdBootToFeedExposureLogger@1fbe.addMainActivityFirstOnStopListener$1$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // The first argument is not used; only the continuation from the second reaches the new
        // instance.
        return new ColdBootExposureRunner(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public ColdBootExposureRunner(Continuation<? super ColdBootExposureRunner> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // No captured state exists, so the copy needs only the continuation.
        return (Continuation<Unit>) (Continuation) new ColdBootExposureRunner((Continuation) continuation);
    }
}
