/*
 * Gives Kotlin code a reusable handle on the sticker's media height, read through the shared
 * INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only reference to BaseStickerModel.mediaHeight; get boxes the int into an Integer.
 */
public final class MediaHeightProperty extends PropertyReference1Impl {
    public static final MediaHeightProperty INSTANCE = new MediaHeightProperty();

    public MediaHeightProperty() {
        // The owner class, name and JVM signature must match the real getter, since reflection on
        // this reference resolves through them.
        super(BaseStickerModel.class, "mediaHeight", "getMediaHeight()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Integer.valueOf reuses cached boxes for small values.
        return Integer.valueOf(((BaseStickerModel) obj).getMediaHeight());
    }
}
