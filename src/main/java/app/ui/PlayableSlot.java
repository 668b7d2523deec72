/*
 * Immutable holder that pairs a VideoPlayable with an index and a list size.
 */
package app.ui;

public final class PlayableSlot {
   public final VideoPlayable playable;
   public final int index;
   public final int size;

   public PlayableSlot(VideoPlayable playable, int index, int size) {
      this.playable = playable;
      this.index = index;
      this.size = size;
   }
}
