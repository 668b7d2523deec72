/*
 * Callable that records an empty trace section and always returns null.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class MicroGameVideoFetcher implements Callable {

    @Override
    public final Object call() {
        TraceLogger.begin("MicroGameVideoModel@2c0b.fetchVideoList$1");
        TraceLogger.end("MicroGameVideoModel@2c0b.fetchVideoList$1");
        return null;
    }
}
