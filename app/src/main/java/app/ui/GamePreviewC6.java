/*
 * Declares the final class GamePreviewC6, which has no fields or methods.
 */
package app.ui;

public final class GamePreviewC6 {
}
