/*
 * Callback with no arguments that AdEventFactory.fromAd runs after it builds each event for an ad
 * that has a creative id.
 */
package app.ui;

public interface AdEventListener {

    void onEvent();
}
