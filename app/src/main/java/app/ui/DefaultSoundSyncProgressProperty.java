/*
 * Property reference whose get returns the defaultSoundSyncProgress field of a
 * VideoMixEditingMaterialStates instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DefaultSoundSyncProgressProperty extends PropertyReference1Impl {
    public static final DefaultSoundSyncProgressProperty INSTANCE = new DefaultSoundSyncProgressProperty();

    public DefaultSoundSyncProgressProperty() {
        // The trailing 0 is the flags argument, passed as 0 in each of these references.
        super(VideoMixEditingMaterialStates.class, "defaultSoundSyncProgress", "getDefaultSoundSyncProgress()Ljava/lang/Integer;", 0);
    }

    /**
     * Reads the field directly rather than calling the getter named in the descriptor.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).defaultSoundSyncProgress;
    }
}
