/*
 * Stateless ToolbarAction singleton that adds no members of its own.
 */
package app.ui;

public final class NoOpToolbarAction implements ToolbarAction {
    public static final NoOpToolbarAction INSTANCE = new NoOpToolbarAction();
}
