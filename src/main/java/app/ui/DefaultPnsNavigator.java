/*
 * Singleton PnsNavigator that opens the compliance page through ComplianceServiceProvider, passing
 * the request's enter_from value along.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class DefaultPnsNavigator implements PnsNavigator {

    public static final DefaultPnsNavigator INSTANCE = new DefaultPnsNavigator();

    @Override
    public final void navigate(PnsNavigateParams params, Context context) {
        // params must be non-null, because getEnterFrom is called on it directly.
        ComplianceServiceProvider.getComplianceService().openPage(context, params.getEnterFrom());
    }
}
