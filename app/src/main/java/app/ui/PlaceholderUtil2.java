package app.ui;

/**
 * Declares an empty final class with only a no-argument constructor.
 */
public final class PlaceholderUtil2 {
    public PlaceholderUtil2() {
    }};
