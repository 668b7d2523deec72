/*
 * Exposes one shared instance of an empty ChatPolicy implementation.
 */
package app.ui;

public final class ChatPolicyFive implements ChatPolicy {
    public static final ChatPolicyFive INSTANCE = new ChatPolicyFive();
}
