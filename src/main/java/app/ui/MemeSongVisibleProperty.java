/*
 * Exposes a MemeSongTextStickerModel's visible flag as a read-only Kotlin property reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.MemeSongTextStickerModel;

public final class MemeSongVisibleProperty extends PropertyReference {
    public static final MemeSongVisibleProperty INSTANCE = new MemeSongVisibleProperty();

    public MemeSongVisibleProperty() {
        super(MemeSongTextStickerModel.class, "visible", "getVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver of another type throws ClassCastException, and the boolean is boxed.
        return Boolean.valueOf(((MemeSongTextStickerModel) obj).getVisible());
    }
}
