package app.ui;

import X._18oh;

/**
 * Singleton for TakoPhotoDisplayViewState.isPhotoDisplayViewShowing. Descriptor Z means boolean,
 * which get returns boxed.
 */
public final class PhotoDisplayViewShowingProperty extends _18oh {
    public static final PhotoDisplayViewShowingProperty instance = new PhotoDisplayViewShowingProperty();

    public PhotoDisplayViewShowingProperty() {
        super(TakoPhotoDisplayViewState.class, "isPhotoDisplayViewShowing", "isPhotoDisplayViewShowing()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TakoPhotoDisplayViewState) obj).isPhotoDisplayViewShowing;
    }
}
