/*
 * A singleton property reference to a hashtag sticker's name, read and written through untyped get
 * and set.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel;

public final class HashTagNameProperty extends MutablePropertyRef {
    public static final HashTagNameProperty INSTANCE;

    static {
        HashTagNameProperty hashTagNameProperty = new HashTagNameProperty();
        INSTANCE = hashTagNameProperty;
    }

    public HashTagNameProperty() { super(HashTagStickerModel.class, "hashtagName", "getHashtagName()Ljava/lang/String;", 0); }

    @Override
    public Object get(Object obj) {
        // The name is returned as stored, so it may be null.
        return ((HashTagStickerModel) obj).getHashtagName();
    }

    /**
     * A non-String value throws ClassCastException, while null passes the cast.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((HashTagStickerModel) obj).setHashtagName((String) obj2);
    }
}
