/*
 * Lazy initializer that fetches the fragment-scoped performance tracker for an EmoteListAdapter's
 * fragment. It returns null when that fragment is not added.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import kotlin.jvm.functions.Function0;

public final class EmoteTrackerFunction extends LambdaBase implements Function0 {
    public final EmoteListAdapter adapter;

    public EmoteTrackerFunction(EmoteListAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        SubscriptionPrivilegeDetailFragment fragment = this.adapter.fragment;
        return EmotePerformanceTrackerProvider.getTrackerForFragment(fragment);
    }
}
