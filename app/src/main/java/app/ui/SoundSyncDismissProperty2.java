/*
 * Kotlin property reference whose get reads soundSyncLoadingDismiss from a
 * VideoMixEditingMaterialStates instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SoundSyncDismissProperty2 extends PropertyReference1Impl {
    public static final SoundSyncDismissProperty2 INSTANCE = new SoundSyncDismissProperty2();

    public SoundSyncDismissProperty2() {
        // The descriptor ends in Z, so the getter returns a primitive boolean.
        super(VideoMixEditingMaterialStates.class, "soundSyncLoadingDismiss", "getSoundSyncLoadingDismiss()Z", 0);
    }

    /**
     * A receiver of another type throws ClassCastException.
     */
    @Override
    public final Object get(Object videoMixEditingMaterialStates) {
        return ((VideoMixEditingMaterialStates) videoMixEditingMaterialStates).soundSyncLoadingDismiss;
    }
}
