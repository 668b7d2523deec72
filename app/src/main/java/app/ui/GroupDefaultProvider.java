/*
 * Stateless ChatPolicy implementation exposed through one shared INSTANCE field.
 */
package app.ui;

public final class GroupDefaultProvider implements ChatPolicy {

    public static final GroupDefaultProvider INSTANCE = new GroupDefaultProvider();
}
