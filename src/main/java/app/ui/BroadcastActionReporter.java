/*
 * Builds and sends one event on each call, carrying the given action value and an encoded user id.
 */
package app.ui;

public final class BroadcastActionReporter {
    public static final void reportAction(String eventValue) {
        EventBuilder2 builder = AdminEventFactory.create("ttlive_broadcast_action_all");
        builder.put("action", eventValue);
        builder.put("user_id", UserIdEncoder.encode());
        builder.send();
    }
}
