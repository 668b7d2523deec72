/*
 * Holds the download init param, null until NetworkModule.onStart assigns it.
 */
package app.ui;

/**
 * Download holder.
 */
public final class NetWorkDownloadJSWrap {
    public DownloadInitParam downloadHandler;
}
