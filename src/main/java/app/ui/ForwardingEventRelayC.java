/*
 * Relays strategy callbacks to a scene callback. Every method does nothing when the target is
 * null. Errors are tagged with this relay's scene key. onMessage takes the map under the event's
 * params "extra" key, if there is one. It forwards a ProcessContext that pairs the scene key with
 * a ProcessResult built from the event's business, the stored DecisionScene and that extra map.
 */
package app.ui;

import java.util.Map;

/**
 * 负责将策略执行过程中的事件转发给业务层。
 */
public final class ForwardingEventRelayC implements ResultReporter3 {

    public final StrategyCenterListener target;
    public final String sceneKey;
    public final DecisionScene scene;

    public ForwardingEventRelayC(
            SceneStrategyCallback target,
            String sceneKey,
            DecisionScene scene
    ) {
        this.target = target;
        this.sceneKey = sceneKey;
        this.scene = scene;
    }

    @Override
    public final void onSceneResult(PSPScene ctx, CallResult result) {
        if (target != null) {
            target.onSceneResult(ctx, result);
        }
    }

    @Override
    public final void onComplete() {
        if (target != null) {
            target.onComplete();
        }
    }

    @Override
    public final void onError(DecisionError error) {
        if (target != null) {
            target.onError(sceneKey, error);
        }
    }

    @Override
    public final void onMessage(SubscribeEvent event) {
        if (target != null) {
            Map<String, Object> params = event.params;
            // A null params map, a missing extra key or an extra value that is not a Map each give
            // a null extra instead of a cast failure.
            Map<String, Object> extra = params != null ? params.get("extra") instanceof Map
                    ? (Map<String, Object>) params.get("extra")
                    : null : null;
            ProcessContext context = new ProcessContext(
                    sceneKey,
                    new ProcessResult(
                            event.business,
                            scene,
                            extra
                    )
            );
            target.onMessage(context);
        }
    }
}
