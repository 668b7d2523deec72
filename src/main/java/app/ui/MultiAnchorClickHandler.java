/*
 * Logs a multi-anchor entrance click. For an AnchorItem host it picks per-anchor or shared params
 * and lists the component keys of the builder's anchors that also appear among the context's
 * filtered tags. It then adds the config click params, the click method, that key list and the
 * follow status. Finally it converts the map to JSON, appends the common params and logs
 * multi_anchor_entrance_click. Any other host is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.u;

import org.json.JSONObject;

/**
 * Handles multi-anchor click events.
 */
public final class MultiAnchorClickHandler extends Lambda implements Function1<AnchorClick, Unit> {

    public final AnchorEventBuilder manager;

    public MultiAnchorClickHandler(AnchorEventBuilder manager) {
        super(1);
        this.manager = manager;
    }

    @Override
    public Unit invoke(AnchorClick param) {
        ParamsBuilder builder;
        AnchorHostFilter host = param.getHost();
        if (host instanceof AnchorItem) {
            AnchorItem anchor = (AnchorItem) host;
            // perAnchor builds fresh params for this anchor; otherwise the builder's shared
            // defaultParams object is reused and receives the puts below.
            if (param.perAnchor) {
                builder = this.manager.buildParams(anchor);
            } else {
                builder = (ParamsBuilder) this.manager.defaultParams.getValue();
            }

            // anchor.getContext() must be non-null. Only tags that pass u.LJJIII with the anchor_
            // argument are kept, and a null tag list leaves filtered null, which later matches
            // nothing.
            List<String> contextTags = anchor.getContext().getTags();
            List<String> filtered;
            if (contextTags != null) {
                filtered = new ArrayList<>();
                for (String tag : contextTags) {
                    if (u.LJJIII(tag, "anchor_", false)) {
                        filtered.add(tag);
                    }
                }
            } else {
                filtered = null;
            }

            List<AnchorItem> managerAnchors = this.manager.getAnchors();
            List<String> keys = new ArrayList<>(CollectionUtils2.sizeOrDefault(managerAnchors, 10));
            for (AnchorItem ai : managerAnchors) {
                AnchorCommonStruct common = ai.data();
                String key = common != null ? common.getComponentKey() : null;
                keys.add(key != null ? key : "");
            }

            List<String> matching = new ArrayList<>();
            // Example: keys [anchor_a, anchor_b] and filtered [anchor_b] give [anchor_b], joined
            // as anchor_b; if both match, the result joins as anchor_a,anchor_b in anchor order.
            for (String key : keys) {
                if (filtered != null && filtered.contains(key)) {
                    matching.add(key);
                }
            }

            AnchorEventBuilder builderInstance = this.manager;
            AnchorMobConfig config = anchor.getAnchorMobConfiguration();
            Map<String, String> eventData = null;
            if (config != null && config.clickParams != null) {
                eventData = (Map<String, String>) config.clickParams.invoke();
            }
            builderInstance.getClass();
            builder.putAllMap(eventData);

            // These two keys are put after the config map, so they are written last.
            builder.putSanitized("click_method", param.clickMethod);
            builder.putSanitized("should_preload_list",
                    ListUtils17.joinToString(matching, ",", null, null, null, 62));
            Map<String, String> params = builder.params;

            FollowStatusHelper2 helper = FollowStatusHelper2.INSTANCE;
            MusicPageContext context = this.manager.context;
            Aweme aweme = context != null ? context.getAweme() : null;
            helper.getClass();
            FollowStatusHelper2.appendFollowStatus(aweme, params);

            String enterFrom = null;
            if (params != null) {
                // The cast requires the params map to be a HashMap; enter_from stays null when
                // params is null.
                HashMap<String, String> map = (HashMap<String, String>) params;
                enterFrom = (String) ((HashMap<?, ?>) map).get("enter_from");
            }
            NearbyEventLogger.appendNearbyParams(null, params, enterFrom,
                    "multi_anchor_entrance_show");

            // Common params go into the JSON only, not the map.
            JSONObject logObj = AnchorLogUtils.mapToJson(params);
            this.manager.appendCommonParams(logObj);
            EventTracker43.logEvent("multi_anchor_entrance_click", logObj);
        }
        return Unit.INSTANCE;
    }
}
