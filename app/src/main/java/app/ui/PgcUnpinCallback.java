/*
 * Success handler for an unpin request. As a one-argument Kotlin function it ignores the response
 * passed in, invokes the fragment's onDismiss callback and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PgcUnpinCallback extends Lambda implements Function1 {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PgcUnpinCallback(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        // Arity 1 matches Function1. The fragment itself is kept, so onDismiss is read when invoke
        // runs, not at construction.
        super(1);
        this.fragment = subscriptionPrivilegeDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        this.fragment.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
