package app.ui;

/**
 * Class with no fields or methods; it holds nothing.
 */
public final class EmptyPlaceholder {
}
