/*
 * Singleton read-only Kotlin property reference for a sticker model's highlightState; get casts
 * its receiver to BaseStickerModel and returns getHighlightState's object as is, and the
 * constructor records the getter's JVM signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class HighlightStateProperty3 extends PropertyReference1Impl {
    public static final HighlightStateProperty3 INSTANCE = new HighlightStateProperty3();

    @Override
    public final Object get(Object obj) {
        return ((BaseStickerModel) obj).getHighlightState();
    }

    public HighlightStateProperty3() {
        super(BaseStickerModel.class, "highlightState", "getHighlightState()Lcom/ss/android/ugc/aweme/tools/sticker/core/HighlightState;", 0);
    }
}
