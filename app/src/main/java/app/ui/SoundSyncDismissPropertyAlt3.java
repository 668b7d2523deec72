/*
 * Kotlin reference whose get returns soundSyncLoadingDismiss from VideoMixEditingMaterialStates.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SoundSyncDismissPropertyAlt3 extends PropertyReference1Impl {
    public static final SoundSyncDismissPropertyAlt3 INSTANCE = new SoundSyncDismissPropertyAlt3();

    public SoundSyncDismissPropertyAlt3() {
        super(VideoMixEditingMaterialStates.class, "soundSyncLoadingDismiss", "getSoundSyncLoadingDismiss()Z", 0);
    }

    /**
     * The cast fails with ClassCastException for any other receiver type.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).soundSyncLoadingDismiss;
    }
}
