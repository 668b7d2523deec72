/*
 * Holds what the bridge handlers share: the event service, the render config used for view lookup,
 * and two concurrent maps. callbacks is nested by view and then by two string keys, and
 * subscribers is keyed by string.
 */
package app.ui;

import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

public final class LynxBridgeHost {
    public final ConcurrentHashMap<View, ConcurrentHashMap<String, ConcurrentHashMap<String, EventCallback>>> callbacks;
    public final EventCenterApi bridgeService;
    public final RenderConfig2 renderConfig;
    public final ConcurrentHashMap<String, MethodSubscriber> subscribers = new ConcurrentHashMap<>();

    public LynxBridgeHost(EventCenterApi eventCenterApi, RenderConfig2 renderConfig2) {
        this.bridgeService = eventCenterApi;
        this.renderConfig = renderConfig2;
        this.callbacks = new ConcurrentHashMap<>();
    }
}
