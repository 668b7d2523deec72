/*
 * Callable singleton that returns a new RuntimeException with the message "download file failed",
 * built inside a trace section. It returns the exception and does not throw it.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class DownloadFailureFactory<V> implements Callable {
    public static final DownloadFailureFactory INSTANCE = new DownloadFailureFactory<>();

    @Override
    public final Object call() {
        TraceTest.beginSection("StaticImageVideoAutoMusicLoader@362b.downloadIfNeed$4");
        RuntimeException runtimeException = new RuntimeException("download file failed");
        TraceTest.endSection("StaticImageVideoAutoMusicLoader@362b.downloadIfNeed$4");
        return runtimeException;
    }
}
