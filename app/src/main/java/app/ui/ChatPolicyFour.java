/*
 * Exposes one shared instance of an empty ChatPolicy implementation.
 */
package app.ui;

public final class ChatPolicyFour implements ChatPolicy {
    public static final ChatPolicyFour INSTANCE = new ChatPolicyFour();
}
