/*
 * Reads soundSyncLoadingDismiss from VideoMixEditingMaterialStates through a Kotlin property
 * reference.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SoundSyncDismissPropertyAlt5 extends PropertyReference1Impl {
    public static final SoundSyncDismissPropertyAlt5 INSTANCE = new SoundSyncDismissPropertyAlt5();

    public SoundSyncDismissPropertyAlt5() {
        // The owner, name, descriptor and 0 flags match the other SoundSyncDismiss references.
        super(VideoMixEditingMaterialStates.class, "soundSyncLoadingDismiss", "getSoundSyncLoadingDismiss()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).soundSyncLoadingDismiss;
    }
}
