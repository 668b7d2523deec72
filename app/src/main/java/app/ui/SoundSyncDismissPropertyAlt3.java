package app.ui;

import X._18oh;

/**
 * Descriptor Z marks a primitive boolean getter; get returns the value as an Object.
 */
public final class SoundSyncDismissPropertyAlt3 extends _18oh {
    public static final SoundSyncDismissPropertyAlt3 INSTANCE = new SoundSyncDismissPropertyAlt3();

    public SoundSyncDismissPropertyAlt3() {
        super(VideoMixEditingMaterialStates.class, "soundSyncLoadingDismiss", "getSoundSyncLoadingDismiss()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).soundSyncLoadingDismiss;
    }
}
