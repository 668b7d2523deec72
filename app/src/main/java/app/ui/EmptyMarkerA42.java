package app.ui;

/** @noinspection all*/
public final class EmptyMarkerA42 {
}
