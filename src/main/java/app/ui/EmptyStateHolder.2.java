package app.ui;

/**
 * Holds nothing, because it declares no fields or methods.
 */
public final class EmptyStateHolder {
}
