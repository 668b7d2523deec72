package app.ui;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

/**
 * Implements ComponentFactory6 by returning a new StickerComponent on each call, ignoring all nine
 * arguments, so the result does not depend on any of them.
 */
public final class ComponentFactoryImpl implements ComponentFactory6 {
    @Override
    public final StickerComponent create(ActivityHost2 activity, StickerController2 stickerController, EditorParams2 editorParams, ShortVideoContext shortVideoContext, StickerPanelView9 panel, ChooseMediaListener chooseMediaListener, Scene scene, CameraModule cameraModuleImpl, DiContainer container) {
        return new StickerComponent();
    }
}
