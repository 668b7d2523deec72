/*
 * Exposes the first answer option of a PollStickerModel as a readable and writable property
 * object, with get and set delegating to the model's accessors.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel;

public final class PollOption1Property extends MutablePropertyRef {

    public static final PollOption1Property INSTANCE = new PollOption1Property();

    public PollOption1Property() {
        super(PollStickerModel.class, "option1", "getOption1()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PollStickerModel) receiver).getOption1();
    }

    /**
     * The value is cast to String, and a non-String value throws ClassCastException.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((PollStickerModel) receiver).setOption1((String) value);
    }
}
