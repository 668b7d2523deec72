/*
 * Listener told when an anchor is shown, with a separate callback for its first showing.
 */
package app.ui;

import android.view.View;

public interface AnchorShowListener {
   void onAnchorShown(View anchorView, View targetView, String awemeId);

   void onAnchorShownFirstTime(View anchorView, View targetView, String awemeId);
}
