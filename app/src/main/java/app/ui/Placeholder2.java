package app.ui;

/**
 * Final class with no members and no behaviour.
 */
public final class Placeholder2 {
}
