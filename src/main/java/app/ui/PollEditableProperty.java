/*
 * Read-only property object for the editable flag of a PollStickerModel. The descriptor declares a
 * boolean getter returned as Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel;

public final class PollEditableProperty extends PropertyReference3 {

    public static final PollEditableProperty INSTANCE = new PollEditableProperty();

    public PollEditableProperty() {
        super(PollStickerModel.class, "editable", "getEditable()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PollStickerModel) receiver).getEditable();
    }
}
