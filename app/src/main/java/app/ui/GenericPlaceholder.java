/*
 * Declares an empty final generic class with no fields or methods.
 */
package app.ui;

public final class GenericPlaceholder<T> {}
