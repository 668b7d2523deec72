/*
 * Static singleton property reference for soundSyncLoadingDismiss on
 * VideoMixEditingMaterialStates; get casts the receiver to the states class and returns that
 * field, declared boolean by the descriptor, boxed as an Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SoundSyncDismissPropertyCopy extends PropertyReference1Impl {
    public static final SoundSyncDismissPropertyCopy instance = new SoundSyncDismissPropertyCopy();

    public SoundSyncDismissPropertyCopy() {
        super(VideoMixEditingMaterialStates.class, "soundSyncLoadingDismiss", "getSoundSyncLoadingDismiss()Z", 0);
    }

    @Override
    public final Object get(Object videoMixEditingMaterialStates) {
        return ((VideoMixEditingMaterialStates) videoMixEditingMaterialStates).soundSyncLoadingDismiss;
    }
}
