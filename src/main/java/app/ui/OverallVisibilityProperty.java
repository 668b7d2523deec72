/*
 * Singleton property reference for CameraViewVisibilityState.overall; get reads that field from
 * the given state and boxes it as a Boolean.
 */
package app.ui;

public final class OverallVisibilityProperty extends NamedPropertyReference {
    public static final OverallVisibilityProperty INSTANCE = new OverallVisibilityProperty();

    public OverallVisibilityProperty() {
        super(CameraViewVisibilityState.class, "overall", "getOverall()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((CameraViewVisibilityState) obj).overall);
    }
}
