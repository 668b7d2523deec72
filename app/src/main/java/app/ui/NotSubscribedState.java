/*
 * Inactive subscription state named "not_subscribed", shared through INSTANCE.
 */
package app.ui;

public final class NotSubscribedState extends SubscriptionState {
    public static final NotSubscribedState INSTANCE = new NotSubscribedState();

    public NotSubscribedState() {
        super(false, "not_subscribed");
    }
}
