/*
 * Immutable snapshot of map display settings, copied field by field from a MapOptionsBuilder at
 * construction. MapOptionsFactory later reads the type, the four gesture and control flags and the
 * zoom to fill a GoogleMapOptions.
 */
package app.ui;

public final class MapConfig {
    public static final int DEFAULT_FLAGS = 0;
    public final MapType mapType;
    public final String mapId;
    public final boolean compassEnabled;
    public final boolean zoomControlsEnabled;
    public final boolean rotateEnabled;
    public final boolean tiltEnabled;
    /**
     * Null means no zoom was chosen; MapOptionsFactory then leaves the options' zoom field unset.
     */
    public final Double zoom;
    public final boolean liteMode;

    /**
     * Every field is read from the builder once, so later assignments to the builder's fields are
     * not seen by this object.
     */
    public MapConfig(MapOptionsBuilder builder) {
        Double zoom = builder.zoom;
        boolean compassEnabled = builder.compassEnabled;
        boolean zoomControlsEnabled = builder.zoomControlsEnabled;
        boolean rotateEnabled = builder.rotateEnabled;
        boolean tiltEnabled = builder.tiltEnabled;
        MapType mapType3 = builder.mapType;
        String mapId = builder.mapId;
        boolean liteMode = builder.liteMode;
        this.zoom = zoom;
        this.compassEnabled = compassEnabled;
        this.zoomControlsEnabled = zoomControlsEnabled;
        this.rotateEnabled = rotateEnabled;
        this.tiltEnabled = tiltEnabled;
        this.mapType = mapType3;
        this.mapId = mapId;
        this.liteMode = liteMode;
    }
}
