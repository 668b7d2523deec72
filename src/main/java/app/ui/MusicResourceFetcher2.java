/*
 * Contract for two operations. One loads a music item with its request parameters, provider,
 * listeners, two text values and a callback; the other fetches resources and reports through a
 * listener.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam;
import com.ss.android.ugc.aweme.services.IFoundationAVService;

import kotlin.jvm.functions.Function0;

public interface MusicResourceFetcher2 {
  /**
   * The callback is a no-argument Kotlin function, passed alongside separate load and track
   * listeners.
   */
  void loadMusic(int type, long time, Context context, AVMusic music, IMusicRequestParam requestParam,
      AVMusicProvider musicProvider, MusicLoadListener loadListener, String primaryText, String secondaryText,
      MusicTrackListener trackListener, Function0 callback);

  void fetchResources(IFoundationAVService.IFetchResourcesListener listener);
}
