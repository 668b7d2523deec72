/*
 * Coroutine body that looks up ILauncherShortcutService through ServiceManager and returns its
 * isSupported answer as a Boolean. It holds no state, so invoke builds a new instance straight
 * from the continuation, ignores its first argument and runs the body with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.launcher.service.launchershortcut.ILauncherShortcutService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.shortcut.InboxShortcutGuideTrigger$onInboxNodeShow$1$isLauncherShortcutSupported$1", f = "InboxShortcutGuideTrigger.kt", l = {}, m = "invokeSuspend")
public final class LauncherShortcutSupportedContinuation extends SuspendLambda implements Function2 {

    public LauncherShortcutSupportedContinuation(Continuation<? super LauncherShortcutSupportedContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LauncherShortcutSupportedContinuation((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new LauncherShortcutSupportedContinuation(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.traceBegin("InboxShortcutGuideTrigger@cc51.onInboxNodeShow$1$isLauncherShortcutSupported$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The service is fetched on every run rather than kept, so whatever ServiceManager returns
        // at that moment is the one queried.
        Boolean supported = ServiceManager.get().getService(ILauncherShortcutService.class).isSupported();
        TraceSection.traceEnd("InboxShortcutGuideTrigger@cc51.onInboxNodeShow$1$isLauncherShortcutSupported$1");
        return supported;
    }
}
