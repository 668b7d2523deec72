/*
 * Declares a final class with no members beyond its implicit public constructor.
 */
package app.ui;

public final class EmptyUtil {
}
