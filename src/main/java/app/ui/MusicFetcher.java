/*
 * Plugin contract for fetching an AVMusic, with the result returned through a continuation.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public interface MusicFetcher extends EditorPlugin {
    Object fetchMusic(Context context, AVMusic music, DownloadMusicDoProcessContinuation continuation);
}
