/*
 * Zero-argument function that asks ServiceManager for the ILiveOuterService on every invoke and
 * returns its live config as a plain Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveServiceSupplier extends Lambda<Object> implements Function0<Object> {
    public LiveServiceSupplier() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceManager.get().getService(ILiveOuterService.class).getLiveConfig();
    }
}
