/*
 * Two callbacks share this class and its untyped fields, chosen by kind: kind 0 reports
 * subscription API metrics for a BaseResponse, and kind 1 merges and saves fetched live settings.
 * The fields hold different things for each kind, so the constructor arguments must match the
 * kind, or a ClassCastException follows when a value arrives. For metrics, a caller-supplied
 * predicate decides success; a succeed or failed event is then logged, followed by a report
 * specific to the request type. For settings, the new values are merged into the old ones, then
 * saved, applied and versioned; a one-time background player event may be logged, and a completion
 * Runnable runs last.
 */
package Y;

import app.ui.CommonParamsHelper2;
import app.ui.CommonParams6;
import app.ui.Consumer2;
import app.ui.CronetRequestException;
import app.ui.ElapsedTime;
import app.ui.EventLogBuilder;
import app.ui.JsonUtils9;
import app.ui.LiveEventFactory;
import app.ui.PropertyWriter;
import app.ui.RequestBuilder4;
import app.ui.RequestType;
import app.ui.ResultFailure;
import app.ui.Result2;
import app.ui.SettingsFetchCallback;
import app.ui.SettingsHolder9;
import app.ui.ServiceLocator26;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import android.text.TextUtils;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.bytedance.android.livesdkapi.host.IHostUser;
import com.google.gson.n;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class SubscribeMonitorConsumer implements Consumer2 {
    /**
     * Kind 0: a Function1 from BaseResponse to Boolean that decides success. Kind 1: the settings
     * object that receives the merge and is saved.
     */
    public Object resultPredicate;
    /**
     * Kind 0: the RequestType that names the event and picks the follow-up report. Kind 1: the
     * newly fetched settings merged into the old ones.
     */
    public Object eventType;
    /**
     * Kind 0: an ElapsedTime whose element is a start time in wall-clock milliseconds. Kind 1: the
     * list of keys passed to the merge.
     */
    public Object startTimeRef;
    /**
     * Kind 1 reads this as the channel, and a value of exactly "full" forces a full merge.
     */
    public String monitorName;
    /**
     * Kind 1 stores this as the settings version after saving.
     */
    public String monitorTag;
    /**
     * Kind 0: a Map of extra event parameters. Kind 1: a Runnable run at the end, or null.
     */
    public Object extraParams;
    public final int kind;
    public SubscribeMonitorConsumer(Object resultPredicate, Object eventType, Object extraParams, String monitorName, String monitorTag, Object startTimeRef, int kind) {
        this.kind = kind;
        this.monitorName = monitorName;
        this.resultPredicate = resultPredicate;
        this.startTimeRef = startTimeRef;
        this.monitorTag = monitorTag;
        this.extraParams = extraParams;
        this.eventType = eventType;
    }

    public static final void reportMetrics(SubscribeMonitorConsumer subscribeMonitorConsumerVar, Object resultObj) {
        TraceLogger.begin("SubscribeMonitor@400b.monitorMetricsForApiObservable$3");
        BaseResponse baseResponse = (BaseResponse) resultObj;
        // The predicate decides success, not the response itself; a null result from it would
        // throw on unboxing.
        boolean isSuccess = ((Boolean) ((Function1) subscribeMonitorConsumerVar.resultPredicate).invoke(baseResponse)).booleanValue();
        if (isSuccess) {
            // The event name is livesdk_subscription_ plus the RequestType's event string plus
            // _succeed_new, so an event string e gives livesdk_subscription_e_succeed_new.
            EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("livesdk_subscription_").append(((RequestType) subscribeMonitorConsumerVar.eventType).getEvent()).append("_succeed_new")));
            RequestBuilder4.fillRequestParams(eventLogBuilder, (ElapsedTime) subscribeMonitorConsumerVar.startTimeRef, subscribeMonitorConsumerVar.monitorName, subscribeMonitorConsumerVar.monitorTag, (Map) subscribeMonitorConsumerVar.extraParams);
            eventLogBuilder.putValue(baseResponse.logId, "logid");
            // The generic event is sent before the type-specific report below.
            eventLogBuilder.eventLogger();
            // Only SUBINFO, EMOTE and PRIVILEGE get a follow-up report; any other RequestType
            // stops after the generic event.
            switch ((RequestType) subscribeMonitorConsumerVar.eventType) {
                case SUBINFO:
                    long startTime = ((ElapsedTime) subscribeMonitorConsumerVar.startTimeRef).element;
                    String logId = baseResponse.logId;
                    if (logId == null) {
                        logId = "";
                    }
                    // Cost is wall-clock time since the start; for example, a start of 5000 and a
                    // now of 5120 give a cost of 120. A null logId is sent as the empty string.
                    long cost = System.currentTimeMillis() - startTime;
                    JSONObject subInfoParams = new JSONObject();
                    JsonUtils9.putString("response", logId, subInfoParams);
                    JsonUtils9.putLong("cost", cost, subInfoParams);
                    // SUBINFO goes through reportSubInfoEvent, while EMOTE and PRIVILEGE below use
                    // reportSubscriptionEvent, each with its own event name.
                    RequestBuilder4.reportSubInfoEvent("subscription_get_sub_info_succeed", subInfoParams);
                    break;
                case EMOTE:
                    long startTime2 = ((ElapsedTime) subscribeMonitorConsumerVar.startTimeRef).element;
                    String logId2 = baseResponse.logId;
                    if (logId2 == null) {
                        logId2 = "";
                    }
                    long cost2 = System.currentTimeMillis() - startTime2;
                    JSONObject emoteParams = new JSONObject();
                    JsonUtils9.putString("response", logId2, emoteParams);
                    JsonUtils9.putLong("cost", cost2, emoteParams);
                    RequestBuilder4.reportSubscriptionEvent("subscription_get_emotes_succeed", emoteParams);
                    break;
                case PRIVILEGE:
                    long startTime3 = ((ElapsedTime) subscribeMonitorConsumerVar.startTimeRef).element;
                    String logId3 = baseResponse.logId;
                    if (logId3 == null) {
                        logId3 = "";
                    }
                    long cost3 = System.currentTimeMillis() - startTime3;
                    JSONObject privilegeParams = new JSONObject();
                    JsonUtils9.putString("response", logId3, privilegeParams);
                    JsonUtils9.putLong("cost", cost3, privilegeParams);
                    RequestBuilder4.reportSubscriptionEvent("subscription_privilege_all_detail_succeed", privilegeParams);
                    break;
            }
        } else {
            EventLogBuilder eventLogBuilder2 = LiveEventFactory.createEvent(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("livesdk_subscription_").append(((RequestType) subscribeMonitorConsumerVar.eventType).getEvent()).append("_failed_new")));
            RequestBuilder4.fillRequestParams(eventLogBuilder2, (ElapsedTime) subscribeMonitorConsumerVar.startTimeRef, subscribeMonitorConsumerVar.monitorName, subscribeMonitorConsumerVar.monitorTag, (Map) subscribeMonitorConsumerVar.extraParams);
            eventLogBuilder2.putValue(baseResponse.logId, "logid");
            // The rejected response carries no exception, so one is built with fixed arguments;
            // its error parameters go into the event, and it is passed to the failure reports
            // below.
            CronetRequestException cronetRequestException = new CronetRequestException(100010001, 0, "");
            JSONObject jSONObject = new JSONObject();
            CommonParamsHelper2.fillErrorParams(cronetRequestException, jSONObject);
            Iterator<String> it = jSONObject.keys();
            while (it.hasNext()) {
                String next = it.next();
                // Each key is copied inside its own try, so a failing put is wrapped as a failure
                // result and the remaining keys are still copied.
                try {
                    eventLogBuilder2.putValue(jSONObject.get(next), next);
                    Result2.constructor_impl(eventLogBuilder2);
                } catch (Throwable th) {
                    Result2.constructor_impl(new ResultFailure(th));
                }
            }
            // Sent only after all error parameters have been copied in.
            eventLogBuilder2.eventLogger();
            switch ((RequestType) subscribeMonitorConsumerVar.eventType) {
                case SUBINFO:
                    // Failure reports receive the raw start time and the built exception rather
                    // than a prepared JSON object.
                    RequestBuilder4.reportSubInfoFailure(((ElapsedTime) subscribeMonitorConsumerVar.startTimeRef).element, cronetRequestException);
                    break;
                case EMOTE:
                    RequestBuilder4.reportEmoteFailure(((ElapsedTime) subscribeMonitorConsumerVar.startTimeRef).element, cronetRequestException);
                    break;
                case PRIVILEGE:
                    RequestBuilder4.reportPrivilegeFailure(((ElapsedTime) subscribeMonitorConsumerVar.startTimeRef).element, cronetRequestException);
                    break;
            }
        }
        TraceLogger.end("SubscribeMonitor@400b.monitorMetricsForApiObservable$3");

    }

    /**
     * The incoming value is not read; every input comes from fields set at construction, and they
     * are unpacked before the trace span begins.
     */
    public static final void updateLiveSettings(SubscribeMonitorConsumer subscribeMonitorConsumerVar, Object value) {
        String channel = subscribeMonitorConsumerVar.monitorName;
        n oldSettings = (n) subscribeMonitorConsumerVar.resultPredicate;
        n newSettings = (n) subscribeMonitorConsumerVar.eventType;
        List<String> merge = (List<String>) subscribeMonitorConsumerVar.startTimeRef;
        String version = subscribeMonitorConsumerVar.monitorTag;
        Runnable onFinished = (Runnable) subscribeMonitorConsumerVar.extraParams;
        TraceLogger.begin("TTLiveSDK@e12b.updateLiveSettings$2L");
        IHostSetting hostSetting = ServiceLocator26.getService(IHostSetting.class);
        // A full merge happens when the settings API optimization is disabled or the channel
        // equals "full"; TextUtils.equals treats a null channel as not equal.
        boolean mergeAll = !hostSetting.getSettingsApiConfig().settingsApiOptEnable || TextUtils.equals(channel, "full");
        SettingsManager settingsManager = SettingsManager.INSTANCE;
        // The merge runs before saving, so the saved and applied settings include the new values.
        settingsManager.mergeSeperateSettingConfig(oldSettings, newSettings, merge, mergeAll);
        CommonParams6.applyConfig(settingsManager.saveSettingsValue(oldSettings, new SettingsFetchCallback(), true), oldSettings);
        // The version is recorded only after the merged settings are saved and applied.
        hostSetting.setSettingsVersion(version);
        boolean contains = PropertyWriter.store.getPrefs("live_sdk_core").contains("live_pip_switcher_open");
        // The event fires only for a logged-in user whose prefs lack the live_pip_switcher_open
        // key and whose flag is still false. Setting the flag first keeps later calls from logging
        // it again.
        if (ServiceLocator26.getService(IHostUser.class).isLogin() && !contains && !(SettingsHolder9.backgroundPlayerAbFlag.getValue().booleanValue())) {
            SettingsHolder9.backgroundPlayerAbFlag.setValue(true);
            EventLogBuilder liveEvent = LiveEventFactory.createEvent("livesdk_background_player_ab_group");
            liveEvent.putValue(0, "group");
            liveEvent.putValue(ServiceLocator26.getService(IHostUser.class).getCurUserId(), "user_id");
            liveEvent.eventLogger();
        }
        // onFinished is optional and runs after all settings work, still inside the trace span.
        if (onFinished != null) {
            onFinished.run();
        }
        TraceLogger.end("TTLiveSDK@e12b.updateLiveSettings$2L");
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                reportMetrics(this, value);
                break;
            case 1:
                updateLiveSettings(this, value);
                break;
            default:
        }
    }
}
