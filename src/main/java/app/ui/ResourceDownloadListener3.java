/*
 * Download callback for an alert-tone resource that records the outcome in a key-value store and
 * reports an analytics event. On success it saves the file's MD5 under the key url_to_md5_ plus
 * the resource URL. That MD5 is taken from the download record, or computed from the file at
 * downloadPath. On failure it writes null under that same key. Both paths end in reportResult,
 * which sends the resource type, URL, HTTP status, elapsed time and retry flag.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import kotlin.Pair;

public final class ResourceDownloadListener3 extends AbsDownloadListener {

    public final String downloadPath;

    public final AlertToneManager alertToneManager;

    public final String resourceUrl;

    public final String resourceType;

    /**
     * Compared against System.currentTimeMillis() in reportResult, so it must come from the same
     * millisecond clock for duration to make sense.
     */
    public final long startTime;
    public final boolean isRetry;

    public ResourceDownloadListener3(String downloadPath,
                                     AlertToneManager alertToneManager,
                                     String resourceUrl,
                                     String resourceType,
                                     long startTime,
                                     boolean isRetry) {
        this.downloadPath = downloadPath;
        this.alertToneManager = alertToneManager;
        this.resourceUrl = resourceUrl;
        this.resourceType = resourceType;
        this.startTime = startTime;
        this.isRetry = isRetry;
    }

    @Override
    public void onSuccessed(DownloadInfo task) {
        // The base listener runs first. The fallback below covers both a null task and a record
        // without an MD5 by hashing the local file instead.
        super.onSuccessed(task);
        String md5 = task == null ? null : task.getMd5();
        if (md5 == null) {
            md5 = FileMd5Util.calculate(new LocalFile(this.downloadPath));
        }

        ((Keva) this.alertToneManager.kevaStore.getValue()).storeString(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("url_to_md5_").append(this.resourceUrl)
            ),
            md5
        );
        // The message is built but not passed on.
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("Download succeed: url = ").append(this.resourceUrl)
                .append(", downloadPath = ").append(this.downloadPath)
                .append(", md5 = ").append(md5)
        );
        // The event is sent only after the MD5 has been written to the store.
        this.reportResult(task);
    }

    @Override
    public void onFailed(DownloadInfo task, BaseException baseException) {
        // Storing null under the same url_to_md5_ key overwrites any MD5 saved by an earlier
        // successful download of this URL.
        super.onFailed(task, baseException);
        ((Keva) this.alertToneManager.kevaStore.getValue()).storeString(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("url_to_md5_").append(this.resourceUrl)
            ),
            (String) null
        );
        // The message is built but not passed on.
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("Download fail: ")
                .append(", url = ").append(this.resourceUrl)
                .append(", downloadPath = ").append(this.downloadPath)
        );
        this.reportResult(task);
    }

    public void reportResult(DownloadInfo task) {
        // Every value is sent as a string. With a null task, status_code is "0" and status_msg is
        // empty, and a null HTTP message also becomes empty. Example: startTime 1000 and a current
        // time of 1750 give duration "750", and isRetry true gives is_retry "1".
        ServiceLocator15.instance.getEventSender().sendEvent(
            "alert_tone_resource_download",
            MapUtilsKt.mapOfPairs(
                new Pair("resource_type", this.resourceType),
                new Pair("resource_url", this.resourceUrl),
                new Pair("status_code", String.valueOf(task != null ? task.getHttpStatusCode() : 0)),
                new Pair("status_msg", task != null && task.getHttpStatusMessage() != null ? task.getHttpStatusMessage() : ""),
                new Pair("duration", String.valueOf(System.currentTimeMillis() - this.startTime)),
                new Pair("is_retry", String.valueOf(this.isRetry ? 1 : 0))
            )
        );
    }
}
