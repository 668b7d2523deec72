/*
 * Singleton LogTag12 subclass built with the label GroupShot and a null second argument.
 */
package app.ui;

public final class GroupShotScene extends LogTag12 {
    public static final GroupShotScene INSTANCE = new GroupShotScene();

    public GroupShotScene() {
        super("GroupShot", null);
    }
}
