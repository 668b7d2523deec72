/*
 * Registers a user-change listener with the account service and a network-change listener with the
 * network state service, each only while its static flag on TakoServiceImpl is unset. Any
 * exception during this setup is swallowed, so the coroutine still returns Unit. invoke runs a
 * fresh instance immediately.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.network.spi.INetworkStateService;
import com.ss.android.ugc.aweme.tako.TakoServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.TakoServiceImpl$Companion$initInternal$1",
        f = "TakoServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class InitInternalCoroutine extends SuspendBlock implements Function2 {

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoServiceImpl$Companion@eb68.initInternal$1");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        try {
            TakoInitializer serviceInstance = TakoServiceImpl.conversationSyncer;
            // Each flag is set before its registration call, so a registration that throws is not
            // attempted again on a later run.
            if (!TakoServiceImpl.userListenerRegistered) {
                TakoServiceImpl.userListenerRegistered = true;
                AccountServices.getUserService().getCurUserId();
                AccountServices.getUserService().addUserChangeListener(UserChangeListener.INSTANCE);
            }
            if (!TakoServiceImpl.networkListenerRegistered) {
                TakoServiceImpl.networkListenerRegistered = true;
                // NetworkStateListener starts a conversation sync when the status changes to
                // STRONG.
                ServiceManager.get().getService(INetworkStateService.class).observerNetworkChange(new NetworkStateListener());
            }
        } catch (Exception e) {
            // initialization failures are ignored
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoServiceImpl$Companion@eb68.initInternal$1");
        return unit;
    }

    // Skips create and builds a new instance directly with the completion; the value argument is
    // ignored.
    @Override
    public final Object invoke(Object value, Object completion) {
        ContinuationHandle handle = (ContinuationHandle) completion;
        return new InitInternalCoroutine(handle).invokeSuspend(Unit.INSTANCE);
    }

    public InitInternalCoroutine(ContinuationHandle<? super InitInternalCoroutine> completion) {
        super(2, (ContinuationHandle) completion);
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> completion) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new InitInternalCoroutine((ContinuationHandle) completion);
    }
}
