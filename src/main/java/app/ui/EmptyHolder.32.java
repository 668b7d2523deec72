package app.ui;

/**
 * Empty class with no fields or methods; holds nothing.
 */
public final class EmptyHolder {
}
