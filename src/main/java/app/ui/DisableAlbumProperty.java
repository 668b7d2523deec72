/*
 * Singleton property reference for disableAlbum on AigcCreateState; get casts its argument to that
 * state class and returns the field.
 */
package app.ui;

import X._18oh;

public final class DisableAlbumProperty extends _18oh {
    public static final DisableAlbumProperty INSTANCE = new DisableAlbumProperty();

    public DisableAlbumProperty() {
        super(AigcCreateState.class, "disableAlbum", "getDisableAlbum()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcCreateState) obj).disableAlbum;
    }
}
