package app.ui;

/**
 * Empty final class with no members or behaviour.
 */
public final class PlaceholderP5 {
    // intentionally empty
}
