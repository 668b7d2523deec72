/*
 * Zero-argument Kotlin function object that looks up the compliance business service from
 * ServiceManager on every invoke and returns it.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComplianceBusinessGetter extends Lambda implements Function0 {
    public ComplianceBusinessGetter() {
        // Arity 0 matches the Function0 contract.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceManager.get().getService(IComplianceBusinessService.class);
    }
}
