/*
 * Proxy whose createMethod returns a new AdInfoMethod bound to the given service on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.bullet.bridge.ad.AdInfoMethod;

public final class AdInfoHandler extends AdInfoBase {

    @Override
    public final HostBridgeMethod createMethod(AdRecordSource service) {
        return new AdInfoMethod(service);
    }
}
