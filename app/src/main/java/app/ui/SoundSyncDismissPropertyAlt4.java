/*
 * Property reference to soundSyncLoadingDismiss on VideoMixEditingMaterialStates, shared through
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SoundSyncDismissPropertyAlt4 extends PropertyReference1Impl {
    public static final SoundSyncDismissPropertyAlt4 INSTANCE = new SoundSyncDismissPropertyAlt4();

    public SoundSyncDismissPropertyAlt4() {
        super(VideoMixEditingMaterialStates.class, "soundSyncLoadingDismiss", "getSoundSyncLoadingDismiss()Z", 0);
    }

    /**
     * Reads the field directly instead of calling the named getter.
     */
    @Override
    public final Object get(Object states) {
        return ((VideoMixEditingMaterialStates) states).soundSyncLoadingDismiss;
    }
}
