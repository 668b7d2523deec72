/*
 * Kotlin property reference to AEPreviewSceneStates.playVideo. Its get casts the receiver and
 * calls the getter, throwing ClassCastException for other types.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayVideoProperty extends PropertyReference1Impl {
    public static final PlayVideoProperty INSTANCE = new PlayVideoProperty();

    public PlayVideoProperty() {
        super(AEPreviewSceneStates.class, "playVideo", "getPlayVideo()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AEPreviewSceneStates) obj).getPlayVideo();
    }
}
