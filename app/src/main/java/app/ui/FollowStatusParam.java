/*
 * Declares the Boolean event parameter named "follow_status", shared through INSTANCE.
 */
package app.ui;

public final class FollowStatusParam extends EventParam6<Boolean> {
    public static final FollowStatusParam INSTANCE = new FollowStatusParam();

    public FollowStatusParam() {
        super("follow_status");
    }
}
