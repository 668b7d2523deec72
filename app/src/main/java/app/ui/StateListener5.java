/*
 * Callback for completion, enabled-state, progress and visibility changes.
 */
package app.ui;

public interface StateListener5 {
   void onCompleted();

   void onEnabledChanged(boolean enabled);

   void onProgress(int progress);

   void onVisibilityChanged(boolean visible);
}
