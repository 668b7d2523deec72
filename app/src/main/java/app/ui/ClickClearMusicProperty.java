/*
 * Property reference that reads the clickClearMusic field of a VideoMixEditingMaterialStates
 * receiver through get.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClickClearMusicProperty extends PropertyReference1Impl {
    public static final ClickClearMusicProperty INSTANCE = new ClickClearMusicProperty();

    public ClickClearMusicProperty() {
        // The descriptor types the getter as returning a UIEvent, and get returns the field's
        // object as it is stored.
        super(VideoMixEditingMaterialStates.class, "clickClearMusic", "getClickClearMusic()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object videoMixEditingMaterialStates) {
        return ((VideoMixEditingMaterialStates) videoMixEditingMaterialStates).clickClearMusic;
    }
}
