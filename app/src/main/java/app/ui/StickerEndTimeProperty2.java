/*
 * Provides a Kotlin mutable property reference to a BaseStickerModel's endTime, reading it as a
 * boxed Float and writing it back from any Number.
 */
package app.ui;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class StickerEndTimeProperty2 extends MutablePropertyReference1Impl {
    public static final StickerEndTimeProperty2 INSTANCE = new StickerEndTimeProperty2();

    public StickerEndTimeProperty2() {
        super(BaseStickerModel.class, "endTime", "getEndTime()F", 0);
    }

    @Override
    public final Object get(Object baseStickerModel) {
        return Float.valueOf(((BaseStickerModel) baseStickerModel).getEndTime());
    }

    /**
     * Converts with floatValue, so Double 1.25 is written as 1.25f and Long 3 as 3.0f, and a value
     * that is not a Number throws ClassCastException.
     */
    @Override
    public final void set(Object baseStickerModel, Object value) {
        ((BaseStickerModel) baseStickerModel).setEndTime(((Number) value).floatValue());
    }
}
