/*
 * Exposes one shared instance of an empty ChatPolicy implementation.
 */
package app.ui;

public final class ChatPolicyOne implements ChatPolicy {
    public static final ChatPolicyOne INSTANCE = new ChatPolicyOne();
}
