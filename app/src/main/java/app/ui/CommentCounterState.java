/*
 * Contract for a counter that records successful requests, keeps a display value and exports its
 * state as a map.
 */
package app.ui;

import java.util.Map;

public interface CommentCounterState {
   int getLastDisplay();

   void onCommentRequestSucceeded(boolean isAdContent, boolean containAds);

   void setLastDisplay(int lastDisplay);

   Map<String, Object> toMap();
}
