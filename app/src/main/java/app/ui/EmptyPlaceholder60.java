/*
 * Declares a final class with no members, so it carries no behavior of its own.
 */
package app.ui;

public final class EmptyPlaceholder60 {}
