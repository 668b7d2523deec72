/*
 * Read-only property object for the editable flag of a LiveCountDownStickerModel. The descriptor
 * declares a boolean getter, and the result is returned as Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel;

public final class LiveCountDownEditableProperty extends PropertyReference3 {

    public static final LiveCountDownEditableProperty INSTANCE = new LiveCountDownEditableProperty();

    public LiveCountDownEditableProperty() {
        super(LiveCountDownStickerModel.class, "editable", "getEditable()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((LiveCountDownStickerModel) receiver).getEditable();
    }
}
