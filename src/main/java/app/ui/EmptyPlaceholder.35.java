package app.ui;

/**
 * No fields or methods; it carries neither state nor behaviour.
 */
public final class EmptyPlaceholder {
}
