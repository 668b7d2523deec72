/*
 * When the media player reaches the end of playback, asks the owning adapter to stop playing, so
 * stopping after completion goes through MusicSelectAdapter.stopPlaying.
 */
package app.ui;

import android.media.MediaPlayer;

public final class MusicPlayCompletionListener implements MediaPlayer.OnCompletionListener {
   public final MusicSelectAdapter owner;

   public MusicPlayCompletionListener(MusicSelectAdapter owner) {
       this.owner = owner;
   }

   @Override
   public final void onCompletion(MediaPlayer player) {
      this.owner.stopPlaying();
   }
}
