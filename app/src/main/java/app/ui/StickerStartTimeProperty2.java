/*
 * Provides a Kotlin mutable property reference to a BaseStickerModel's startTime, read as a boxed
 * Float and written from any Number.
 */
package app.ui;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class StickerStartTimeProperty2 extends MutablePropertyReference1Impl {
    public static final StickerStartTimeProperty2 INSTANCE = new StickerStartTimeProperty2();

    public StickerStartTimeProperty2() {
        super(BaseStickerModel.class, "startTime", "getStartTime()F", 0);
    }

    @Override
    public final Object get(Object stickerModel) {
        return Float.valueOf(((BaseStickerModel) stickerModel).getStartTime());
    }

    /**
     * The first argument is the sticker to change and the second is the new value; Double 0.5 is
     * written as 0.5f, and a non-Number throws ClassCastException.
     */
    @Override
    public final void set(Object stickerModel, Object value) {
        ((BaseStickerModel) stickerModel).setStartTime(((Number) value).floatValue());
    }
}
