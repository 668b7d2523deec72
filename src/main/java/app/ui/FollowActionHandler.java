/*
 * Proxy whose createMethod builds a new AdFollowButtonFollowActionMethod for the given service
 * each time it is called.
 */
package app.ui;

import com.ss.android.ugc.aweme.bullet.bridge.ad.AdFollowButtonFollowActionMethod;

public final class FollowActionHandler extends FollowActionBase {

    @Override
    public final HostBridgeMethod createMethod(AdRecordSource service) {
        return new AdFollowButtonFollowActionMethod(service);
    }
}
