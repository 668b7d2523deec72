package app.ui;

public final class MarkerPlaceholder {
}
