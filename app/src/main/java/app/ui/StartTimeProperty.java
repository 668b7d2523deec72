/*
 * Singleton mutable Kotlin property reference for a sticker model's start time, read as a boxed
 * Float and written through setStartTime.
 */
package app.ui;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class StartTimeProperty extends MutablePropertyReference1Impl {
    public static final StartTimeProperty INSTANCE = new StartTimeProperty();

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((BaseStickerModel) obj).getStartTime());
    }

    /**
     * Any Number is narrowed with floatValue, so a Double 1.5 stays 1.5f; other types throw
     * ClassCastException.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((BaseStickerModel) obj).setStartTime(((Number) obj2).floatValue());
    }

    public StartTimeProperty() {
        super(BaseStickerModel.class, "startTime", "getStartTime()F", 0);
    }
}
