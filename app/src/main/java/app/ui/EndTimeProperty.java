package app.ui;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class EndTimeProperty extends MutablePropertyReference1Impl {
    public static final EndTimeProperty INSTANCE = new EndTimeProperty();

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((BaseStickerModel) obj).getEndTime());
    }

    /**
     * Any Number is narrowed with floatValue, so a Double loses precision and a Long may round;
     * null throws.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((BaseStickerModel) obj).setEndTime(((Number) obj2).floatValue());
    }

    public EndTimeProperty() {
        super(BaseStickerModel.class, "endTime", "getEndTime()F", 0);
    }
}
