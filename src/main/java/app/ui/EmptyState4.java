/*
 * Final UiState4 subtype that carries no data of its own.
 */
package app.ui;

public final class EmptyState4 extends UiState4 {
}
