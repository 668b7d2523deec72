/*
 * Contract for downloading a URL into a save path under a timeout, reporting through a
 * StubEventReporter.
 */
package app.ui;

public interface FileDownloader {
    void downloadFile(String url, String savePath, String fileName, int timeoutMs, StubEventReporter reporter);
}
