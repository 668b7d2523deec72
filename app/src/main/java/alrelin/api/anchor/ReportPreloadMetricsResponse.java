/*
 * Response wrapper whose nested Data class has no fields, so nothing from the body content is
 * kept.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class ReportPreloadMetricsResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {
    }
}
