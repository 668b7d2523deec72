/*
 * Stateless ViewState singleton with no members; use INSTANCE rather than new instances.
 */
package app.ui;

public final class EmptyStatusCallback implements ViewState {
    public static final EmptyStatusCallback INSTANCE = new EmptyStatusCallback();
}
