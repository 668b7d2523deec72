/*
 * Read-only property object for the visible flag of a PollStickerModel. The descriptor declares a
 * boolean getter returned as Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel;

public final class PollVisibleProperty extends PropertyReference3 {

    public static final PollVisibleProperty INSTANCE = new PollVisibleProperty();

    public PollVisibleProperty() {
        super(PollStickerModel.class, "visible", "getVisible()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PollStickerModel) receiver).getVisible();
    }
}
