package app.ui;

/** @noinspection all*/
public final class EmptyMarkerC26 {
}
