/*
 * Gathers the inputs for one auth session and builds it as an AuthCondition. Fields start at
 * defaults: entryType UNKNOWN and a scope on the main dispatcher. Callers may change entryType,
 * scope or params before build packs everything into an AuthSessionConfig for the provider
 * configured on AuthServiceProxy.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthRequestBuilder {
    public final HostActivity activity;
    public final RelationAuthState callbacks = new RelationAuthState(0);
    public final Context context;
    public AuthEntryType entryType = AuthEntryType.UNKNOWN;
    public final AuthOptions options = new AuthOptions(0);
    public final AuthParams2 params = new AuthParams2(0);
    /**
     * Made for each builder as the object is initialised, before the constructor body sets context
     * and activity.
     */
    public CoroutineContextHolder scope = CoroutineScopeFactory2.createScope(CoroutineDispatchers.mainDispatcher);

    public AuthRequestBuilder(Context context2) {
        this.context = context2;
        this.activity = TuxDialogHelper.getHostActivity(context2);
    }

    public final AuthCondition build() {
        Context context2 = this.context;
        HostActivity activity2 = this.activity;
        CoroutineContextHolder coroutineScope = this.scope;
        AuthEntryType type = this.entryType;
        AuthOptions authOptions = this.options;
        RelationAuthState relationAuthState = this.callbacks;
        AuthParams2 params = this.params;

        // The argument order differs from AuthDialogBuilder: entry type and options come before
        // state and params.
        AuthSessionConfig sessionConfig = new AuthSessionConfig(context2, activity2, coroutineScope, type, authOptions, relationAuthState, params);
        return AuthServiceProxy.INSTANCE.getAuthConfig().createSession(sessionConfig);
    }

    public final void configureParams(Function1<? super AuthParams2, Unit> init) {
        AuthParams2 authParams2 = this.params;

        init.invoke(authParams2);
    }
}
