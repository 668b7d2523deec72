/*
 * Singleton property reference that reads the nullable Long minDuration of a
 * VideoTransitionPanelSceneState; get fails with ClassCastException for any other object.
 */
package app.ui;

public final class MinDurationProperty extends PropertyReference1Impl {
    public static final MinDurationProperty INSTANCE = new MinDurationProperty();

    public MinDurationProperty() {
        super(VideoTransitionPanelSceneState.class, "minDuration", "getMinDuration()Ljava/lang/Long;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoTransitionPanelSceneState) obj).minDuration;
    }
}
