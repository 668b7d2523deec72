/*
 * Declares an empty final class in app.ui with no fields or methods.
 */
package app.ui;

public final class PopCardConstantsA {}
