/*
 * Interface that exposes the shared NoopPoiDefaults instance as its default provider constant.
 */
package app.ui;

public interface PoiDefaults {
    NoopPoiDefaults DEFAULT_PROVIDER = NoopPoiDefaults.INSTANCE;
}
