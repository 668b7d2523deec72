/*
 * Coroutine body that asks a captured LauncherShortcutChecker whether its shortcut exists and
 * returns that answer as a Boolean instead of Unit. create pairs the same checker with a new
 * continuation and invoke runs that copy with Unit as the resume value. The check runs
 * synchronously inside invokeSuspend, so the result comes back from the first call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.shortcut.InboxShortcutGuideTrigger$onInboxNodeShow$1$isLauncherShortcutExist$1", f = "InboxShortcutGuideTrigger.kt", l = {}, m = "invokeSuspend")
public final class LauncherShortcutExistContinuation extends SuspendLambda implements Function2 {

    public final LauncherShortcutChecker $iLauncherShortcutChecker;

    public LauncherShortcutExistContinuation(LauncherShortcutChecker launchershortcutchecker, Continuation<? super LauncherShortcutExistContinuation> continuation) {
        this.$iLauncherShortcutChecker = launchershortcutchecker;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LauncherShortcutExistContinuation(this.$iLauncherShortcutChecker, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.traceBegin("InboxShortcutGuideTrigger@cc51.onInboxNodeShow$1$isLauncherShortcutExist$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The primitive result is autoboxed, so callers of invoke receive it as an Object.
        Boolean exists = this.$iLauncherShortcutChecker.isShortcutExist();
        TraceSection.traceEnd("InboxShortcutGuideTrigger@cc51.onInboxNodeShow$1$isLauncherShortcutExist$1");
        return exists;
    }
}
