/*
 * Interface for a component that records whether an ad subscription flow is currently running.
 */
package app.ui;

public interface AdSubscriptionListener {
    void setSubscribing(boolean isSubscribing);

    boolean isSubscribing();
}
