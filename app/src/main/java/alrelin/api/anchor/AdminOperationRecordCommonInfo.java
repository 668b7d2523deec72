/*
 * Gson-mapped fields shared by admin operation records: a long id, the operator User, the target
 * User, an int operation type and a long operation time.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.live.base.model.user.User;

public final class AdminOperationRecordCommonInfo {
    @SerializedName("id")
    public long id;

    @SerializedName("operator")
    public User operator;

    @SerializedName("target_user")
    public User targetUser;

    @SerializedName("operation_type")
    public int operationType;

    @SerializedName("operation_time")
    public long operationTime;
}
