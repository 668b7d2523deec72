package app.ui;

import X._18oh;

/**
 * Declares no fields, so INSTANCE can be shared; get reads soundSyncLoadingDismiss on each call.
 */
public final class SoundSyncDismissPropertyAlt6 extends _18oh {
    public static final SoundSyncDismissPropertyAlt6 INSTANCE = new SoundSyncDismissPropertyAlt6();

    public SoundSyncDismissPropertyAlt6() {
        super(VideoMixEditingMaterialStates.class, "soundSyncLoadingDismiss", "getSoundSyncLoadingDismiss()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).soundSyncLoadingDismiss;
    }
}
