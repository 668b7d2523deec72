/*
 * Property reference for VideoViewModelWrapState.requestNavigationToPhotoModeDetailPageEvent,
 * registered with its owner class, name and getter signature; get reads the field from the
 * receiver.
 */
package app.ui;

public final class OnPhotoModeNavigationEventProperty extends PropertyReference {
    public static final int DEFAULT_VALUE = 0;

    static {
        // Creates an instance when the class loads, but nothing stores it.
        new OnPhotoModeNavigationEventProperty();
    }

    public OnPhotoModeNavigationEventProperty() {
        super(VideoViewModelWrapState.class,
              "requestNavigationToPhotoModeDetailPageEvent",
              "getRequestNavigationToPhotoModeDetailPageEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
              0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((VideoViewModelWrapState) receiver).requestNavigationToPhotoModeDetailPageEvent;
    }
}
