/*
 * Component contract for the music sticker: visibility and enabled toggles, showing a given model,
 * hiding, clearing and refreshing.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel;

public interface MusicStickerView2 extends ComponentMarker {

    void setStickerVisible(boolean visible);

    void setStickerEnabled(boolean enabled);

    void clearSticker();

    void showSticker(MusicStickerModel stickerModel);

    void hideSticker();

    void refreshSticker();
}
