package app.ui;

public final class ReservedMarker {
}
