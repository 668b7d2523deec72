/*
 * Zero-argument Kotlin function object that looks up the IHostAppContext service from
 * ServiceLocator26 each time it is invoked and returns it.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostAppContextProvider extends Lambda implements Function0 {
    public HostAppContextProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceLocator26.getService(IHostAppContext.class);
    }
}
