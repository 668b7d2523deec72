/*
 * Gson-mapped entry holding only an is_open flag.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AdminOperationRecordCommentSwitchInfo {
    @SerializedName("is_open")
    public boolean isOpen;
}
