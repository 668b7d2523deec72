/*
 * Property reference that reads isDefaultTitle from a countdown sticker model; callers use the one
 * shared INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel;

public final class IsDefaultTitleProperty extends PropertyReference {

    public static final IsDefaultTitleProperty INSTANCE = new IsDefaultTitleProperty();

    @Override
    public final Object get(Object receiver0) {
        Object result = ((LiveEventCountDownStickerModel) receiver0).isDefaultTitle();
        // The value is unboxed and boxed again, so a null result throws NullPointerException
        // instead of passing through.
        return Boolean.valueOf(((Boolean) result).booleanValue());
    }

    public IsDefaultTitleProperty() {
        super(LiveEventCountDownStickerModel.class, "isDefaultTitle", "isDefaultTitle()Z", 0);
    }

}
