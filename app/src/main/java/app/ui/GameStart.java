/*
 * Declares the final class GameStart, which has no fields or methods.
 */
package app.ui;

public final class GameStart {
}
