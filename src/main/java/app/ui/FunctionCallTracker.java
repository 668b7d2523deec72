/*
 * Reports the outcome of a multi-guest function call as the event
 * livesdk_multi_function_call_result. Common parameters go into a fresh map first, then the
 * call-specific fields are put, so these override any common key of the same name.
 */
package app.ui;

import java.util.HashMap;

public final class FunctionCallTracker {
    public static void reportFunctionCall(int errorCode, String functionName, String actionDetail,
                                          long duration, String toUserType, String dropReason,
                                          String errorMsg) {
        HashMap fields = new HashMap();
        CommonParamsFiller.fillCommonParams(null, fields);
        fields.put("function_name", functionName);
        fields.put("action_detail", actionDetail);
        fields.put("to_user_type", toUserType);
        fields.put("drop_reason", dropReason);
        // Stored as text, so error code 0 is sent as "0".
        fields.put("error_code", String.valueOf(errorCode));
        fields.put("error_msg", errorMsg);
        // Duration is added only when positive; 0 or a negative value leaves no duration key
        // instead of sending "0".
        if (duration > 0) {
            fields.put("duration", String.valueOf(duration));
        }
        fields.put("is_moderator", AnchorRoleHelper.isModerator());
        EventTracker.reportEvent("livesdk_multi_function_call_result", fields, null, true);
    }

    public static final int DEFAULT_ERROR_CODE = 0;
}
