/*
 * Zero-argument Function0 that looks up IMainService through ServiceManager each time invoke runs,
 * keeping no reference of its own between calls.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IMainService;

import kotlin.jvm.functions.Function0;

public final class MainServiceProvider2 extends Lambda implements Function0 {
    public MainServiceProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IMainService.class);
    }
}
