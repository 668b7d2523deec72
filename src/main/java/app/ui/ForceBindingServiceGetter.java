/*
 * Zero-argument function object that looks up the IForceBindingAccountService implementation from
 * ServiceManager on each invoke and returns it as an Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.IForceBindingAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class ForceBindingServiceGetter extends Lambda implements Function0 {
    public ForceBindingServiceGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IForceBindingAccountService.class);
    }
}
