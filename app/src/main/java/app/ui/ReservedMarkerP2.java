package app.ui;

// Always-empty class
public final class ReservedMarkerP2 {
}
