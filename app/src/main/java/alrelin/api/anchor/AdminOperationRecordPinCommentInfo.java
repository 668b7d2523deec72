/*
 * Gson-mapped pinned comment entry holding the comment text.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AdminOperationRecordPinCommentInfo {
    @SerializedName("comment")
    public String comment = "";
}
