/*
 * UiState5 with no data, shared as one INSTANCE; only its type separates it from EmptyUiState2.
 */
package app.ui;

public final class EmptyUiState implements UiState5 {
    public static final EmptyUiState INSTANCE = new EmptyUiState();
}
