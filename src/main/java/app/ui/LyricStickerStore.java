/*
 * Contract for a component that holds lyric stickers and their music. Most mutators take a
 * CommitMode, and the lyric list can be read directly or watched through a LiveEvent that carries
 * only Unit. The remaining methods bind a view, search by keyword, show a confirm/cancel dialog,
 * expose a repository and close the panel. It extends ApiComponent and LyricStickerEditor and
 * restates many of the latter's methods.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface LyricStickerStore extends ApiComponent, LyricStickerEditor {

    void bindView(LyricFunction editorView);

    @Override
    void setMusicIds(List<String> musicIds, CommitMode mode);

    @Override
    void setLyrics(List<LyricStickerModel> lyrics, CommitMode mode);

    @Override
    List<LyricStickerModel> getLyrics();

    @Override
    LiveEvent<Unit> getLyricsLiveEvent();

    void clearAll();

    @Override
    void reset();

    @Override
    boolean isLoopPlaying();

    @Override
    void setMusicId(String musicId, CommitMode mode);

    @Override
    void setMusicUrl(String musicUrl, CommitMode mode);

    @Override
    void commitChanges(CommitMode mode);

    @Override
    void addLyric(LyricStickerModel lyric, CommitMode mode);

    void showConfirmDialog(Function0<Unit> onConfirm, Function0<Unit> onCancel);

    @Override
    void removeLyric(LyricStickerModel lyric, CommitMode mode);

    List<LyricStickerModel> queryStickers(String keyword);

    StickerStateAccess getRepository();

    @Override
    void replaceLyrics(List<LyricStickerModel> lyrics, CommitMode mode);

    void clearLyrics();

    void dismissPanel();

    String getCurrentText();
}
