package app.ui;

/**
 * Has no members; no state and no behavior of its own.
 */
public final class PlaceholderTwo {
}
