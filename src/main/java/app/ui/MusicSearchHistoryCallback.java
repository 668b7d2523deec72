/*
 * Single-method callback that receives a list of MusicSearchHistory entries.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MusicSearchHistory;

import java.util.List;

public interface MusicSearchHistoryCallback {
    void onSearchHistoryLoaded(List<? extends MusicSearchHistory> list);
}
