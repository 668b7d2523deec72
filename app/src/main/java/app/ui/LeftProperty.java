/*
 * Wraps the sticker's left-edge getter as a Kotlin property object, so callers share INSTANCE and
 * pass any sticker model to get.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only reference to BaseStickerModel.left; the int is boxed on read.
 */
public final class LeftProperty extends PropertyReference1Impl {
    public static final LeftProperty INSTANCE = new LeftProperty();

    public LeftProperty() {
        super(BaseStickerModel.class, "left", "getLeft()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be a BaseStickerModel: another type fails the cast, and null fails the
        // getter call.
        return Integer.valueOf(((BaseStickerModel) obj).getLeft());
    }
}
