/*
 * Gson response whose data holds one int task status, which reads as 0 when the key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GlipTaskItemCreateCheckResponse {
    @SerializedName("data") public Data data;

    public static final class Data {
        @SerializedName("task_status") public int taskStatus;
    }
}
