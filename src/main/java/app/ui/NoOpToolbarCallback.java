/*
 * Shared singleton ToolbarAction that declares no behaviour of its own.
 */
package app.ui;

public final class NoOpToolbarCallback implements ToolbarAction {
    public static final NoOpToolbarCallback INSTANCE = new NoOpToolbarCallback();
}
