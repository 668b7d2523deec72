/*
 * Reference with the same owner, name and descriptor as NeedDefaultSoundSyncLoadingProperty, so it
 * reads the same needDefaultSoundSyncLoading field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NeedDefaultSoundSyncLoadingPropertyAlt extends PropertyReference1Impl {
    public static final NeedDefaultSoundSyncLoadingPropertyAlt INSTANCE = new NeedDefaultSoundSyncLoadingPropertyAlt();

    public NeedDefaultSoundSyncLoadingPropertyAlt() {
        // Flags are 0, as in each of these references.
        super(VideoMixEditingMaterialStates.class, "needDefaultSoundSyncLoading", "getNeedDefaultSoundSyncLoading()Ljava/lang/Boolean;", 0);
    }

    /**
     * Returns the field straight from the cast receiver.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).needDefaultSoundSyncLoading;
    }
}
