/*
 * Shared singleton VisibilityState subtype, exposed through INSTANCE.
 */
package app.ui;

public final class Hidden extends VisibilityState {
    public static final Hidden INSTANCE = new Hidden();
}
