/*
 * Describes one download: source URL, destination file, headers, timeout and expected total
 * length. All fields are final, and the id passed to the constructor is not stored.
 */
package app.ui;

import java.io.File;

/**
 * 下载请求。
 */
public final class DownloadRequest8 {

    public final long timeout;

    public final long totalLength;

    public final String url;

    public final File targetFile;

    public final Headers3 headers;

    public DownloadRequest8(int id, String url, File targetFile, Headers3 headers, long timeout, long totalLength) {
        this.url = url;
        this.targetFile = targetFile;
        this.headers = headers;
        this.timeout = timeout;
        this.totalLength = totalLength;
    }
}
