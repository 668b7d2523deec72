/*
 * Wraps the highlightState getter of a BaseStickerModel as a read-only Kotlin property reference,
 * reused through the static INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class HighlightStateProperty extends PropertyReference1Impl {
    public static final HighlightStateProperty INSTANCE = new HighlightStateProperty();

    public HighlightStateProperty() {
        // The name and JVM signature describe the property to Kotlin reflection, so keep them in
        // step with the getter called in get.
        super(BaseStickerModel.class, "highlightState", "getHighlightState()Lcom/ss/android/ugc/aweme/tools/sticker/core/HighlightState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseStickerModel) obj).getHighlightState();
    }
}
