/*
 * Property reference that reads the soundSyncLoadingDismiss field of
 * VideoMixEditingMaterialStates.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SoundSyncDismissPropertyAlt2 extends PropertyReference1Impl {
    public static final SoundSyncDismissPropertyAlt2 INSTANCE = new SoundSyncDismissPropertyAlt2();

    public SoundSyncDismissPropertyAlt2() {
        // The name string must match the Kotlin property behind the Z getter.
        super(VideoMixEditingMaterialStates.class, "soundSyncLoadingDismiss", "getSoundSyncLoadingDismiss()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).soundSyncLoadingDismiss;
    }
}
