/*
 * Singleton property reference for maxScale on CameraLayoutGridStates; its descriptor ends in F, a
 * float getter, and get returns the field as Object.
 */
package app.ui;

public final class MaxScaleProperty extends PropertyReferenceBase {
    public static final MaxScaleProperty INSTANCE = new MaxScaleProperty();

    public MaxScaleProperty() {
        super(CameraLayoutGridStates.class, "maxScale", "getMaxScale()F", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((CameraLayoutGridStates) receiver).maxScale;
    }
}
