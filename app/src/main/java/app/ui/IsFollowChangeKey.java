/*
 * EventParam binding the name is_follow_change to Boolean values, with INSTANCE as the shared
 * copy.
 */
package app.ui;

public final class IsFollowChangeKey extends EventParam<Boolean> {
    public static final IsFollowChangeKey INSTANCE = new IsFollowChangeKey();

    public IsFollowChangeKey() {
        super("is_follow_change");
    }
}
