/*
 * Player lifecycle contract that releases the player and reports whether it is loading, prepared
 * or playable.
 */
package app.ui;

public interface PlayControl {
   void release();

   boolean isLoading();

   boolean isPrepared();

   boolean isPlayable();
}
