/*
 * Listens to a strategy center and turns each decision into a fan club guide trigger. Scene
 * callbacks do nothing. Errors are reported under the strategy name. A message whose payload holds
 * a JSON string is parsed into a FanClubGuideTouchPointConfig, then a GuideTriggerRunnable
 * carrying the frequency limits runs at once or after trigger_time seconds. Missing, malformed or
 * disallowed input ends silently.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.livesetting.level.TextConfig;
import com.bytedance.android.livesdk.model.message.common.Text;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GuideTriggerHandler implements StrategyCenterListener {
    /**
     * Receives error reports and supplies the tag for delayed posts. It is also handed to each
     * GuideTriggerRunnable.
     */
    public final GuideTriggerStrategy reporter;

    public GuideTriggerHandler(GuideTriggerStrategy reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onSceneStart() {
        // no-op
    }

    @Override
    public void onSceneEnd() {
        // no-op
    }

    @Override
    public void onSceneResult(PSPScene scene, CallResult result) {
        // no-op
    }

    @Override
    public void onError(String scene, FailResult failure) {
        String message = failure.message;
        // The second argument is always empty, and a null message is sent as "".
        reporter.reportTriggerShow(failure.errorCode, "", "live_revenue_client_guide_trigger_strategy",
                message == null ? "" : message);
    }

    @Override
    public void onMessage(ProcessContext context) {
        ProcessResult result = context.processResult;
        Object data = result != null ? result.data : null;
        // A missing process result or any other payload type ends processing here.
        if (!(data instanceof DefaultStrategyResult)) {
            return;
        }
        DecisionResult2 decisionResult = (DecisionResult2) data;
        if (decisionResult == null) {
            return;
        }
        String value = decisionResult.value;
        // A null or empty value means there is no trigger config.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        JSONObject json;
        // Malformed JSON is swallowed without any report.
        try {
            json = new JSONObject(value);
        } catch (Throwable t) {
            return;
        }

        String bizType = json.optString("biz_type", "");
        String bizScene = json.optString("biz_scene", "");
        // Both biz_type and biz_scene must be non-empty, and biz_type must be allowed. For
        // example, biz_type "capsule" with no biz_scene is dropped.
        if (bizType.length() == 0 || bizScene.length() == 0 || !GuideConfigParser.allowedBizTypes.contains(bizType)) return;

        FrequencyConfiguration2 frequencyConfiguration = null;
        JSONObject freqJson = json.optJSONObject("frequency_configuration");
        if (freqJson != null) {
            // Absent numeric fields default to 0.
            frequencyConfiguration = new FrequencyConfiguration2(
                    freqJson.optInt("frequency_type", 0),
                    freqJson.optInt("time_limit", 0),
                    freqJson.optInt("duration_limit", 0));
        }

        TriggerConfiguration2 triggerConfiguration = null;
        JSONObject trigJson = json.optJSONObject("trigger_configuration");
        if (trigJson != null) {
            triggerConfiguration = new TriggerConfiguration2(trigJson.optLong("trigger_time", 0L));
        }

        // An absent biz_scene_type gives null rather than an empty string.
        String bizSceneType = json.optString("biz_scene_type", null);

        ContentConfiguration2 contentConfiguration = null;
        JSONObject contentJson = json.optJSONObject("content_configuration");
        if (contentJson != null) {
            EffectResource effectResource = null;
            JSONObject effectJson = contentJson.optJSONObject("effect_resource");
            if (effectJson != null) {
                effectResource = new EffectResource(
                        effectJson.optString("file_name", ""),
                        effectJson.optString("file_gecko_channel", ""),
                        effectJson.optInt("type", 0));
            }
            Text contentText = null;
            JSONObject contentTextJson = contentJson.optJSONObject("content_text");
            if (contentTextJson != null) {
                // A text object with a blank key, a blank pattern and no format yields null, so
                // the text stays null.
                TextConfig cfg = GuideConfigParser.parseTextConfig(contentTextJson);
                if (cfg != null) contentText = FansClubUtils.fromTextConfig(cfg);
            }
            Text buttonText = null;
            JSONObject buttonTextJson = contentJson.optJSONObject("button_text");
            if (buttonTextJson != null) {
                TextConfig cfg = GuideConfigParser.parseTextConfig(buttonTextJson);
                if (cfg != null) buttonText = FansClubUtils.fromTextConfig(cfg);
            }
            String leftTuxIcon = GuideConfigParser.optNonEmptyString(contentJson, "left_tux_icon");
            ImageModel leftIcon = null;
            JSONObject leftIconJson = contentJson.optJSONObject("left_icon");
            if (leftIconJson != null) {
                String uri = GuideConfigParser.optNonEmptyString(leftIconJson, "uri");
                // The icon is built only when uri is non-blank. Blank entries in url_list are
                // removed, and an absent url_list gives an empty list.
                if (uri != null) {
                    List<String> urls = EmptyList2.INSTANCE;
                    JSONArray urlsArray = leftIconJson.optJSONArray("url_list");
                    if (urlsArray != null) {
                        int size = urlsArray.length();
                        List<String> list = new ArrayList<>(size);
                        for (int i = 0; i < size; i++) list.add(urlsArray.optString(i));
                        List<String> filtered = new ArrayList<>();
                        for (String s : list) {
                            if (!StringsKt.isBlank(s)) filtered.add(s);
                        }
                        urls = filtered;
                    }
                    leftIcon = new ImageModel();
                    leftIcon.setUri(uri);
                    leftIcon.setUrls(urls);
                    leftIcon.width = leftIconJson.optInt("width", 0);
                    leftIcon.height = leftIconJson.optInt("height", 0);
                }
            }
            // The raw content object is kept alongside the parsed fields.
            contentConfiguration = new ContentConfiguration2(effectResource, contentText, buttonText,
                    leftTuxIcon, leftIcon, contentJson);
        }

        JSONObject interactionConfiguration = json.optJSONObject("interaction_configuration");

        BusinessDependencyConfiguration businessDependencyConfiguration = null;
        JSONObject bizJson = json.optJSONObject("business_dependency_configuration");
        if (bizJson != null) {
            int giftCheckType = bizJson.optInt("gift_check_type", 0);
            List<Long> giftIds = EmptyList2.INSTANCE;
            JSONArray giftIdsArray = bizJson.optJSONArray("gift_ids");
            if (giftIdsArray != null) {
                int size = giftIdsArray.length();
                List<Long> list = new ArrayList<>(size);
                // Non-numeric entries read as 0, and the filter then drops ids that are not
                // positive. For example, [12, 0, -3, "x"] becomes [12].
                for (int i = 0; i < size; i++) list.add(giftIdsArray.optLong(i));
                List<Long> filtered = new ArrayList<>();
                for (Long id : list) {
                    if (id > 0) filtered.add(id);
                }
                giftIds = filtered;
            }
            businessDependencyConfiguration = new BusinessDependencyConfiguration(giftCheckType, giftIds, bizJson);
        }

        // The whole parsed JSON object is passed along as well.
        FanClubGuideTouchPointConfig config = new FanClubGuideTouchPointConfig(bizType, bizScene, bizSceneType,
                contentConfiguration, interactionConfiguration, frequencyConfiguration, triggerConfiguration,
                businessDependencyConfiguration, json);

        FrequencyConfiguration2 frequency = config.frequencyConfiguration;
        int timeLimit;
        int durationLimit;
        int frequencyType;
        // With no frequency config, all three limits are 0.
        if (frequency != null) {
            timeLimit = frequency.timeLimit;
            durationLimit = frequency.durationLimit;
            frequencyType = frequency.frequencyType;
        } else {
            timeLimit = 0;
            durationLimit = 0;
            frequencyType = 0;
        }
        TriggerConfiguration2 trigger = config.triggerConfiguration;
        long triggerTime;
        if (trigger != null) {
            triggerTime = trigger.triggerTime;
            // A negative trigger time is clamped to 0, which means an immediate run.
            if (triggerTime < 0L) {
                triggerTime = 0L;
            }
        } else {
            triggerTime = 0L;
        }
        // trigger_time is given in seconds
        long delayMillis = triggerTime * 1000L;
        // For example, trigger_time 5 gives 5000 ms and the task is posted. A value of 0 or less
        // runs it below.
        GuideTriggerRunnable task = new GuideTriggerRunnable(reporter, config, timeLimit, durationLimit, frequencyType);
        if (delayMillis > 0L) {
            // Delayed runs are posted under reporter.delayTag.
            ThreadUtils.postDelayed(delayMillis, reporter.delayTag, task);
            return;
        }
        // Runs synchronously on the thread that delivered the message.
        task.run();
    }
}
