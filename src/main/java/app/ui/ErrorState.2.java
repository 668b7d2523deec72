/*
 * A single shared instance marks the error page; it carries no data.
 */
package app.ui;

public final class ErrorState extends SelectionState {
    public static final ErrorState INSTANCE = new ErrorState();
}
