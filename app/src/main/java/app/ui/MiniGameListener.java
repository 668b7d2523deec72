/*
 * Declares the final class MiniGameListener, which has no fields or methods.
 */
package app.ui;

public final class MiniGameListener {
}
