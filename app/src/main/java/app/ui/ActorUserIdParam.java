/*
 * Declares the String event parameter named "actor_user_id", shared through INSTANCE.
 */
package app.ui;

public final class ActorUserIdParam extends EventParam6<String> {
    public static final ActorUserIdParam INSTANCE = new ActorUserIdParam();

    public ActorUserIdParam() {
        super("actor_user_id");
    }
}
