/*
 * Zero-argument function object that looks up the IPopSuiteManagerService implementation from
 * ServiceManager on each invoke and returns it as an Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.IPopSuiteManagerService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class PopSuiteServiceGetter extends Lambda implements Function0 {
    public PopSuiteServiceGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IPopSuiteManagerService.class);
    }
}
