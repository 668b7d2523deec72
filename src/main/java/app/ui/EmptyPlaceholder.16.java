package app.ui;

/**
 * Declares no members, fields or methods of any kind.
 */
public final class EmptyPlaceholder {
}
