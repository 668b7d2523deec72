/*
 * A singleton property reference for AILivePhotoStates.imagePath. Its get casts the receiver and
 * reads the field directly.
 */
package app.ui;

import X._18oh;

public final class ImagePathProperty extends _18oh {
    public static final ImagePathProperty INSTANCE = new ImagePathProperty();

    public ImagePathProperty() {
        super(AILivePhotoStates.class, "imagePath", "getImagePath()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object states) {
        // Throws ClassCastException if given anything other than an AILivePhotoStates.
        return ((AILivePhotoStates) states).imagePath;
    }
}
