/*
 * Request body with two numeric fields, a diamond visibility value and a report type, that Gson
 * maps to snake_case keys.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnnualRecapReportRequest { // 请求
    @SerializedName("diamond_visibility")
    public long diamondVisibility;

    @SerializedName("report_type")
    public int reportType;
}
