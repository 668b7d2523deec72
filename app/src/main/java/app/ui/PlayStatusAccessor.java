/*
 * Kotlin property reference to playStatus of StickerDurationEditModel, a nullable Boolean, shared
 * through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayStatusAccessor extends PropertyReference1Impl {
    public static final PlayStatusAccessor INSTANCE = new PlayStatusAccessor();

    @Override
    public final Object get(Object stickerDurationEditModel) {
        // Returns the Boolean as it is, so a null status passes through with no unboxing.
        return ((StickerDurationEditModel) stickerDurationEditModel).getPlayStatus();
    }

    public PlayStatusAccessor() {
        super(StickerDurationEditModel.class, "playStatus", "getPlayStatus()Ljava/lang/Boolean;", 0);
    }
}
