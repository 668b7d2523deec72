/*
 * EventParam binding the name from_group_id to String values, with INSTANCE as the shared copy.
 */
package app.ui;

public final class FromGroupIdKey extends EventParam<String> {
    public static final FromGroupIdKey INSTANCE = new FromGroupIdKey();

    public FromGroupIdKey() {
        super("from_group_id");
    }
}
