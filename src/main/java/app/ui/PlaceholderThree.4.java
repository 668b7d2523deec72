package app.ui;

/**
 * No members are declared, so instances hold no state.
 */
public final class PlaceholderThree {
}
