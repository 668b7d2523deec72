/*
 * Declares an empty final class in app.ui that has no members.
 */
package app.ui;

public final class PopCardConstantsE {}
