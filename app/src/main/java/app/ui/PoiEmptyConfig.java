/*
 * A stateless class that only exposes one shared INSTANCE; it has no fields or behavior.
 */
package app.ui;

public final class PoiEmptyConfig {
    public static final PoiEmptyConfig INSTANCE = new PoiEmptyConfig();
}
