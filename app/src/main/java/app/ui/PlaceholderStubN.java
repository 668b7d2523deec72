package app.ui;

/**
 * Empty final class; declares nothing and holds no state whatsoever.
 */
public final class PlaceholderStubN {
}
