/*
 * Does the same work as PkgDownloadRunnable, downloading all packages through
 * PitayaPkgUpdateStrategy under its own trace label. Throwables that ExceptionFilter ignores are
 * swallowed and others are rethrown.
 */
package app.ui;

public final class PkgInitRunnable implements Runnable {
    public static final PkgInitRunnable instance = new PkgInitRunnable();

    @Override
    public void run() {
        TraceLogger.begin("LivePitayaPkgUpdateStrategy@42e9.init$1");

        try {
            PitayaPkgUpdateStrategy pitayaPkgUpdateStrategy = PitayaPkgUpdateStrategy.instance;
            PitayaPkgUpdateStrategy.downloadAllPkgs();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }

        TraceLogger.end("LivePitayaPkgUpdateStrategy@42e9.init$1");
    }
}
