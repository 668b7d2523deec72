/*
 * Runs as a deferred task that selects a given tab on the subscription privilege detail fragment.
 * It acts only when the fragment's status view is valid and its tab layout is non-null, inside a
 * trace section that swallows ignorable exceptions.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class BenefitSpaceTabRunnableV2 implements Runnable {

    public final SubscriptionPrivilegeDetailFragment fragment;

    public final TabLayoutItem tab;

    public BenefitSpaceTabRunnableV2(SubscriptionPrivilegeDetailFragment fragment, TabLayoutItem tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SubscriptionPrivilegeDetailFragment@2f7f.initBenefitSpaceTab$3");
        try {
            if (this.fragment.mStatusViewValid) {
                TabLayoutView tabLayout = this.fragment.tabLayout;
                if (tabLayout != null) {
                    tabLayout.selectTab(this.tab, true);
                }
            }
        } catch (Throwable th) {
            // A rethrown throwable leaves this method before the closing trace call below.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SubscriptionPrivilegeDetailFragment@2f7f.initBenefitSpaceTab$3");
    }
}
