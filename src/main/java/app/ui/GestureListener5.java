/*
 * Decides whether a gesture type is wanted, and receives the ones that are.
 */
package app.ui;

public interface GestureListener5 {
    boolean canHandle(FeedItemModel2 gesture);

    void onGesture(FeedItemModel2 gesture);
}
