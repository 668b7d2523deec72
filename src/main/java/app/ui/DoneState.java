/*
 * A UI state with no fields, reached through its INSTANCE singleton.
 */
package app.ui;

public final class DoneState extends UiState {
    public static final DoneState INSTANCE = new DoneState();
}
