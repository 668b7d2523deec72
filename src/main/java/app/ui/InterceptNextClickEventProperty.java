/*
 * Singleton property reference for interceptNextClickEvent on CameraLayoutGridStates; its
 * descriptor string records a getter returning UIEvent.
 */
package app.ui;

public final class InterceptNextClickEventProperty extends PropertyReferenceBase {
    public static final InterceptNextClickEventProperty INSTANCE = new InterceptNextClickEventProperty();

    public InterceptNextClickEventProperty() {
        super(CameraLayoutGridStates.class, "interceptNextClickEvent",
                "getInterceptNextClickEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // get reads the field directly rather than calling that getter.
        return ((CameraLayoutGridStates) receiver).interceptNextClickEvent;
    }
}
