/*
 * Computes once, at class load, a flag that is 8 when the family pairing service says not to show
 * engagement counts and 0 otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class EngagementCountGate {
    public static final int ENGAGEMENT_FLAG;

    static {
        ENGAGEMENT_FLAG = isEngagementHidden() ? 8 : 0;
    }

    public static boolean isEngagementHidden() {
        return !ComplianceServiceProvider.getFamilyPairingService().showEngagementCount();
    }
}
