package app.ui;

/**
 * Singleton trace event whose getName always returns the constant preload_hit.
 */
public final class PreloadHitEvent extends PoiTraceEvent {
    public static final PreloadHitEvent INSTANCE = new PreloadHitEvent();
    public static final String NAME = "preload_hit";

    @Override
    public final String getName() {
        return NAME;
    }
}
