/*
 * Holds the flags and context for a feed video event and exposes them in two ways. keyParams
 * returns the four string flags in a fresh ordered map. getExtraParam runs the aweme and feed
 * parameter through the feed helper appenders into one shared builder. filteredParams equals
 * keyParams, and checkExtraParamKey reports false.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Feed 视频埋点参数。
 */
public final class FeedVideoParams2 implements EventParam3 {
    public String isLandscapePortrait;
    public String landscapePortrait;
    public String isPgc;
    public String isInspirationSrpVideo;
    public FeedParam2 feedParam;

    public Aweme aweme;

    @Override
    public Map<String, Object> getExtraParam() {
        ParamsBuilder builder = new ParamsBuilder();

        FeedEventParamsHelper.appendAwemeParams(null, builder, aweme);
        FeedEventParamsHelper.appendFeedParams(builder, feedParam);
        final FeedParam2 param = feedParam;
        // The message, session and enter-method keys are added only when the feature flag is on
        // and the event type is accepted; a missing parameter or event type is checked as the
        // empty string.
        if ((Boolean) AiStudioFeatureFlag.enabled.getValue()) {
            String eventType;
            if (param == null || (eventType = param.getEventType()) == null) {
                eventType = "";
            }
            if (LandscapeFeedServiceProxy.instance.isAiStudioEventType(eventType)) {
                // Each value falls back to null when there is no feed parameter.
                builder.put("message_id", param != null ? param.getAiStudioMessageId() : null);
                builder.put("session_id", param != null ? param.getAiStudioSessionId() : null);
                builder.put("enter_method", param != null ? param.getEnterMethodValue() : null);
            }
        }

        FeedExtraParamsHelper.append(builder, null, feedParam);
        FeedEventParamsHelper.appendCommonParams(builder, aweme, null, feedParam, Boolean.FALSE);
        FeedEventParamsHelper.appendExtraAwemeParams(builder, aweme);
        // Returns the builder's own params map cast to the interface type, not a copy.
        return (Map<String, Object>) (Map) builder.params;
    }

    @Override
    public Map<String, Object> keyParams() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("is_landscape_portrait", isLandscapePortrait);
        map.put("landscape_portrait", landscapePortrait);
        map.put("is_pgc", isPgc);
        map.put("is_inspiration_srp_video", isInspirationSrpVideo);
        return map;
    }

    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public boolean checkExtraParamKey() {
        return false;
    }
}
