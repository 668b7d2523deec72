/*
 * Singleton property reference that reads the nullable Long maxDuration of a
 * VideoTransitionPanelSceneState; get fails with ClassCastException for any other object.
 */
package app.ui;

public final class MaxDurationProperty extends PropertyReference1Impl {
    public static final MaxDurationProperty INSTANCE = new MaxDurationProperty();

    public MaxDurationProperty() {
        super(VideoTransitionPanelSceneState.class, "maxDuration", "getMaxDuration()Ljava/lang/Long;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoTransitionPanelSceneState) obj).maxDuration;
    }
}
