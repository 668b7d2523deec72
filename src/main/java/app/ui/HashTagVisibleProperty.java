/*
 * A read-only singleton reference to a hashtag sticker's visible flag; it extends PropertyRef and
 * has no set.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel;

public final class HashTagVisibleProperty extends PropertyRef {
    public static final HashTagVisibleProperty INSTANCE;

    static {
        HashTagVisibleProperty hashTagVisibleProperty = new HashTagVisibleProperty();
        INSTANCE = hashTagVisibleProperty;
    }

    public HashTagVisibleProperty() { super(HashTagStickerModel.class, "visible", "getVisible()Z" , 0); }

    @Override
    public Object get(Object obj) {
        // The boolean from getVisible is autoboxed to Boolean to fit the Object return type.
        return ((HashTagStickerModel) obj).getVisible();
    }
}
