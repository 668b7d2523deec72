/*
 * Kotlin property reference to the nullable Boolean playStatus of StickerDurationEditModel.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayStatusAccessor3 extends PropertyReference1Impl {
    public static final PlayStatusAccessor3 INSTANCE = new PlayStatusAccessor3();

    @Override
    public final Object get(Object obj) {
        // Casts the receiver and hands back the Boolean unchanged, null included.
        return ((StickerDurationEditModel) obj).getPlayStatus();
    }

    public PlayStatusAccessor3() {
        super(StickerDurationEditModel.class, "playStatus", "getPlayStatus()Ljava/lang/Boolean;", 0);
    }
}
