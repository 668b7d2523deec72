/*
 * Gson model of download counts: failures, successes and a total, all longs. It also holds
 * download_reason_map, a map from long keys to long values that starts as an empty
 * insertion-ordered LinkedHashMap.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LsDownloadDetail {
    @SerializedName("download_fail")
    public long downloadFail;
    @SerializedName("download_success")
    public long downloadSuccess;
    @SerializedName("total_download")
    public long totalDownload;
    @SerializedName("download_reason_map")
    public Map<Long, Long> downloadReasonMap = new LinkedHashMap<>();
}
