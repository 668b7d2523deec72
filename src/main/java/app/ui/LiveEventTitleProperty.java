/*
 * Exposes the title of a LiveEventCountDownStickerModel as a readable and writable property
 * object, with get and set delegating to the model's accessors.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel;

public final class LiveEventTitleProperty extends MutablePropertyRef {

    public static final LiveEventTitleProperty INSTANCE = new LiveEventTitleProperty();

    public LiveEventTitleProperty() {
        super(LiveEventCountDownStickerModel.class, "title", "getTitle()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((LiveEventCountDownStickerModel) receiver).getTitle();
    }

    /**
     * The value is cast to String, so a non-String value throws ClassCastException, while null
     * passes the cast.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((LiveEventCountDownStickerModel) receiver).setTitle((String) value);
    }
}
