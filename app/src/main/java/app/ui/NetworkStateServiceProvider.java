/*
 * Zero-argument function that looks up the INetworkStateService implementation from ServiceManager
 * when invoked. PendingRequestHolder2 wraps it in a lazy value.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.network.spi.INetworkStateService;

import kotlin.jvm.functions.Function0;

public final class NetworkStateServiceProvider extends Lambda implements Function0 {

    public NetworkStateServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(INetworkStateService.class);
    }
}
