/*
 * Pre-requests reward ad ids for incentive tasks and caches each id in PreRequestCache under its
 * task id, finish count and scene. requestWithConfig checks the host's sdk flag, the scene and the
 * task ids, drops tasks that already have a live cached id, builds request parameters and hands
 * them to the host with an OspSubmitLambda. handlePreRequestSuccess reads a response body, saves
 * each returned id with its expiry and reports the outcome. Each outcome reaches the optional
 * callback as an integer code: 1 success, 3 bad data, 6 non-zero status, 7 all cached, 8 invalid
 * input, 9 sdk miss.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.rich.reward.prerequest.GmtRewardAdPreResponse;
import com.ss.android.ugc.aweme.rich.reward.prerequest.GmtRewardAdPreResponseTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class GmtRewardPreRequestManager implements PreRequestManager {
    public static final PreRequestCompanion Companion = new PreRequestCompanion();
    /**
     * requestWithConfig and handlePreRequestSuccess call this host without a null check. The cache
     * read and monitor methods do check it, so a manager built with null can only serve cache
     * reads and clears.
     */
    public final PreRequestHost host;

    public GmtRewardPreRequestManager(PreRequestHost preRequestHost) {
        this.host = preRequestHost;
    }

    /**
     * Returns the cached id on a hit. On a missing or expired entry the lookup fails, and a
     * reward_coin_pre_req_cache_get_failed event carries the result's code and times.
     */
    @Override // app.ui.PreRequestManager
    public String requestIdWithCacheConfig(GmtRewardPreRequestCacheKey key) {
        try {
            GmtRewardCacheGetResult result = PreRequestCache.INSTANCE.getPreReqId(key);
            if (!result.success) {
                PreRequestHost currentHost = this.host;
                Integer code = result.code;
                String codeText = code != null ? code.toString() : null;
                Long expireTime = result.expireTime;
                Long clientTime = result.clientTime;
                if (currentHost != null) {
                    JSONObject params = new JSONObject();
                    // putOpt skips null values, so the event carries only the fields the failed
                    // lookup filled in.
                    params.putOpt("code", codeText);
                    params.putOpt("expire_time", expireTime);
                    params.putOpt("client_time", clientTime);
                    currentHost.trackUserEvent("reward_coin_pre_req_cache_get_failed", params);
                }
            }
            return result.preReqId;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Removal runs under the lock of the cache singleton, the same monitor its synchronized
     * methods use, so it cannot interleave with a lookup's expiry check. Returns true only if an
     * entry existed for the key's string form.
     */
    @Override // app.ui.PreRequestManager
    public boolean clearWithCacheConfig(GmtRewardPreRequestCacheKey key) {
        boolean z;
        PreRequestCache preRequestCache = PreRequestCache.INSTANCE;
        synchronized (preRequestCache) {
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                    .append("clear key:")
                    .append(key));
            if (PreRequestCache.cacheMap.remove(key.toKeyString()) != null) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    /**
     * Synchronized on the manager, so concurrent calls run one at a time until sendRequest
     * returns.
     */
    @Override // app.ui.PreRequestManager
    public synchronized void requestWithConfig(GmtRewardAdPreRequestConfig param, Function1<? super Integer, Unit> callback) {
        // The enter event is reported before any check, so even calls rejected below leave an
        // enter event.
        monitorLoadEnter(param);
        // Code 9: the host reports the sdk is not hit, and nothing is sent.
        if (!this.host.isSdkHit()) {
            if (callback != null) {
                callback.invoke(9);
            }
            monitorLoadResultFail(param, 9, "not hit sdk");
            return;
        }
        // A request needs a valid scene and no blank task id.
        boolean canRequest = param.scene.isValid();
        if (canRequest) {
            for (TaskRequestData taskRequestData : param.taskRequests) {
                if (StringsKt.isBlank(taskRequestData.taskId)) {
                    canRequest = false;
                    break;
                }
            }
        }
        if (canRequest) {
            List<TaskRequestData> taskRequests = param.taskRequests;
            ArrayList arrayList = new ArrayList();
            for (Object obj : taskRequests) {
                TaskRequestData taskRequestData = (TaskRequestData) obj;
                // Keeps only tasks without a live cached id. getPreReqId also evicts an expired
                // entry as a side effect, so a stale id is gone before the new request goes out.
                if (!PreRequestCache.INSTANCE.getPreReqId(new GmtRewardPreRequestCacheKey(taskRequestData.finishedTimes, taskRequestData.taskId, param.scene)).success) {
                    arrayList.add(obj);
                }
            }
            ArrayList<TaskRequestData> mutableList = new ArrayList<>(arrayList);
            // If every task is already cached, code 7 ends the call. An empty task list skips this
            // check and still sends a request with an empty task list.
            if (mutableList.isEmpty() && !param.taskRequests.isEmpty()) {
                if (callback != null) {
                    callback.invoke(7);
                }
                monitorLoadResultFail(param, 7, "all hit cache");
                return;
            }
            TaskType scene = param.scene;
            // The narrowed config is what monitorLoadStart reports and OspSubmitLambda receives.
            // The enter event above used the full task list.
            GmtRewardAdPreRequestConfig gmtRewardAdPreRequestConfig = new GmtRewardAdPreRequestConfig(scene, mutableList);
            HashMap hashMap = new LinkedHashMap();
            hashMap.put("incentive_center_scene_type", String.valueOf(scene.getValue()));
            // Each task becomes one map holding task_id, task_finished_times, ad_num fixed at "1"
            // and, when present, extra_request_params. LinkedHashMap keeps this key order in the
            // JSON.
            ArrayList arrayList2 = new ArrayList(IterableUtils.collectionSizeOrDefault(mutableList, 10));
            for (TaskRequestData taskRequestData : mutableList) {
                HashMap hashMap2 = new LinkedHashMap();
                hashMap2.put("task_id", taskRequestData.taskId);
                hashMap2.put("task_finished_times", taskRequestData.finishedTimes);
                hashMap2.put("ad_num", "1");
                String extraParams = taskRequestData.extraParams;
                if (extraParams != null) {
                    hashMap2.put("extra_request_params", extraParams);
                }
                arrayList2.add(hashMap2);
            }
            Gson gson = this.host.getGson();
            // Without a Gson instance the request goes out with only incentive_center_scene_type
            // and no task list.
            if (gson != null) {
                hashMap.put("incentive_center_task_list", GsonProtectorUtils.toJson(gson, arrayList2));
            }
            OspSubmitLambda ospSubmitLambda = new OspSubmitLambda(this, gmtRewardAdPreRequestConfig, callback, 9);
            // monitorLoadStart stamps AdReportHelper.loadStartTime just before the request is
            // handed to the host.
            monitorLoadStart(gmtRewardAdPreRequestConfig);
            this.host.sendRequest(AdRequest.GET, hashMap, ospSubmitLambda);
        } else {
            if (callback != null) {
                callback.invoke(8);
            }
            monitorLoadResultFail(param, 8, "task id is blank");
        }
    }

    /**
     * A missing or non-integer status_code becomes code -1. Any non-zero code ends with callback 6
     * and the reason "code-status_msg", for example "-1-" when both fields are absent, since a
     * missing field makes get return null and the read throws.
     */
    public final void handlePreRequestSuccess(GmtRewardAdPreRequestConfig param, JsonObject body, Function1<? super Integer, Unit> callback) {
        Object statusResult;
        try {
            // Each risky read is stored either as its value or as a ResultFailure holding the
            // exception. A failure then reads as null or as an exception through the ResultUtils
            // checks below.
            statusResult = body.get("status_code").getAsInt();
            ResultUtils.constructor_impl(statusResult);
        } catch (Throwable e) {
            statusResult = new ResultFailure(e);
            ResultUtils.constructor_impl(statusResult);
        }
        Integer statusCode = (Integer) (ResultUtils.isFailure_impl(statusResult) ? null : statusResult);
        int code;
        if (statusCode != null) {
            code = statusCode;
            if (code == 0) {
                Object parseResult;
                try {
                    Gson gson = this.host.getGson();
                    // A null Gson gives a null response, which skips the parse-error branch and
                    // ends with "data array is null or empty".
                    if (gson != null) {
                        parseResult = (GmtRewardAdPreResponse) gson.fromJson(body, GmtRewardAdPreResponse.class);
                    } else {
                        parseResult = null;
                    }
                    ResultUtils.constructor_impl(parseResult);
                } catch (Throwable e) {
                    parseResult = new ResultFailure(e);
                    ResultUtils.constructor_impl(parseResult);
                }
                Throwable parseError = ResultUtils.exceptionOrNull_impl(parseResult);
                // Code 3 for a parse failure. The reason is, for example, "data parse error-"
                // followed by the exception class name and message.
                if (parseError != null) {
                    if (callback != null) {
                        callback.invoke(3);
                    }
                    monitorLoadResultFail(param, 3, PreRequestErrorFormatter.formatError("data parse error", parseError));
                    return;
                }
                GmtRewardAdPreResponse gmtRewardAdPreResponse = (GmtRewardAdPreResponse) (ResultUtils.isFailure_impl(parseResult) ? null : parseResult);
                if (gmtRewardAdPreResponse != null) {
                    List<GmtRewardAdPreResponseTask> list = gmtRewardAdPreResponse.incentiveTaskList;
                    if (list != null && !list.isEmpty()) {
                        Object saveResult;
                        try {
                            List<TaskRequestData> taskRequests = param.taskRequests;
                            // Tasks are indexed by task id so each returned entry finds its
                            // request data. With a duplicate task id, the last request wins. The
                            // map capacity is at least 16.
                            int capacity = MapUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(taskRequests, 10));
                            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                            for (TaskRequestData taskRequestData : taskRequests) {
                                linkedHashMap.put(taskRequestData.taskId, taskRequestData);
                            }
                            for (GmtRewardAdPreResponseTask preRequestTask : list) {
                                TaskRequestData taskRequestData = (TaskRequestData) linkedHashMap.get(preRequestTask.taskId);
                                // Entries with an unknown task id or an empty preReqId are
                                // skipped. A null preReqId throws here, which turns the save into
                                // a "parse tasks error" while ids saved earlier in the loop stay
                                // cached.
                                if (taskRequestData != null && preRequestTask.preReqId.length() > 0) {
                                    GmtRewardPreRequestCacheKey gmtRewardPreRequestCacheKey = new GmtRewardPreRequestCacheKey(taskRequestData.finishedTimes, taskRequestData.taskId, param.scene);
                                    // The expire time is stored as received; PreRequestCache
                                    // compares it as seconds.
                                    PreRequestCache.INSTANCE.savePreReqId(gmtRewardPreRequestCacheKey, preRequestTask.preReqId, preRequestTask.expireTime);
                                }
                            }
                            saveResult = Unit.INSTANCE;
                            ResultUtils.constructor_impl(saveResult);
                        } catch (Throwable e) {
                            saveResult = new ResultFailure(e);
                            ResultUtils.constructor_impl(saveResult);
                        }
                        // Code 1 is reported whenever the loop finishes, even if no returned entry
                        // matched a requested task and nothing was cached.
                        if (ResultUtils.isSuccess_impl(saveResult)) {
                            int value = param.scene.getValue();
                            String taskIds = CollectionExtensions.joinToString(param.taskRequests, ",", null, null, SharedLambdas.getLambda(107), 30);
                            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                                    .append("GmtRewardAdPreRequestManager monitorLoadResultSuccess scene:")
                                    .append(value)
                                    .append(" tasks:")
                                    .append(taskIds));
                            // Success reports the comma-joined task text, while failures report
                            // the config's JSON string.
                            AdReportHelper.reportLoadResult(this.host, value, taskIds, true, 1, null);
                            if (callback != null) {
                                callback.invoke(1);
                            }
                        }
                        // This branch and the success branch above are exclusive, since a result
                        // holds either a value or an exception.
                        Throwable saveError = ResultUtils.exceptionOrNull_impl(saveResult);
                        if (saveError != null) {
                            if (callback != null) {
                                callback.invoke(3);
                            }
                            monitorLoadResultFail(param, 3, PreRequestErrorFormatter.formatError("parse tasks error", saveError));
                        }
                        return;
                    }
                }
                // Reached when the response is null or its task list is null or empty.
                if (callback != null) {
                    callback.invoke(3);
                }
                monitorLoadResultFail(param, 3, "data array is null or empty");
                return;
            }
        } else {
            code = -1;
        }
        Object messageResult;
        try {
            // status_msg is read only for the non-zero or unreadable status path. A missing
            // message becomes "" in the reason.
            messageResult = body.get("status_msg").getAsString();
            ResultUtils.constructor_impl(messageResult);
        } catch (Throwable e) {
            messageResult = new ResultFailure(e);
            ResultUtils.constructor_impl(messageResult);
        }
        String str = (String) (!ResultUtils.isFailure_impl(messageResult) ? messageResult : null);
        if (str == null) {
            str = "";
        }
        if (callback != null) {
            callback.invoke(6);
        }
        monitorLoadResultFail(param, 6, code + "-" + str);
    }

    /**
     * Same as monitorLoadEnter but sends reward_coin_pre_req_load_start. It also sets
     * AdReportHelper.loadStartTime, which happens even when the host is null.
     */
    public final void monitorLoadStart(GmtRewardAdPreRequestConfig param) {
        try {
            int value = param.scene.getValue();
            String jsonString = param.toJsonString();
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                    .append("GmtRewardAdPreRequestManager monitorLoadStart scene:")
                    .append(value)
                    .append(" tasks:")
                    .append(jsonString));
            PreRequestHost currentHost = this.host;
            AdReportHelper.loadStartTime = System.currentTimeMillis();
            if (currentHost != null) {
                JSONObject params = new JSONObject();
                params.putOpt("scene", value);
                params.putOpt("tasks", jsonString);
                currentHost.trackUserEvent("reward_coin_pre_req_load_start", params);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends reward_coin_pre_req_load_enter with the scene value and the config's JSON when a host
     * is present.
     */
    public final void monitorLoadEnter(GmtRewardAdPreRequestConfig param) {
        try {
            int value = param.scene.getValue();
            String jsonString = param.toJsonString();
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                    .append("GmtRewardAdPreRequestManager monitorLoadEnter scene:")
                    .append(value)
                    .append(" tasks:")
                    .append(jsonString));
            PreRequestHost currentHost = this.host;
            if (currentHost != null) {
                JSONObject params = new JSONObject();
                params.putOpt("scene", value);
                params.putOpt("tasks", jsonString);
                currentHost.trackUserEvent("reward_coin_pre_req_load_enter", params);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Funnels every failure to AdReportHelper.reportLoadResult with success false, the numeric
     * code and the reason. There is no try here, so exceptions from toJsonString or reporting
     * reach the caller.
     */
    public final void monitorLoadResultFail(GmtRewardAdPreRequestConfig param, int err, String failedDetailReason) {
        int value = param.scene.getValue();
        String jsonString = param.toJsonString();
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("GmtRewardAdPreRequestManager monitorLoadResultFail scene:")
                .append(value)
                .append(" tasks:")
                .append(jsonString)
                .append(" code:")
                .append(err)
                .append(" failedDetailReason:")
                .append(failedDetailReason));
        AdReportHelper.reportLoadResult(this.host, value, jsonString, false, err, failedDetailReason);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the throwable leaves as is. The method never
        // returns normally, and its RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
