/*
 * Runnable task that replays a podcast request with arguments captured earlier by
 * NetworkRecoveryObserver2.
 */
package app.ui;

import java.util.Map;

public final class DelayedRequestTask implements Task5 {
    public final LiveTabPermissionManager manager;
    public final LiveEventType eventType;
    public final String scene;
    public final String source;
    public final Map params;

    public DelayedRequestTask(LiveTabPermissionManager manager, LiveEventType eventType, String source, String scene, Map params) {
        this.manager = manager;
        this.eventType = eventType;
        this.source = source;
        this.scene = scene;
        this.params = params;
    }

    @Override
    public final void run() {
        // Passes null as the fourth argument and Boolean.TRUE as the fifth; the stored event type,
        // source, scene and params are forwarded unchanged.
        this.manager.requestPodcastFromNetwork(this.eventType, this.source, this.scene, null, Boolean.TRUE, this.params);
    }
}
