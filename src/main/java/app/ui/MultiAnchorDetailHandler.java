/*
 * Logs entry into the multi-anchor detail view for an AnchorItem host; other hosts produce no
 * event. Params come from buildDetailParams with the click's detail type, plus the config detail
 * params, the click method, the anchor keyword and the click type. The map then becomes JSON,
 * which gains the follow status, an enter position for story awemes and the relation enter method
 * when it is set. Common params are appended last, and enter_multi_anchor_detail is logged.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Handles multi-anchor detail view events.
 */
public final class MultiAnchorDetailHandler extends Lambda implements Function1<ClickTracker4, Unit> {

    public final AnchorEventBuilder manager;

    public MultiAnchorDetailHandler(AnchorEventBuilder manager) {
        super(1);
        this.manager = manager;
    }

    @Override
    public Unit invoke(ClickTracker4 param) {
        // Nothing is caught for recovery: a failure in any step stops the event from being logged
        // and reaches the caller.
        try {
            MusicPageContext context;
            JSONObject logObj;
            FollowStatusHelper2 helper;
            FollowStatusHelper2 helper2;
            AnchorHostFilter host = param.getHost();
            if (host instanceof AnchorItem) {
                AnchorItem anchor = (AnchorItem) host;
                ParamsBuilder params = this.manager.buildDetailParams(anchor, param.detailType);

                AnchorMobConfig config = anchor.getAnchorMobConfiguration();
                Map<String, String> eventData = null;
                // detailParams is invoked on each detail event, so the config can supply values
                // current at that time; a null config or supplier leaves eventData null.
                if (config != null && config.detailParams != null) {
                    eventData = (Map<String, String>) config.detailParams.invoke();
                }
                params.putAllMap(eventData);

                params.putSanitized("click_method", param.clickMethod);
                AnchorCommonStruct common = anchor.data();
                // anchor_entry is the anchor data's keyword, or null when the item has no data.
                params.putSanitized("anchor_entry", common != null ? common.getKeyword() : null);
                params.putSanitized("click_type", anchor.getClickType());

                Map<String, String> rawParams = params.params;
                String enterFrom = null;
                if (rawParams != null) {
                    // Requires the raw map to be a HashMap, else ClassCastException.
                    HashMap<String, String> map = (HashMap<String, String>) rawParams;
                    enterFrom = (String) ((HashMap<?, ?>) map).get("enter_from");
                }
                NearbyEventLogger.appendNearbyParams(null, rawParams, enterFrom,
                        "multi_anchor_entrance_show");

                logObj = AnchorLogUtils.mapToJson(rawParams);
                // logObj may be null, so every JSON write below checks it first; here the follow
                // status goes into the JSON, after the map was converted.
                if (logObj != null) {
                    helper = FollowStatusHelper2.INSTANCE;
                    context = this.manager.context;
                    Aweme aweme = context != null ? context.getAweme() : null;
                    helper.getClass();
                    FollowStatusHelper2.appendFollowStatus(aweme, logObj);
                }

                // Story awemes also get enter_position, looked up from the activity and session id
                // of the current page context.
                if (this.manager.context != null
                        && StoryFeedHelper.isStoryAweme(this.manager.context.getAweme())) {
                    if (logObj != null) {
                        helper2 = FollowStatusHelper2.INSTANCE;
                        String sessionId = this.manager.context.getSessionId();
                        Activity activity = this.manager.context.getActivity();
                        helper2.getClass();
                        String pos = FollowStatusHelper2.getEnterPosition(activity, sessionId, null);
                        logObj.put("enter_position", pos);
                    }
                }

                // relation_enter_method is added only when the builder's value passes
                // StringParser.isNotEmpty.
                if (StringParser.isNotEmpty(this.manager.relationEnterMethod)) {
                    if (logObj != null) {
                        logObj.put("relation_enter_method", this.manager.relationEnterMethod);
                    }
                }

                this.manager.appendCommonParams(logObj);
                EventTracker43.logEvent("enter_multi_anchor_detail", logObj);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
