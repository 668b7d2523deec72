/*
 * Shared property reference for isPhotoDisplayViewShowing on TakoPhotoDisplayViewState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PhotoDisplayViewShowingProperty extends PropertyReference1Impl {
    public static final PhotoDisplayViewShowingProperty instance = new PhotoDisplayViewShowingProperty();

    public PhotoDisplayViewShowingProperty() {
        super(TakoPhotoDisplayViewState.class, "isPhotoDisplayViewShowing", "isPhotoDisplayViewShowing()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly rather than through the isPhotoDisplayViewShowing() getter that
        // the descriptor names.
        return ((TakoPhotoDisplayViewState) obj).isPhotoDisplayViewShowing;
    }
}
