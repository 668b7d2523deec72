package app.ui;

/**
 * Class with no fields or methods, so it carries no state.
 */
public final class BlankPlaceholder {
}
