/*
 * Exposes one shared instance of an empty ChatPolicy implementation.
 */
package app.ui;

public final class ChatPolicyThree implements ChatPolicy {
    public static final ChatPolicyThree INSTANCE = new ChatPolicyThree();
}
