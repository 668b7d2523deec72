/*
 * Declares an empty final class holding no fields or methods.
 */
package app.ui;

public final class LinkRequestUtils {
}
