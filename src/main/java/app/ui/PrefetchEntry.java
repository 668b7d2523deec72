/*
 * Immutable record of a prefetch config, where it came from, the source's id and a timestamp.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.hybrid.prefetch.PipoPrefetchConfig;

public final class PrefetchEntry {

    public final PipoPrefetchConfig config;

    public final PrefetchSource source;

    public final String sourceId;

    public final long timestamp;

    public PrefetchEntry(PipoPrefetchConfig config, PrefetchSource source, String sourceId, long timestamp) {
        this.config = config;
        this.source = source;
        this.sourceId = sourceId;
        this.timestamp = timestamp;
    }
}
