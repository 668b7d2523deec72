/*
 * Zero-argument function object that looks up the IPasskeyPopUpHelper implementation from
 * ServiceManager on each invoke and returns it as an Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.IPasskeyPopUpHelper;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class PasskeyPopUpServiceGetter extends Lambda implements Function0 {
    public PasskeyPopUpServiceGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IPasskeyPopUpHelper.class);
    }
}
