/*
 * Declares the final class MiniGameWinnerManager, which has no fields or methods.
 */
package app.ui;

public final class MiniGameWinnerManager {
}
