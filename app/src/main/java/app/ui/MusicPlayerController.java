/*
 * Music playback contract: it prepares a MusicModel, exposes an event provider, and drives start,
 * pause, resume, stop, seek-to-start, reset and release.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public interface MusicPlayerController {
   AVMusicProvider getPlayerEvents();

   MusicModel prepareMusic(MusicModel music);

   void release();

   void reset();

   void resume();

   void pause();

   void stop();

   void seekToStart();

   void start();
}
