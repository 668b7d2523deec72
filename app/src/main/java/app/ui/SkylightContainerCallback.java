/*
 * Declares what a skylight container must supply: its anchor view, visibility, scene name and a
 * stay-time report.
 */
package app.ui;

import android.view.View;

public interface SkylightContainerCallback {
   View getAnchorView();

   boolean isVisible();

   String getScene();

   void reportStay(long startTime, long duration, String scene, boolean isIntermediate);
}
