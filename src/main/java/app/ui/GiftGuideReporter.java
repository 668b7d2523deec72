/*
 * Reports and triggers gift guide requests. reportGiftGuideResult builds one JSON object from the
 * success flag, business name, trigger type and error code and message, and a second that holds
 * only log_id. It sends both in a single gift_guide_request event and passes them to an error
 * reporter. triggerGuideRequest joins the id list with commas, asks the TriggerApi service for a
 * request, and subscribes a success and an error callback built from the same ids and business
 * name, all inside method entry and exit tracking.
 */
package app.ui;

import Y.CountDownContentRequestCallback;

import com.bytedance.android.livesdk.api.revenue.strategy.guide.TriggerApi;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class GiftGuideReporter {
    public static final GiftGuideReporter INSTANCE = new GiftGuideReporter();

    public static void reportGiftGuideResult(boolean success, String bizName, String triggerType, int errorCodeArg, String errorMessageArg, String logIdArg, int defaultsMask) {
        String errorMessage;
        String logId;
        int errorCode = errorCodeArg;
        // Mask bits 8, 16 and 32 select the defaults for error code, error message and log id.
        if ((defaultsMask & 8) != 0) {
            errorCode = 0;
        }
        if ((defaultsMask & 16) != 0) {
            errorMessage = null;
        } else {
            errorMessage = errorMessageArg;
        }
        if ((defaultsMask & 32) != 0) {
            logId = null;
        } else {
            logId = logIdArg;
        }
        // Example: success true with mask 8 reports success as "1" and error_code as 0, whatever
        // errorCodeArg held.
        Pair[] pairArr = new Pair[5];
        pairArr[0] = new Pair("success", success ? "1" : "0");
        pairArr[1] = new Pair("biz_name", bizName);
        pairArr[2] = new Pair("trigger_type", triggerType);
        pairArr[3] = new Pair("error_code", Integer.valueOf(errorCode));
        pairArr[4] = new Pair("error_message", errorMessage);
        JSONObject jsonObject = new JSONObject((Map<?, ?>) MapUtilsKt.mapOfPairs(pairArr));
        JSONObject logPb = new JSONObject(MapsKt.mapOf(new Pair("log_id", logId)));
        EventLogBuilder giftGuideTrigger = LiveEventFactory.createEvent("gift_guide_request");
        giftGuideTrigger.putOrgJsonObject(jsonObject);
        giftGuideTrigger.putOrgJsonObject(logPb);
        giftGuideTrigger.send();
        // The same two JSON objects go to the error reporter, so a key added above shows up in
        // both the event and the report.
        ErrorReporter18.report("gift_guide_request", jsonObject, null, logPb);
    }

    public static void triggerGuideRequest(long roomId, List<String> interDBIdList, String bizName, long anchorId, String triggerType, String keyword, String rid, String enterMethod, String enterFromMerge) {
        boolean methodEntered = MethodIDManager.enterMethod(137763);
        String interDBIdsListStr = ListUtils17.joinToString(interDBIdList, ",", null, null, null, 62);
        Observable observableRequest = ((TriggerApi) ServiceManager.get().getService(TriggerApi.class)).guideTriggerRequest(roomId, interDBIdsListStr, bizName, anchorId, triggerType, keyword, rid, enterMethod, enterFromMerge);
        // A null request skips the subscription only; the exit tracking below still runs.
        if (observableRequest != null) {
            CountDownContentRequestCallback callback = new CountDownContentRequestCallback(interDBIdList, bizName, 2);
            CountDownContentRequestCallback errorCallback = new CountDownContentRequestCallback(interDBIdList, bizName, 3);
            observableRequest.subscribe(callback, errorCallback);
        }
        // exitMethod is called only when enterMethod reported an entry, which keeps entry and exit
        // paired.
        if (methodEntered) {
            MethodIDManager.exitMethod();
        }
    }
}
