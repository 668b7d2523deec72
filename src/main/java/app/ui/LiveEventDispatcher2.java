/*
 * Single shared dispatcher that reacts to stream stage events through the static marker, which
 * must be a FeatureHolder3; while no marker is set, every event is ignored.
 */
package app.ui;

public final class LiveEventDispatcher2 {
    public static final LiveEventDispatcher2 instance = new LiveEventDispatcher2();
    public static FeatureMarker2 marker;

    public final void onEvent(StreamEventStage event) {
        if (marker == null) {
            return;
        }

        FeatureHolder3 holder = (FeatureHolder3) marker;
        // An event acts only when it equals the engine's configured sceneState. The first two
        // stages reset the delayed task, and START creates a pusher; for example, a sceneState of
        // START receiving HOST_PREVIEW_FIRST_FRAME does nothing.
        switch (event) {
            case LIVESTREAM_CREATED:
                if (holder.engine.liveConfig.sceneState == StreamEventStage.LIVESTREAM_CREATED) {
                    holder.engine.resetDelayedTask();
                }
                break;
            case HOST_PREVIEW_FIRST_FRAME:
                if (holder.engine.liveConfig.sceneState == StreamEventStage.HOST_PREVIEW_FIRST_FRAME) {
                    holder.engine.resetDelayedTask();
                }
                break;
            case START:
                if (holder.engine.liveConfig.sceneState == StreamEventStage.START) {
                    holder.engine.createPusher(null, false);
                }
                break;
            default:
                break;
        }
    }
}
