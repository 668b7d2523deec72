/*
 * Property reference whose get returns the soundSyncLoadingDismiss field of
 * VideoMixEditingMaterialStates.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SoundSyncDismissPropertyAlt6 extends PropertyReference1Impl {
    public static final SoundSyncDismissPropertyAlt6 INSTANCE = new SoundSyncDismissPropertyAlt6();

    public SoundSyncDismissPropertyAlt6() {
        super(VideoMixEditingMaterialStates.class, "soundSyncLoadingDismiss", "getSoundSyncLoadingDismiss()Z", 0);
    }

    /**
     * A non-matching receiver throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).soundSyncLoadingDismiss;
    }
}
