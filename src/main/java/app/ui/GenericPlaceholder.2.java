package app.ui;

/**
 * Declares no members, and the class body does not use T.
 */
public final class GenericPlaceholder<T> {
}
