/*
 * Callbacks a feed view exposes for binding clicks and positions and refreshing.
 */
package app.ui;

import android.view.View;

public interface FeedViewCallbacks {
   void bindClickListener(View.OnClickListener listener, LoadPosition position);

   void bindPosition(int index, LoadPosition position);

   void refresh();
}
