/*
 * Fills an EventBuilder5 with a fixed "Less than minsize" download error. It attaches a captured
 * DownloadInfo as context, together with the captured size limit and tag. Selectors 0 and 1 run
 * identical code, and any other selector does nothing. invoke always returns null.
 */
package Y;

import X.AdStatsKeys;
import X.EventBuilder5;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import kotlin.jvm.functions.Function1;

public class DownloadMinSizeFunction implements Function1 {
    public final int switching_field;
    public String tag;
    public long size;
    /**
     * Stored as Object and cast back to DownloadInfo. Nothing replaces a null here, so null
     * reaches withContext unchanged.
     */
    public Object downloadInfo;

    public DownloadMinSizeFunction(DownloadInfo downloadInfo, long size, String tag, int i) {
        this.switching_field = i;
        this.downloadInfo = downloadInfo;
        this.size = size;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (switching_field) {
            case 0:
                DownloadInfo downloadInfo = (DownloadInfo) this.downloadInfo;
                long size = this.size;
                String tag = this.tag;
                EventBuilder5 eventBuilder5 = (EventBuilder5) obj;
                eventBuilder5.withContext(downloadInfo);
                AdStatsKeys.instance.getClass();
                // Error code -2 and the message are the same on every call; only the size and tag
                // differ between instances.
                eventBuilder5.withParam(AdStatsKeys.errorCodeKey, -2);
                eventBuilder5.withParam(AdStatsKeys.errorMessageKey, "Less than minsize");
                eventBuilder5.withParam(AdStatsKeys.minSizeKey, size);
                eventBuilder5.withParam(AdStatsKeys.tagKey, tag);
                return null;
            case 1:
                DownloadInfo downloadInfo2 = (DownloadInfo) this.downloadInfo;
                long size2 = this.size;
                String tag2 = this.tag;
                EventBuilder5 eventBuilder52 = (EventBuilder5) obj;
                eventBuilder52.withContext(downloadInfo2);
                AdStatsKeys.instance.getClass();
                eventBuilder52.withParam(AdStatsKeys.errorCodeKey, -2);
                eventBuilder52.withParam(AdStatsKeys.errorMessageKey, "Less than minsize");
                eventBuilder52.withParam(AdStatsKeys.minSizeKey, size2);
                eventBuilder52.withParam(AdStatsKeys.tagKey, tag2);
                return null;
            default:
                return null;
        }
    }
}
