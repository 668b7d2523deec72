package app.ui;

/**
 * Empty final class with no members or behaviour.
 */
public final class PlaceholderQ3 {
    // intentionally empty
}
