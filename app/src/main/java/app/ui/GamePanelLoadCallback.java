/*
 * Declares the final class GamePanelLoadCallback, with no fields or methods.
 */
package app.ui;

public final class GamePanelLoadCallback {
}
