/*
 * Factory contract that builds a StickerComponent in a single call from the activity host, sticker
 * controller and editor parameters, the video context and sticker panel view, the media chooser
 * listener, a Scene, the camera module and the DI container.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public interface ComponentFactory6 {
    StickerComponent create(ActivityHost2 activityHost2, StickerController2 stickerController2,
                            EditorParams2 editorParams2, ShortVideoContext shortVideoContext,
                            StickerPanelView9 stickerPanelView9,
                            ChooseMediaListener chooseMediaListener,
                            Scene scene,
                            CameraModule cameraModule,
                            DiContainer diContainer);
}
