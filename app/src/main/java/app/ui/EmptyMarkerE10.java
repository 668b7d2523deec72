package app.ui;

/** @noinspection all*/
public final class EmptyMarkerE10 {
}
