/*
 * Declares the final class GameLintUtils, which has no fields or methods.
 */
package app.ui;

public final class GameLintUtils {
}
