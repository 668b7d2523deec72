/*
 * Zero-argument function that returns ModeResolver.resolve applied to the auth manager's host
 * context, with null as the second argument. It returns null when that context is null.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextProvider2 extends LambdaBase implements Function0 {
    public final AuthManager holder;

    public ContextProvider2(AuthManager authManager) {
        super(0);
        this.holder = authManager;
    }

    @Override
    public final Object invoke() {
        Context context = holder.host.getContext();
        return context != null ? ModeResolver.resolve(context, null) : null;
    }
}
