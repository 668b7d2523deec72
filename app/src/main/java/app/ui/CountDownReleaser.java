/*
 * Receives the countdown type when the animation starts, and a release call afterwards.
 */
package app.ui;

public interface CountDownReleaser {
   void onStart(int type);

   void release();
}
