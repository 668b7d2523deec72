/*
 * A singleton property reference to a hashtag sticker's editable flag, read and written through
 * untyped get and set.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel;

public final class HashTagEditableProperty extends MutablePropertyRef {
    public static final HashTagEditableProperty INSTANCE;

    static {
        HashTagEditableProperty hashTagEditableProperty = new HashTagEditableProperty();
        INSTANCE = hashTagEditableProperty;
    }

    public HashTagEditableProperty() { super(HashTagStickerModel.class, "editable", "getEditable()Z", 0); }

    @Override
    public Object get(Object obj) {
        // The primitive flag is boxed to Boolean to fit the Object return type.
        return Boolean.valueOf(((HashTagStickerModel) obj).getEditable());
    }

    /**
     * A null value throws NullPointerException on unboxing, and a non-Boolean value throws
     * ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((HashTagStickerModel) obj).setEditable(((Boolean) obj2).booleanValue());
    }
}
