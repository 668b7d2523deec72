/*
 * Read-only property object for the visible flag of a LiveEventCountDownStickerModel. The
 * descriptor declares a boolean getter, and the result is returned as Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel;

public final class LiveEventVisibleProperty extends PropertyReference3 {

    public static final LiveEventVisibleProperty INSTANCE = new LiveEventVisibleProperty();

    public LiveEventVisibleProperty() {
        super(LiveEventCountDownStickerModel.class, "visible", "getVisible()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((LiveEventCountDownStickerModel) receiver).getVisible();
    }
}
