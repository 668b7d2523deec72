package app.ui;

/**
 * Declares no members; it exists only as a type name.
 */
public final class PlaceholderFour {
}
