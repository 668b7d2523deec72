/*
 * A zero-argument callback that opens the aweme detail page through SmartRouter and then logs a
 * feed_enter event. The constructor captures every value the route needs. invoke copies those
 * values into route parameters, adds any extra parameters, and opens the route. Only after that
 * does it build and send the tracking event, with enter_from fixed to chat. It returns Unit to
 * meet the Function0 contract.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AwemeDetailRouteAction extends LambdaBase implements Function0 {

    public final Context context;

    public final String awemeId;

    public final Map<String, String> enterParams;

    public final String searchId;

    public final String messageId;

    public final String subProcessId;

    /**
     * Passed to the route as a long, unlike the string-valued ids.
     */
    public final long actionItemId;

    public final String tikbotLayer;

    public final Long innerfeedRank;

    public final Aweme aw;

    public final Map<String, String> extraParams;

    @Override
    public final Object invoke() {
        SmartRoute route = SmartRouter.buildRoute(context, "//aweme/detail");
        route.withParam("id", awemeId);
        route.withParam("video_from", "from_chat_inner_cell");
        route.withParam("key_from_chat_room_real_aid", awemeId);
        // enterParams is read without a null check, so it must not be null; a missing key hands a
        // null value to withParam rather than skipping the parameter.
        route.withParam("enter_method", enterParams.get("enter_method"));
        route.withParam("enter_from", enterParams.get("enter_from"));
        route.withParam("process_id", enterParams.get("process_id"));
        route.withParam("search_id", searchId);
        route.withParam("message_id", messageId);
        route.withParam("sub_process_id", subProcessId);
        route.withParam("action_item_id", actionItemId);
        route.withParam("tikbot_layer", tikbotLayer);
        route.withParam("innerfeed_entrance_group_id", awemeId);
        // String.valueOf on a null Long yields the text "null", so a missing rank is sent as that
        // string rather than omitted.
        route.withParam("innerfeed_entrance_rank", String.valueOf(innerfeedRank));
        // The enterprise type is computed only when an Aweme was supplied; otherwise null is
        // passed for this key.
        route.withParam("profile_enterprise_type", aw != null ? Integer.valueOf(AwemeExtKt.getEnterpriseType(aw)) : null);
        route.withParam("page_type", 38);
        // Extra entries are applied after every fixed parameter; a null map is allowed and simply
        // skipped.
        if (extraParams != null) {
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                route.withParam(entry.getKey(), entry.getValue());
            }
        }
        route.open();
        // The event is built only after route.open returns, with enter_from fixed to chat and the
        // aweme id reused as group_id.
        ParamsBuilder builder = new ParamsBuilder();
        builder.put("enter_from", "chat");
        builder.put("group_id", awemeId);
        EventTracker43.trackEventAll("feed_enter", builder.params);
        return Unit.INSTANCE;
    }

    /**
     * str is the aweme id, str2 the search id, str3 the message id and str4 the sub-process id;
     * all are stored unchanged.
     */
    public AwemeDetailRouteAction(Context context, String str, Map<String, String> enterParams, String str2, String str3, String str4, long actionItemId, String tikbotLayer, Long innerfeedRank, Aweme aweme, Map<String, String> extraParams) {
        super(0);
        this.context = context;
        this.awemeId = str;
        this.enterParams = enterParams;
        this.searchId = str2;
        this.messageId = str3;
        this.subProcessId = str4;
        this.actionItemId = actionItemId;
        this.tikbotLayer = tikbotLayer;
        this.innerfeedRank = innerfeedRank;
        this.aw = aweme;
        this.extraParams = extraParams;
    }
}
