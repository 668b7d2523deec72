/*
 * Final class with a single shared instance and no state or behaviour.
 */
package app.ui;

public final class NoopPoiDefaults {
    public static final NoopPoiDefaults INSTANCE = new NoopPoiDefaults();
}
