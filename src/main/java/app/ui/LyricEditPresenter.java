/*
 * Interface for editing a list of lyric sticker models together with the music they refer to.
 * Mutators take a CommitMode, and commitChanges takes one on its own; ApplyLyricsEffectCoroutine
 * calls setMusicIds and then replaceLyrics, both with CommitMode.COMMIT.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel;

import java.util.List;

import kotlin.Unit;

public interface LyricEditPresenter {

    void addLyric(LyricStickerModel lyricStickerModel, CommitMode commitMode);

    void addLyrics(List<LyricStickerModel> list, CommitMode commitMode);

    void clearLyrics();

    List<LyricStickerModel> getLyrics();

    /**
     * The event type is Unit, so firing it carries no data.
     */
    LiveEvent<Unit> getLyricsLiveEvent();

    boolean isLoopPlaying();

    void removeLyric(LyricStickerModel lyricStickerModel, CommitMode commitMode);

    /**
     * Takes the whole list, unlike addLyric and removeLyric, which take a single model.
     */
    void replaceLyrics(List<LyricStickerModel> list, CommitMode commitMode);

    void setMusicId(String str, CommitMode commitMode);

    void setMusicIds(List<String> list, CommitMode commitMode);

    void setMusicUrl(String str, CommitMode commitMode);

    void commitChanges(CommitMode commitMode);
}
