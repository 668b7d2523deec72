/*
 * Network observer that retries a podcast request once the network turns strong. It holds the
 * request arguments and, on a STRONG change, schedules a DelayedRequestTask after 100 ms.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class NetworkRecoveryObserver2 implements NetworkChangeObserver2 {
    public final LiveEventType eventType;
    public final Map params;
    public final String scene;
    public final String source;
    public final LiveTabPermissionManager manager;

    public NetworkRecoveryObserver2(LiveTabPermissionManager manager, LiveEventType eventType, String source, String scene, Map params) {
        this.manager = manager;
        this.eventType = eventType;
        this.source = source;
        this.scene = scene;
        this.params = params;
    }

    @Override
    public final void onNetworkStrengthChanged(ReferenceStrength strong) {
        LiveTabPermissionManager manager = this.manager;
        LiveEventType eventType = this.eventType;
        String source = this.source;
        String scene = this.scene;
        Map params = this.params;
        manager.getClass();
        // Weaker changes are ignored, and so is any change while podcastRequesting is set, so no
        // second request is queued while one is already running.
        if (strong != ReferenceStrength.STRONG || LiveTabPermissionManager.podcastRequesting) {
            return;
        }
        EmptyResult9.INSTANCE.delay(100L, TimeUnit.MILLISECONDS)
                .andThen(new DelayedRequestTask(manager, eventType, source, scene, params))
                .subscribe();
    }
}
