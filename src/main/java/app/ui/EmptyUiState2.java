/*
 * UiState5 with no data, shared as one INSTANCE; only its type separates it from EmptyUiState.
 */
package app.ui;

public final class EmptyUiState2 implements UiState5 {
    public static final EmptyUiState2 INSTANCE = new EmptyUiState2();
}
