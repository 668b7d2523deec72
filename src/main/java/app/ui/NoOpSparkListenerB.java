/*
 * Preload reporter whose start and end callbacks do nothing, so any preload events passed to it
 * are dropped.
 */
package app.ui;

public final class NoOpSparkListenerB extends PreloadReporter {
    @Override
    public final void onPreloadStart(String event, String sourceUrl, PreloadKeyInfo keyInfo) {
        // no-op
    }

    @Override
    public final void onPreloadEnd(String event, String sourceUrl, PreloadResult result) {
        // no-op
    }
}
