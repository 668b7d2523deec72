/*
 * Callback contract for an animation's start, loaded composition, stop and running check.
 */
package app.ui;

public interface AvatarListener3 {

   void onStart();

   void onCompositionLoaded(AnimationComposition composition);

   void onStop();

   boolean isRunning();
}
