/*
 * Zero-argument function that looks up the fundraiser service from ServiceManager on each invoke;
 * nothing is cached here, so every call does a fresh lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.interfaces.IFundraiserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class FundraiserServiceProvider extends LambdaBase implements Function0<IFundraiserService> {
    public FundraiserServiceProvider() {
        super(0);
    }

    @Override
    public IFundraiserService invoke() {
        return ServiceManager.get().getService(IFundraiserService.class);
    }
}
