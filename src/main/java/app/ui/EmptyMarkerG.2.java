package app.ui;

public final class EmptyMarkerG {
}
