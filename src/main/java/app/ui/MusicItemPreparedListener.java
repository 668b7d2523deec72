/*
 * After the player is prepared, starts playback and updates the row's playing state, passing true
 * as the third argument only when the adapter's muted flag is false.
 */
package app.ui;

import android.media.MediaPlayer;

public final class MusicItemPreparedListener implements MediaPlayer.OnPreparedListener {
   public final MusicSelectAdapter owner;
   public final MusicItemViewHolder4 holder;

   public MusicItemPreparedListener(MusicSelectAdapter owner, MusicItemViewHolder4 holder) {
       this.owner = owner;
       this.holder = holder;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      MusicSelectAdapter adapter = this.owner;
      MusicItemViewHolder4 itemHolder = this.holder;
      player.start();
      itemHolder.updatePlayingState(false, true, !adapter.muted);
   }
}
