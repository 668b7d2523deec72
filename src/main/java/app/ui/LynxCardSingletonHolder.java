package app.ui;

public final class LynxCardSingletonHolder {
    /**
     * Exposes the shared EmptyMarker.INSTANCE instead of creating a marker.
     */
    public static final EmptyMarker instance = EmptyMarker.INSTANCE;
}
