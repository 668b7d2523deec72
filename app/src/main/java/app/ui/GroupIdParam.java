/*
 * Declares the String event parameter named "group_id", shared through INSTANCE.
 */
package app.ui;

public final class GroupIdParam extends EventParam6<String> {
    public static final GroupIdParam INSTANCE = new GroupIdParam();

    public GroupIdParam() {
        super("group_id");
    }
}
