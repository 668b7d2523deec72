/*
 * Immutable item for the subscribe tip row that holds only the subscribed flag.
 */
package app.ui;

public final class SubscribeTipModel {
    public final boolean isSubscribed;

    public SubscribeTipModel(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }
}
