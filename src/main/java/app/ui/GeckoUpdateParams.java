/*
 * Holds, in final fields, the channel, host and GeckoMultiClient that an update call reads.
 */
package app.ui;

import java.io.File;

public final class GeckoUpdateParams {
    public final String channel;
    public final String host;
    public final GeckoMultiClient config;

    public GeckoUpdateParams(String channel, File rootDir, String host, GeckoMultiClient config) {
        this.channel = channel;
        this.host = host;
        this.config = config;
    }
}
