/*
 * Zero-argument function object whose invoke asks ComplianceServiceProvider for the private
 * account service and returns it as a plain Object.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import kotlin.jvm.functions.Function0;

public final class ComplianceServiceGetter extends Lambda implements Function0 {
    public ComplianceServiceGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ComplianceServiceProvider.getPrivateAccountService();
    }
}
