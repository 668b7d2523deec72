package app.ui;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class StickerStartTimeProperty2 extends MutablePropertyReference1Impl {
    public static final StickerStartTimeProperty2 INSTANCE = new StickerStartTimeProperty2();

    public StickerStartTimeProperty2() {
        super(BaseStickerModel.class, "startTime", "getStartTime()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((BaseStickerModel) obj).getStartTime());
    }

    /**
     * Accepts any Number and converts it with floatValue, so a Long 2 becomes 2.0f; null throws.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((BaseStickerModel) obj).setStartTime(((Number) obj2).floatValue());
    }
}
