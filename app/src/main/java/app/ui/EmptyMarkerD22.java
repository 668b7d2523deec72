package app.ui;

/** @noinspection all*/
public final class EmptyMarkerD22 {
}
