/*
 * Reference to soundSyncLoadingDismiss with the same owner, name and descriptor as
 * SoundSyncDismissProperty2.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SoundSyncDismissPropertyAlt extends PropertyReference1Impl {
    public static final SoundSyncDismissPropertyAlt INSTANCE = new SoundSyncDismissPropertyAlt();

    public SoundSyncDismissPropertyAlt() {
        super(VideoMixEditingMaterialStates.class, "soundSyncLoadingDismiss", "getSoundSyncLoadingDismiss()Z", 0);
    }

    /**
     * Returns the field value as an Object.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).soundSyncLoadingDismiss;
    }
}
