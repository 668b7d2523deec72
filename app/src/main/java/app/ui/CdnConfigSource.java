/*
 * Pairs a cache-file input stream with its version id, which the cleanup task parses and then
 * closes.
 */
package app.ui;

import java.io.InputStream;

public final class CdnConfigSource {
    public final InputStream stream;
    public final String versionId;

    public CdnConfigSource(CacheFileInputStream stream, String versionId) {
        this.stream = stream;
        this.versionId = versionId;
    }
}
