/*
 * Inactive subscription state whose name marks an expired subscription still in its grace period.
 */
package app.ui;

public final class GracePeriodState extends SubscriptionState {
    public static final GracePeriodState INSTANCE = new GracePeriodState();

    public GracePeriodState() {
        super(false, "subscribed_expired_grace_period");
    }
}
