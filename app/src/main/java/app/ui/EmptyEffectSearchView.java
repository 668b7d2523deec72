/*
 * Final subclass of SelectedTextHolder that adds no members of its own.
 */
package app.ui;

public final class EmptyEffectSearchView extends SelectedTextHolder {
}
