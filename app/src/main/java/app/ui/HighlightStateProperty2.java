/*
 * Presents a BaseStickerModel's highlightState as a read-only Kotlin property reference, with one
 * shared instance in INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class HighlightStateProperty2 extends PropertyReference1Impl {
    public static final HighlightStateProperty2 INSTANCE = new HighlightStateProperty2();

    public HighlightStateProperty2() {
        // The owner class, name and JVM signature are what reflection reports, so they must stay
        // in step with the getter that get calls.
        super(BaseStickerModel.class, "highlightState", "getHighlightState()Lcom/ss/android/ugc/aweme/tools/sticker/core/HighlightState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseStickerModel) obj).getHighlightState();
    }
}
