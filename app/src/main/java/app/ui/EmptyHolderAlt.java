/*
 * Declares a second empty final class, likewise with no members or behavior.
 */
package app.ui;

public final class EmptyHolderAlt {}
