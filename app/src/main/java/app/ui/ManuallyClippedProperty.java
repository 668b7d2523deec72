/*
 * Mutable Kotlin property reference to BaseStickerModel.isManuallyClipped, shared as INSTANCE; get
 * boxes the boolean, and set unboxes the new value and passes it to setManuallyClipped.
 */
package app.ui;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class ManuallyClippedProperty extends MutablePropertyReference1Impl {
    public static final ManuallyClippedProperty INSTANCE = new ManuallyClippedProperty();

    public ManuallyClippedProperty() {
        super(BaseStickerModel.class, "isManuallyClipped", "isManuallyClipped()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((BaseStickerModel) obj).isManuallyClipped());
    }

    /**
     * A null value throws NullPointerException when it is unboxed.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((BaseStickerModel) obj).setManuallyClipped(((Boolean) obj2).booleanValue());
    }
}
