/*
 * Runs as a deferred task that selects a given tab in the privilege detail fragment's tab layout.
 * It acts only while the fragment's status view is still valid and its tab layout exists. The work
 * sits inside a trace section, and exceptions that ExceptionFilter marks as ignorable are
 * swallowed.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class BenefitSpaceTabRunnable implements Runnable {

    public final SubscriptionPrivilegeDetailFragment fragment;

    public final TabLayoutItem tab;

    public BenefitSpaceTabRunnable(SubscriptionPrivilegeDetailFragment fragment, TabLayoutItem tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SubscriptionPrivilegeDetailFragment@1752.initBenefitSpaceTab$3");
        try {
            if (this.fragment.mStatusViewValid) {
                TabLayoutView tabLayout = this.fragment.tabLayout;
                if (tabLayout != null) {
                    tabLayout.selectTab(this.tab, true);
                }
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter does not class as ignorable are rethrown, so in that
            // case the trace end call below is never reached.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SubscriptionPrivilegeDetailFragment@1752.initBenefitSpaceTab$3");
    }
}
