/*
 * A UI state with no fields, shared through the INSTANCE singleton.
 */
package app.ui;

public final class BusyState extends UiState {
    public static final BusyState INSTANCE = new BusyState();
}
