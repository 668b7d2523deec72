package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer that resolves the fragment-scoped performance tracker for an EmoteAdapter's
 * fragment, or null when the fragment is not added.
 */
public final class EmoteTrackerFunctionAlt extends LambdaBase implements Function0 {
    public final EmoteAdapter bucket;

    public EmoteTrackerFunctionAlt(EmoteAdapter adapter) {
        super(0);
        this.bucket = adapter;
    }

    @Override
    public final Object invoke() {
        SubscriptionPrivilegeDetailFragment fragment = this.bucket.fragment;
        return EmotePerformanceTrackerProvider.getTrackerForFragment(fragment);
    }
}
