/*
 * Adapts a dispatcher, a condition function and a suspending action into an after-login hook. The
 * host asks shouldRun with the auth context, reads getDispatcher and getHookType, and then calls
 * runHook. isEnabled always returns true, so the condition function alone decides whether the hook
 * runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.hook.AfterLoginHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AfterLoginHookImpl implements AfterLoginHook {
    public final CoroutineContextHolder4 dispatcher;
    public final Function1<AuthContext, Boolean> condition;
    public final HookType hookType;
    public final Function2<AuthContext, Continuation<? super Unit>, Object> action;

    public AfterLoginHookImpl(HookType hookType, CoroutineContextHolder4 dispatcher, Function1<? super AuthContext, Boolean> shouldRunFn, Function2<? super AuthContext, ? super Continuation<? super Unit>, ? extends Object> runFn) {
        // The casts are unchecked; they only narrow the wildcard types so the stored functions can
        // be invoked directly.
        this.condition = (Function1<AuthContext, Boolean>) shouldRunFn;
        this.action = (Function2<AuthContext, Continuation<? super Unit>, Object>) (Function2) runFn;
        this.hookType = hookType;
        this.dispatcher = dispatcher;
    }

    @Override // com.ss.android.ugc.aweme.account.hook.AfterLoginHook
    public Object runHook(AuthContext authContext, Continuation<? super Unit> continuation) {
        // The action receives the caller's continuation and may suspend.
        Object objInvoke = this.action.invoke(authContext, continuation);
        // The suspension marker is passed through so the caller suspends; any other return value
        // is replaced by Unit.INSTANCE, because the hook yields no value.
        return objInvoke == CoroutineSingletons.coroutineSuspended() ? objInvoke : Unit.INSTANCE;
    }

    @Override // com.ss.android.ugc.aweme.account.hook.AfterLoginHook
    public boolean isEnabled() { return true; }
    @Override // com.ss.android.ugc.aweme.account.hook.AfterLoginHook
    public HookType getHookType() { return this.hookType; }
    @Override // com.ss.android.ugc.aweme.account.hook.AfterLoginHook
    public boolean shouldRun(AuthContext p) { return ((Boolean) this.condition.invoke(p)).booleanValue(); }
    @Override // com.ss.android.ugc.aweme.account.hook.AfterLoginHook
    public CoroutineContextHolder4 getDispatcher() { return this.dispatcher; }
}
