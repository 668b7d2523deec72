/*
 * Declares the final class AppContextManager, which has no fields or methods.
 */
package app.ui;

public final class AppContextManager {
}
