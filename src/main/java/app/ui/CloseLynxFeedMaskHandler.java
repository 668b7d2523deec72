/*
 * Proxy whose createMethod returns a new CloseLynxFeedMaskMethod bound to the given service on
 * every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.bullet.bridge.ad.CloseLynxFeedMaskMethod;

public final class CloseLynxFeedMaskHandler extends CloseLynxFeedMaskBase {

    @Override
    public final HostBridgeMethod createMethod(AdRecordSource service) {
        return new CloseLynxFeedMaskMethod(service);
    }
}
