/*
 * Once the media player has prepared, starts playback first and then updates the owning holder
 * with updateLoadingState(false, true), so the row leaves its loading state only after start has
 * been called.
 */
package app.ui;

import android.media.MediaPlayer;

public final class MusicGroupPreparedListener implements MediaPlayer.OnPreparedListener {
   public final MusicItemActionHolder owner;

   public MusicGroupPreparedListener(MusicItemActionHolder owner) {
       this.owner = owner;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      MusicItemViewHolder3 holder = this.owner;
      player.start();
      holder.updateLoadingState(false, true);
   }
}
