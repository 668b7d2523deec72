package app.ui;

public final class EmptyMarkerF {
}
