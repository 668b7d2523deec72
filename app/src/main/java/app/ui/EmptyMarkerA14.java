/*
 * Declares an empty final class in app.ui that has no members of its own.
 */
package app.ui;

public final class EmptyMarkerA14 {}
