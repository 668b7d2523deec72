/*
 * Another UI state with no fields, available as the INSTANCE singleton.
 */
package app.ui;

public final class IdleState extends UiState {
    public static final IdleState INSTANCE = new IdleState();
}
