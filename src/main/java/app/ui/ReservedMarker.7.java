package app.ui;

/**
 * Empty class without members; instances carry no data.
 */
public final class ReservedMarker {
}
