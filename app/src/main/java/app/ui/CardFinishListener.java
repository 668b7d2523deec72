/*
 * Single-method listener; the failure task calls it when a card load ends in error.
 */
package app.ui;

public interface CardFinishListener {
    void onLoadFinished();
}
