/*
 * Gson-mapped block entry: whether it was a cancel, plus a long duration.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AdminOperationRecordBlockInfo {
    @SerializedName("is_cancel")
    public boolean isCancel;

    @SerializedName("duration")
    public long duration;
}
