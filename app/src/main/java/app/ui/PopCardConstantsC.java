/*
 * Declares an empty final class; it holds no fields, constructors or methods.
 */
package app.ui;

public final class PopCardConstantsC {}
