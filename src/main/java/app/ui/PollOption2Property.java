/*
 * Exposes the second answer option of a PollStickerModel as a readable and writable property
 * object, with get and set delegating to the model's accessors.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel;

public final class PollOption2Property extends MutablePropertyRef {

    public static final PollOption2Property INSTANCE = new PollOption2Property();

    public PollOption2Property() {
        super(PollStickerModel.class, "option2", "getOption2()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PollStickerModel) receiver).getOption2();
    }

    /**
     * The value is cast to String, and a non-String value throws ClassCastException.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((PollStickerModel) receiver).setOption2((String) value);
    }
}
