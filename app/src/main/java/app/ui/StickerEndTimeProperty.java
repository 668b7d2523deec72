/*
 * Gives read-write access to a BaseStickerModel's endTime through a Kotlin mutable property
 * reference: get boxes the float, and set unboxes any Number into it.
 */
package app.ui;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class StickerEndTimeProperty extends MutablePropertyReference1Impl {
    public static final StickerEndTimeProperty INSTANCE = new StickerEndTimeProperty();

    public StickerEndTimeProperty() {
        super(BaseStickerModel.class, "endTime", "getEndTime()F", 0);
    }

    @Override
    public final Object get(Object baseStickerModel) {
        return Float.valueOf(((BaseStickerModel) baseStickerModel).getEndTime());
    }

    /**
     * Takes any Number and stores its floatValue, so Integer 2 becomes 2.0f, while a non-Number
     * value throws ClassCastException.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((BaseStickerModel) receiver).setEndTime(((Number) value).floatValue());
    }
}
