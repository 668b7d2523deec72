package app.ui;

/**
 * Empty marker interface with no members and no behavior.
 */
public interface GiftMarker {
}
