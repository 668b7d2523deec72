/*
 * Reports a playback's total duration and its current position.
 */
package app.ui;

public interface PlaybackProgress {
   long getDuration();

   long getCurrentPosition();
}
