/*
 * Music service contract: creates a player binding for a controller, exposes the fetcher, reads a
 * MusicModel's id and title, selects or removes music, converts AVMusic and returns the current
 * music.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public interface MusicService2 {
   MusicBinder createPlayer(MusicPlayerController controller);

   MusicFetcher2 getMusicFetcher();

   String getMusicId(MusicModel music);

   String getMusicTitle(Context context, MusicModel music);

   void removeMusic(MusicModel music);

   void selectMusic(MusicModel music);

   MusicModel transformAVMusic(AVMusic avMusic);

   MusicModel getCurrentMusic();
}
