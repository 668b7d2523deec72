package app.ui;

// Always-empty class
public final class ReservedMarkerc {
}
