/*
 * Coroutine body that registers the profile platform protocol against the captured search tree
 * entry and logs how long the registration took. invoke creates a copy bound to the new completion
 * and runs it immediately. There is no suspension point, so registration and logging happen within
 * that single call.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: ProfilePreloadUtils.kt */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.profile.business.profile.preload.ProfilePreloadUtils$preloadProtocol$1", f = "ProfilePreloadUtils.kt", l = {}, m = "invokeSuspend")
public final class ProfilePreloadProtocolTask extends SuspendLambdaBase implements Function2 {
    // Despite its name, this field holds the entry that the protocol is registered against, not a
    // coroutine scope.
    public final SearchTreeEntry scope;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ProfilePreloadProtocolTask) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ProfilePreloadProtocolTask(SearchTreeEntry searchTreeEntry, CoroutineContinuation<? super ProfilePreloadProtocolTask> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.scope = searchTreeEntry;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ProfilePreloadProtocolTask(this.scope, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.executeStart("ProfilePreloadUtils@137d.preloadProtocol$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // The elapsed time is in wall-clock milliseconds: for example, a start of 1000 and an end
        // of 1042 logs 42. A clock change during the call can skew the figure.
        long currentTimeMillis = System.currentTimeMillis();
        // Only this registration call falls inside the timed window. The log call itself is
        // outside it.
        ProtocolRegistry.register(this.scope, ProfilePlatformProtocol.class);
        int i = OptimizerHelper.blackDenseRegionValue;
        Logger3.info("Profile_ProfilePreloadUtils", "preloadProtocol cost time: " + (System.currentTimeMillis() - currentTimeMillis));
        Unit unit = Unit.INSTANCE;
        TraceLogger.executeEnd("ProfilePreloadUtils@137d.preloadProtocol$1");
        return unit;
    }
}
