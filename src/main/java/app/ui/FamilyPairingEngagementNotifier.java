/*
 * Coroutine body that reports one show-engagement-count flag to the listeners in
 * FamilyPairingManager.listeners, inside TraceLogger begin and end markers. invoke builds a fresh
 * copy through create, which keeps the flag and records the scope argument, then runs
 * invokeSuspend with Unit as the incoming result. Listeners are called in the iteration order of
 * that collection. The body has no suspension point and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.protection.familypairing.FamilyPairingManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.compliance.protection.familypairing.FamilyPairingManager$notifyChangeShowEngagementCount$1$1$1", f = "FamilyPairingManager.kt", l = {}, m = "invokeSuspend")
public final class FamilyPairingEngagementNotifier extends SuspendLambda implements Function2 {
    public final boolean $showEngagementCount;
    public Object scope;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FamilyPairingManager@6b46.notifyChangeShowEngagementCount$1$1$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Each listener is called on its own so that one failing listener does not stop the rest
        for (ShowEngagementListener listener : FamilyPairingManager.listeners) {
            // The flag comes from a final field, so every listener in this run receives the same
            // value.
            boolean showEngagementCount = this.$showEngagementCount;
            try {
                listener.onEngagementCountChanged(showEngagementCount);
                // The success and failure wrappers are created and then dropped. A listener's
                // exception therefore ends up neither logged nor rethrown, and the caller cannot
                // tell which listeners failed.
                ResultValue.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
                ResultValue.constructor_impl(new ResultFailure(e));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FamilyPairingManager@6b46.notifyChangeShowEngagementCount$1$1$1");
        return unit;
    }

    public FamilyPairingEngagementNotifier(final boolean z, Continuation<? super FamilyPairingEngagementNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.$showEngagementCount = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FamilyPairingEngagementNotifier familyPairingEngagementNotifier = new FamilyPairingEngagementNotifier(this.$showEngagementCount, (Continuation) continuation);
        // The copy receives the same flag, so repeated invocations report the same value.
        familyPairingEngagementNotifier.scope = obj;
        return (Continuation<Unit>) (Continuation) familyPairingEngagementNotifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
