/*
 * Builds ActivityStatusLogData records for active-status requests, either from a server Result or,
 * for a failed request, from a status code and message with a generated log id.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.e;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.activestatus.api.network.Result;

import java.util.List;
import java.util.UUID;

public final class ActiveStatusRecordFactory {
    public static final int DEFAULT_STATUS = 0;

    /**
     * Copies status_code, status_msg and error_code from the result, passes scene through, and
     * stores the activity statuses as a JSON string from GsonProtectorUtils.toJson.
     */
    public static ActivityStatusLogData createFromResult(Result result, long requestStartTime, String scene, List uidList) {
        String logId;
        e gsonBuilder;
        BaseResponse.ServerTimeExtra extra = result.extra;
        // A missing extra and a null logid both give an empty log id rather than null.
        if (extra == null || (logId = extra.logid) == null) {
            logId = "";
        }
        int statusCode = result.status_code;
        String statusMsg = result.status_msg;
        int errorCode = result.error_code;
        // Epoch seconds by integer division, so 5999 ms becomes 5.
        long nowSecond = System.currentTimeMillis() / 1000;
        gsonBuilder = new e();
        gsonBuilder.LJIILIIL = true;
        String responseRaw = GsonProtectorUtils.toJson(gsonBuilder.LIZ(), result.activityStatuses);
        return new ActivityStatusLogData(logId, statusCode, statusMsg, errorCode, scene, requestStartTime, nowSecond, responseRaw, uidList);
    }

    public static ActivityStatusLogData createErrorRecord(long requestStartTime, List uidList, int statusCode, String statusMsg, String errorType) {
        // A fresh random UUID makes each error record's log id distinct: the text "error! uuid "
        // followed by the UUID.
        String logId = StringBuilderBackedString.build(StringBuilderBackedString.newStringBuilder().append("error! uuid ").append(UUID.randomUUID()));
        int errorCode = statusCode;
        long nowSecond = System.currentTimeMillis() / 1000;
        // errorType fills the slot that createFromResult uses for scene, errorCode repeats
        // statusCode, and no raw response is recorded.
        return new ActivityStatusLogData(logId, statusCode, statusMsg, errorCode, errorType, requestStartTime, nowSecond, (String) null, uidList);
    }
}
