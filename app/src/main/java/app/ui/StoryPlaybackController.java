/*
 * Playback contract: play, pause and resume, plus a check of whether a given id can play.
 */
package app.ui;

public interface StoryPlaybackController {
   void pause();

   void resume();

   boolean canPlay(String id);

   void play();
}
