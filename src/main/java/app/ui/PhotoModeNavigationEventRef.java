/*
 * Property reference whose get casts the receiver to VideoDescState and returns its
 * requestNavigationToPhotoModeDetailPageEvent field. The constructor records the owner class, the
 * name and the getter signature.
 */
package app.ui;

public final class PhotoModeNavigationEventRef extends PropertyReference {
    public static final PhotoModeNavigationEventRef INSTANCE = new PhotoModeNavigationEventRef();

    @Override
    public final Object get(Object obj) {
        return ((VideoDescState) obj).requestNavigationToPhotoModeDetailPageEvent;
    }

    public PhotoModeNavigationEventRef() {
        super(VideoDescState.class, "requestNavigationToPhotoModeDetailPageEvent", "getRequestNavigationToPhotoModeDetailPageEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
