/*
 * Contract for a panel component that fetches lyrics for music or resources and loads them as
 * lyric tracks. The fetch methods yield a pair of lyric draft configs and a resource cache entry,
 * the same pair the two load methods accept, so a caller fetches first and then loads. Each method
 * taking a trailing continuation is a suspending call whose Object return is either the result or
 * a suspension marker. Loading state, selected music, the resource list and panel events are
 * exposed as observable LiveData or LiveEvent values.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

import kotlin.Pair;

public interface LyricMusicPanelApi extends ComponentMarker {

    LiveData<Boolean> getLoadingState();

    String getPanelName(boolean flag);

    void setLyricEnabled(boolean flag);

    boolean isMusicEnabled(boolean flag);

    Object loadLyricTrack(
            boolean flag,
            Pair<? extends List<LyricsMiniDraftConfig>, DepResCacheEntry> lyricsMap,
            boolean triggerPanelShow,
            ProgressReporter reporter,
            CoroutineContinuation<? super Boolean> cont
    );

    boolean isLyricPanelShown(boolean flag);

    /**
     * Unlike fetchLyricsForMusic, this variant takes a resource item and a progress listener
     * alongside the music list and path.
     */
    Object fetchLyricsForResource(
        boolean enable,
        List<? extends AVMusic> music,
        ResourceItem item,
        String musicPath,
        ProgressListener8 listener,
        CoroutineContinuation<? super Pair<? extends List<LyricsMiniDraftConfig>, DepResCacheEntry>> cont
);

    LiveData<LabeledBase> getSelectedMusic();

    Object loadLyricTrackForResource(
            boolean enableLyrics,
            Pair<? extends List<LyricsMiniDraftConfig>, DepResCacheEntry> lyricsMap,
            boolean triggerPanelShow,
            ProgressReporter reporter,
            CoroutineContinuation<? super Boolean> cont
    );

    void setMusicEnabled(boolean flag);

    Object fetchLyricsForMusic(boolean isEnableLyric,
                               List<? extends AVMusic> localMusic,
                               String sourceType,
                               String musicPath,
                               CoroutineContinuation<? super Pair<? extends List<LyricsMiniDraftConfig>,
                                       DepResCacheEntry>> cont);

    boolean isResourceAvailable(String value, boolean firstFlag, boolean secondFlag);

    LiveEvent<ConsumeOnce<LabeledBase>> getPanelEvents();

    void setLoading(boolean flag);

    String getSourceTagName(boolean flag, String tag);

    void setSourceTag(boolean flag, String tag);

    String getLyricSourceId(boolean flag);

    LiveData<Result2<Pair<List<ResourceItem>, Boolean>>> getResourceListState();

    void setExpanded(boolean flag);

    void setPanelVisible(boolean flag);

    Object fetchDefaultLyrics(
            boolean flag,
            List<? extends AVMusic> list,
            String sourceType,
            CoroutineContinuation<? super Pair<? extends List<LyricsMiniDraftConfig>, DepResCacheEntry>> cont
    );

    void clearSelection();
}
