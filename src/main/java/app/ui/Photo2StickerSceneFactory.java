/*
 * Scene factory for the photo-to-sticker editor. It reads the edit mode from the launching intent
 * and builds a root scene in that mode. It then stores the scene on the activity and returns it.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.photo2sticker.Photo2StickerEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.photo2sticker.ui.Photo2StickerEditActivity;

public final class Photo2StickerSceneFactory implements SceneInstantiatorFactory {
    public final Photo2StickerEditActivity activity;

    public Photo2StickerSceneFactory(Photo2StickerEditActivity photo2StickerEditActivity) {
        this.activity = photo2StickerEditActivity;
    }

    @Override
    public final Scene create(ClassLoader classLoader, String str, Bundle bundle) {
        EditMode8 mode = EditMode8.PHOTO2STICKER;
        EditMode8 gifMode = EditMode8.GIF2STICKER;
        // The intent carries the mode's ordinal; anything but GIF falls back to photo.
        if (this.activity.getIntent().getIntExtra("video2sticker_edit_mode", mode.ordinal()) == gifMode.ordinal()) {
            mode = gifMode;
        }
        Photo2StickerEditRootScene photo2StickerEditRootScene = new Photo2StickerEditRootScene(mode);
        // Stored on the activity before returning, so each create call replaces the activity's
        // root scene.
        this.activity.rootScene = photo2StickerEditRootScene;
        return photo2StickerEditRootScene;
    }
}
