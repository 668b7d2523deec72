package app.ui;

public final class PoiPlaceholder {
}
