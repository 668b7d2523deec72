/*
 * Exposes one shared instance of an empty ChatPolicy implementation.
 */
package app.ui;

public final class ChatPolicySix implements ChatPolicy {
    public static final ChatPolicySix INSTANCE = new ChatPolicySix();
}
