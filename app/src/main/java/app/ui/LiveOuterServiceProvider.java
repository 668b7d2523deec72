/*
 * A zero-argument function that, on every invoke, asks ServiceManager for the ILiveOuterService
 * and returns the live service it exposes, with no caching of its own.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import kotlin.jvm.functions.Function0;

public final class LiveOuterServiceProvider extends Lambda implements Function0 {

    public LiveOuterServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(ILiveOuterService.class).getLiveService();
    }
}
