/*
 * Callback that receives a count of items loaded by a feed request.
 */
package app.ui;

public interface FeedCountListener {
   void onItemsLoaded(int count);
}
