/*
 * Final subclass of DefaultSheetState that adds no fields or methods.
 */
package app.ui;

public final class EmptyPageHolder extends DefaultSheetState {
}
