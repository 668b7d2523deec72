package app.ui;

/**
 * Event subtype with no fields; instances compare only by identity.
 */
public final class DraftUpgradeMarker extends DraftUpgradeEvent {
}
