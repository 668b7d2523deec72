/*
 * Exposes one shared instance of an empty ChatPolicy implementation.
 */
package app.ui;

public final class ChatPolicyTwo implements ChatPolicy {
    public static final ChatPolicyTwo INSTANCE = new ChatPolicyTwo();
}
