/*
 * Base for subscription states: an immutable active flag plus a string name.
 */
package app.ui;

public abstract class SubscriptionState {
    public final boolean active;
    public final String name;

    public SubscriptionState(boolean active, String name) {
        this.active = active;
        this.name = name;
    }
}
