package app.ui;

/**
 * Empty final class with no members or behaviour.
 */
public final class PlaceholderR4 {
    // intentionally empty
}
