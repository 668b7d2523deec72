/*
 * Adds a single detachView call to the BroadcastListener contract.
 */
package app.ui;

public interface DataChannelDetachable extends BroadcastListener {
    void detachView();
}
