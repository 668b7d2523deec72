package app.ui;

public final class EmptyMarkerH {
}
