package app.ui;

/**
 * Like PlaceholderHolder, it declares no members of its own.
 */
public final class EmptyHolder {
}
