/*
 * Singleton Runnable that calls PitayaPkgUpdateStrategy.downloadAllPkgs inside a TraceLogger
 * section. Throwables that ExceptionFilter marks as ignorable are swallowed so that end is still
 * logged; all others are rethrown.
 */
package app.ui;

public final class PkgDownloadRunnable implements Runnable {
    public static final PkgDownloadRunnable instance = new PkgDownloadRunnable();

    @Override
    public void run() {
        TraceLogger.begin("LivePitayaPkgUpdateStrategy@42e9.downloadRunnable$1");

        try {
            PitayaPkgUpdateStrategy pitayaPkgUpdateStrategy = PitayaPkgUpdateStrategy.instance;
            PitayaPkgUpdateStrategy.downloadAllPkgs();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }

        TraceLogger.end("LivePitayaPkgUpdateStrategy@42e9.downloadRunnable$1");
    }
}
