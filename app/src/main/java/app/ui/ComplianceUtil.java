/*
 * Reports compliance features as allowed exactly when the protection service says the user is not
 * restricted.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ComplianceUtil {
    public static final boolean isComplianceAllowed() {
        return !ComplianceServiceProvider.getProtectionService().isRestricted();
    }
}
