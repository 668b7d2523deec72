/*
 * Holds a config name and its sources; sources may be null.
 */
package app.ui;

public final class CdnConfig {
    public final String name;
    public final CdnConfigSource[] sources;

    public CdnConfig(String name, CdnConfigSource[] sources) {
        this.name = name;
        this.sources = sources;
    }
}
