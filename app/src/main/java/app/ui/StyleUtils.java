/*
 * Declares an empty final class that has no members of its own.
 */
package app.ui;

public final class StyleUtils {
}
