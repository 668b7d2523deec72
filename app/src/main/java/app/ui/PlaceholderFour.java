package app.ui;

/**
 * Empty final class that declares no members or constructors at all.
 */
public final class PlaceholderFour {
}
