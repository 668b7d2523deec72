package app.ui;

import X._18oh;

/**
 * get returns defaultSoundSyncProgress as a java.lang.Integer object per its descriptor; no
 * unboxing happens here.
 */
public final class DefaultSoundSyncProgressProperty extends _18oh {
    public static final DefaultSoundSyncProgressProperty INSTANCE = new DefaultSoundSyncProgressProperty();

    public DefaultSoundSyncProgressProperty() {
        super(VideoMixEditingMaterialStates.class, "defaultSoundSyncProgress", "getDefaultSoundSyncProgress()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).defaultSoundSyncProgress;
    }
}
