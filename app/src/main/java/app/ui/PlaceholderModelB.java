/*
 * Declares an empty final class; it has no members and no behavior.
 */
package app.ui;

public final class PlaceholderModelB {}
