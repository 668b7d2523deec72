/*
 * Collects the inputs for one relation-auth process and turns them into an executor. Callers fill
 * extras, state and params through the configure methods, then call build. Build packs the
 * context, the host activity, a main-dispatcher scope, the state, params, source and extras into
 * an AuthProcessConfig. That config goes to the provider configured on AuthServiceProxy.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthDialogBuilder {
    public final HostActivity activity;
    public final RelationAuthState authState = new RelationAuthState(0);
    public final Context context;
    /**
     * Stays null unless configureExtras runs; build passes it on as it is.
     */
    public Bundle extras;
    public final AuthParams2 params = new AuthParams2(0);
    public CoroutineContextHolder scope;
    public AuthEntryType source = AuthEntryType.UNKNOWN;

    public AuthDialogBuilder(Context context2) {
        this.context = context2;
        this.activity = TuxDialogHelper.getHostActivity(context2);
        this.scope = CoroutineScopeFactory2.createScope(CoroutineDispatchers.mainDispatcher);
    }

    public final AuthExecutorBase build() {
        Context context2 = this.context;
        HostActivity activity2 = this.activity;
        CoroutineContextHolder coroutineScope = this.scope;
        RelationAuthState relationAuthState = this.authState;
        AuthParams2 params = this.params;
        AuthEntryType source2 = this.source;
        Bundle extra = this.extras;

        AuthProcessConfig processConfig = new AuthProcessConfig(context2, activity2, coroutineScope, relationAuthState, params, source2, extra);
        return AuthServiceProxy.INSTANCE.getAuthConfig().createProcess(processConfig);
    }

    public final void configureExtras(Function1<? super Bundle, Unit> block) {
        // Each call replaces any earlier extras with a fresh bundle that the block fills.
        Bundle bundle = new Bundle();
        block.invoke(bundle);
        this.extras = bundle;
    }

    public final void configureState(Function1<? super RelationAuthState, Unit> init) {
        // When SocialGuard reports this state as blocked, init never runs and the state keeps its
        // defaults.
        if (SocialGuard.INSTANCE.isBlocked(this.authState)) {
            return;
        }
        RelationAuthState authState2 = this.authState;
        init.invoke(authState2);
    }

    public final void configureParams(Function1<? super AuthParams2, Unit> init) {
        AuthParams2 params2 = this.params;
        init.invoke(params2);
    }
}
