/*
 * Zero-argument function object whose invoke asks ComplianceServiceProvider for the privacy
 * service and returns it typed only as Object.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import kotlin.jvm.functions.Function0;

public final class ComplianceProviderGetter extends Lambda implements Function0 {
    public ComplianceProviderGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ComplianceServiceProvider.getPrivacyService();
    }
}
