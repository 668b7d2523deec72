/*
 * Kotlin property reference reading the nullable Boolean playStatus of StickerDurationEditModel
 * through one shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayStatusAccessor2 extends PropertyReference1Impl {
    public static final PlayStatusAccessor2 INSTANCE = new PlayStatusAccessor2();

    @Override
    public final Object get(Object stickerDurationEditModel) {
        // No boxing is needed because the getter already returns a Boolean, which may be null.
        return ((StickerDurationEditModel) stickerDurationEditModel).getPlayStatus();
    }

    public PlayStatusAccessor2() {
        super(StickerDurationEditModel.class, "playStatus", "getPlayStatus()Ljava/lang/Boolean;", 0);
    }
}
