/*
 * Gson-mapped mute entry: a cancel flag and a long duration.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AdminOperationRecordMuteInfo {
    @SerializedName("is_cancel")
    public boolean isCancel;

    @SerializedName("duration")
    public long duration;
}
