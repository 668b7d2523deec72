/*
 * Callback contract for the destroy, pause, resume and stop steps of a story's lifecycle.
 */
package app.ui;

public interface StoryLifecycleListener {
   void onDestroy();

   void onPause();

   void onResume();

   void onStop();
}
