package app.ui;

/**
 * Implements LiveMessageMarker with no members, so an instance can go wherever that type is
 * expected.
 */
public final class PlaceholderAssemHolder implements LiveMessageMarker {
}
