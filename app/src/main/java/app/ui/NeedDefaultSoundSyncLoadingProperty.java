/*
 * Kotlin reference whose get returns the needDefaultSoundSyncLoading field of
 * VideoMixEditingMaterialStates.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NeedDefaultSoundSyncLoadingProperty extends PropertyReference1Impl {
    public static final NeedDefaultSoundSyncLoadingProperty INSTANCE = new NeedDefaultSoundSyncLoadingProperty();

    public NeedDefaultSoundSyncLoadingProperty() {
        // The descriptor names a getter that returns a boxed Boolean; the name string must match
        // that getter.
        super(VideoMixEditingMaterialStates.class, "needDefaultSoundSyncLoading", "getNeedDefaultSoundSyncLoading()Ljava/lang/Boolean;", 0);
    }

    /**
     * A receiver of another type throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).needDefaultSoundSyncLoading;
    }
}
