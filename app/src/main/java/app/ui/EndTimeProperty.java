/*
 * Singleton mutable Kotlin property reference for a sticker model's end time, read as a boxed
 * Float and written through setEndTime.
 */
package app.ui;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class EndTimeProperty extends MutablePropertyReference1Impl {
    public static final EndTimeProperty INSTANCE = new EndTimeProperty();

    @Override
    public final Object get(Object stickerModel) {
        return Float.valueOf(((BaseStickerModel) stickerModel).getEndTime());
    }

    /**
     * Any Number is narrowed with floatValue, so Integer 3 becomes 3.0f; other types throw
     * ClassCastException.
     */
    @Override
    public final void set(Object stickerModel, Object value) {
        ((BaseStickerModel) stickerModel).setEndTime(((Number) value).floatValue());
    }

    public EndTimeProperty() {
        super(BaseStickerModel.class, "endTime", "getEndTime()F", 0);
    }
}
