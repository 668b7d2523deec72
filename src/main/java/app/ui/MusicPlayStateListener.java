/*
 * Relays play state for a MusicItemHolder: state 1 calls its onPlaying, and postPlayState posts a
 * MusicCollectEvent with its music and 1 when it is playing, otherwise 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicPlayStateListener implements StateChangeListener8 {
   public final MusicItemHolder owner;

   public MusicPlayStateListener(MusicItemHolder owner) {
       this.owner = owner;
   }

   @Override
   public final void postPlayState() {
      MusicItemHolder holder = this.owner;
      int playing;
      if (holder.playing) {
         playing = 1;
      } else {
         playing = 0;
      }

      MusicModel music = holder.music;
      EventBus2.post(new MusicCollectEvent(music, playing));
   }

   @Override
   public final void onStateChange(int state) {
      // No other state value triggers anything.
      if (state == 1) {
         this.owner.onPlaying();
      }

   }
}
