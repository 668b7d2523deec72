/*
 * Models the reply to a content steering request: parse copies fields from the reply's Error and
 * Result objects into a new instance, and isValid decides whether that instance is usable, logging
 * and calling flushError when it is not.
 */
package app.ui;

import static app.ui.LiveLog.flushError;
import static app.ui.StringBuilderUtils.buildAndLog;
import static app.ui.StringBuilderUtils.newBuilder;

import android.text.TextUtils;

import org.json.JSONObject;

// 内容引导（CDN Content Steering）请求返回
public final class ContentSteeringResponse {
    public int errorCode;                      // 错误码
    public String errorMessage;                // 错误信息
    public String sessionId;                   // 会话ID
    /**
     * -1 marks a value the reply did not supply; parse writes -1 for this field and ttl when the
     * key is absent or Result is missing.
     */
    public int disableFallback = -1;           // 是否禁用降级策略
    public String playUrlList;                 // PlayUrlList
    public int ttl = -1;                       // 流量调度的时效性
    public String switchReason;                // 切流 Reason 原因

    /**
     * Returns true only when there is no error (code 0 and a null or empty message) and there is
     * both a non-empty play URL list and a positive TTL. For example, Code 0 with PlayUrlList set
     * and TTL 30 gives true; a missing TTL leaves -1 and gives false.
     */
    public boolean isValid() {
        if (errorCode == 0 && TextUtils.isEmpty(errorMessage)) {
            if (!TextUtils.isEmpty(playUrlList) && ttl > 0) {
                return true;
            }
        } else {
            // An error reply is logged here and then falls through to the generic not-valid log
            // below, so it produces two log entries before returning false.
            buildAndLog(newBuilder()
                    .append("ContentSteeringResponse hasError code=")
                    .append(errorCode)
                    .append(", msg=")
                    .append(errorMessage));
            flushError();
        }
        buildAndLog(newBuilder()
                .append("ContentSteeringResponse is not valid")
                .append(" PlayUrlList=")
                .append(playUrlList)
                .append(", TTL=")
                .append(ttl));
        flushError();
        return false;
    }

    @Override
    public String toString() {
        return buildAndLog(newBuilder()
                .append("ContentSteeringResponse{")
                .append("ErrorCode=")
                .append(errorCode)
                .append(", ErrorMsg='")
                .append(errorMessage)
                .append('\'')
                .append(", SessionID='")
                .append(sessionId)
                .append('\'')
                .append(", DisableFallback=")
                .append(disableFallback)
                .append(", PlayUrlList='")
                .append(playUrlList)
                .append('\'')
                .append(", TTL=")
                .append(ttl)
                .append(", SwitchReason='")
                .append(switchReason)
                .append('\'')
                .append('}'));
    }

    /**
     * Never returns null, but it dereferences json, so a null argument throws. A missing Error
     * object leaves errorCode 0 and errorMessage null, which isValid treats as no error; missing
     * string keys read as empty strings.
     */
    public static ContentSteeringResponse parse(JSONObject json) {
        ContentSteeringResponse response = new ContentSteeringResponse();
        JSONObject errorJson = json.optJSONObject("Error");
        if (errorJson != null) {
            response.errorCode = errorJson.optInt("Code");
            response.errorMessage = errorJson.optString("Message");
        }
        JSONObject resultJson = json.optJSONObject("Result");
        if (resultJson != null) {
            response.sessionId = resultJson.optString("SessionID");
            response.disableFallback = resultJson.optInt("DisableFallback", -1);
            response.playUrlList = resultJson.optString("PlayUrlList");
            response.ttl = resultJson.optInt("TTL", -1);
            response.switchReason = resultJson.optString("SwitchReason");
        }
        return response;
    }
}
