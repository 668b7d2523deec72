/*
 * Connects a music item to play state changes: state 1 calls the item's onPlaying, and
 * postPlayState posts a MusicCollectEvent with the item's music and 1 if it is playing or 0 if it
 * is not.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicItemPlayStateListener implements StateChangeListener8 {

   public final BaseMusicViewHolder musicItem;

   public MusicItemPlayStateListener(MusicItemViewHolder4 musicItem) {
       this.musicItem = musicItem;
   }

   @Override
   public final void postPlayState() {
      BaseMusicViewHolder holder = this.musicItem;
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
      // Every other state value is ignored.
      if (state == 1) {
         this.musicItem.onPlaying();
      }

   }
}
