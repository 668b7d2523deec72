/*
 * Declares the final class GamePanelPresenter, which has no fields or methods.
 */
package app.ui;

public final class GamePanelPresenter {
}
