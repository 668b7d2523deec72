/*
 * Holds download defaults: a 60000 ms timeout, a 100 ms progress interval, an empty temp prefix
 * and zero retries.
 */
package app.ui;

/**
 * 下载配置。
 */
public final class DownloadConfig4 {

    public long timeout;

    public int retryCount;

    public final long progressInterval;

    public String tmpPrefix = "";

    public DownloadConfig4() {
        new HeaderBuilder2();
        this.timeout = 60000;
        this.progressInterval = 100L;
    }
}
