/*
 * A zero-argument function that asks ServiceManager for the IPaidContentVideoHotSwapService on
 * every invoke and returns it, with no caching of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.videohotswap.service.IPaidContentVideoHotSwapService;

import kotlin.jvm.functions.Function0;

public final class PaidHotSwapServiceProvider2 extends Lambda implements Function0 {

    public PaidHotSwapServiceProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IPaidContentVideoHotSwapService.class);
    }
}
