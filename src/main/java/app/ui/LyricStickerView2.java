/*
 * Lyric sticker view contract combining ComponentMarker with LyricStickerEditor. It redeclares the
 * editor's sticker operations, most of which report through a LyricEditCallback, and adds panel
 * visibility, music binding, key-based lookup, action binding and access to an editor and an
 * adapter.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel;

import java.util.List;

import kotlin.Unit;

public interface LyricStickerView2 extends ComponentMarker, LyricStickerEditor {
    @Override
    void removeStickers(List<String> stickerIds, LyricEditCallback callback);

    void showPanel();

    @Override
    void addStickers(List<LyricStickerModel> stickers, LyricEditCallback callback);

    void hidePanel();

    @Override
    List<LyricStickerModel> getStickers();

    @Override
    void updateStickers(List<LyricStickerModel> stickers, LyricEditCallback callback);

    @Override
    void removeSticker(String stickerId, LyricEditCallback callback);

    @Override
    void resetStickers();

    @Override
    void addSticker(LyricStickerModel sticker, LyricEditCallback callback);

    @Override
    void selectSticker(String stickerId, LyricEditCallback callback);

    void setMusic(AVMusic music);

    /**
     * The event carries Unit, so observers learn that stickers changed but not which ones.
     */
    @Override
    LiveEvent<Unit> getStickerChangedEvent();

    /**
     * Lookup by key returns a list, so several stickers can match one key.
     */
    List<LyricStickerModel> findStickers(String key);

    @Override
    boolean hasStickers();

    @Override
    void updateSticker(LyricStickerModel sticker, LyricEditCallback callback);

    void bindActions(LyricFunction action);

    @Override
    void removeAllStickers(LyricEditCallback callback);

    SlotComponentApi getEditor();

    StickerStateAccess getAdapter();
}
