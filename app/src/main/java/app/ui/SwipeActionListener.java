/*
 * Callbacks that SwipeRevealLayout fires when a release confirms or cancels a swipe.
 */
package app.ui;

public interface SwipeActionListener {
    void onCancelled();

    void onConfirmed();
}
