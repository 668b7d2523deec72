/*
 * Singleton property reference that reads mediaStateUIEvent from a CameraPlayerDataState; get
 * casts its receiver without checking it, so any other object type throws ClassCastException.
 */
package app.ui;

public final class MediaStateUIEventProperty extends PropertyReference {

    public static final MediaStateUIEventProperty INSTANCE = new MediaStateUIEventProperty();

    public MediaStateUIEventProperty() {
        super(CameraPlayerDataState.class, "mediaStateUIEvent", "getMediaStateUIEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CameraPlayerDataState) receiver).mediaStateUIEvent;
    }
}
