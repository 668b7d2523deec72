/*
 * Gives read-write access to a BaseStickerModel's startTime through a Kotlin mutable property
 * reference: get boxes the float, and set unboxes a Number.
 */
package app.ui;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class StickerStartTimeProperty extends MutablePropertyReference1Impl {
    public static final StickerStartTimeProperty INSTANCE = new StickerStartTimeProperty();

    public StickerStartTimeProperty() {
        super(BaseStickerModel.class, "startTime", "getStartTime()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((BaseStickerModel) obj).getStartTime());
    }

    /**
     * Accepts any Number through floatValue, so Integer 4 is stored as 4.0f, while a non-Number
     * value throws ClassCastException.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((BaseStickerModel) obj).setStartTime(((Number) obj2).floatValue());
    }
}
