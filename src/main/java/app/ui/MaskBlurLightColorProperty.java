/*
 * Implements a read-only Kotlin property reference that returns enableMaskBlurLightColor from a
 * TextFontModel through the static INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;

public final class MaskBlurLightColorProperty extends ReadOnlyPropertyRef {
    public static final MaskBlurLightColorProperty INSTANCE = new MaskBlurLightColorProperty();

    public MaskBlurLightColorProperty() {
        super(TextFontModel.class, "enableMaskBlurLightColor", "getEnableMaskBlurLightColor()Z", 0);
    }

    /**
     * Reads the boolean field directly and returns it boxed as an Object; other receiver types
     * throw ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((TextFontModel) obj).enableMaskBlurLightColor;
    }
}
