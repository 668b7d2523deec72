/*
 * Read-only property object for the clickable flag of a PollStickerModel. The descriptor declares
 * a boolean getter returned as Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel;

public final class PollClickableProperty extends PropertyReference3 {

    public static final PollClickableProperty INSTANCE = new PollClickableProperty();

    public PollClickableProperty() {
        super(PollStickerModel.class, "clickable", "getClickable()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PollStickerModel) receiver).getClickable();
    }
}
