/*
 * Implements DiffOptions without overriding anything, so it keeps whatever default behavior that
 * interface declares.
 */
package app.ui;

public final class NoOpItemCallbacks implements DiffOptions {
}
