/*
 * Request body that sends a batch of ReportPreloadMetricsItem under "report_list"; the list starts
 * empty, so an unfilled request serializes an empty array.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ReportPreloadMetricsRequest {

    @SerializedName("report_list")
    public List<ReportPreloadMetricsItem> reportList = new ArrayList<>();
}
