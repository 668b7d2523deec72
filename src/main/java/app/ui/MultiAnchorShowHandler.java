/*
 * Logs a multi-anchor entrance show for an AnchorItem host. It picks per-anchor or shared params
 * and collects the component keys of the builder's anchors that appear among the context's
 * filtered tags. It adds the config show params and the follow status to the builder, then the
 * nearby params and the joined key list. The result is reported through trackEvent and the JSON
 * event log. A null builder or a non-AnchorItem host ends the call without logging.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.u;

import org.json.JSONObject;

/**
 * Handles multi-anchor show events.
 */
public final class MultiAnchorShowHandler extends Lambda implements Function1<ShowEventReporter, Unit> {

    public final AnchorEventBuilder manager;

    public MultiAnchorShowHandler(AnchorEventBuilder manager) {
        super(1);
        this.manager = manager;
    }

    @Override
    public Unit invoke(ShowEventReporter param) {
        ParamsBuilder payload;
        ParamsBuilder builder;
        AnchorHostFilter host = param.getHost();
        if (host instanceof AnchorItem) {
            AnchorItem anchor = (AnchorItem) host;
            // Same selection as the click handler: fresh params for this anchor, or the shared
            // defaultParams object, which then receives every write below.
            if (param.perAnchor) {
                builder = this.manager.buildParams(anchor);
            } else {
                builder = (ParamsBuilder) this.manager.defaultParams.getValue();
            }

            // anchor.getContext() must be non-null; a null tag list leaves filtered null, so no
            // key matches.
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

            // Example: anchors with keys anchor_a and anchor_b and filtered tags [anchor_b] give
            // matching [anchor_b]; an anchor without a key contributes an empty string.
            List<String> matching = new ArrayList<>();
            for (String key : keys) {
                if (filtered != null && filtered.contains(key)) {
                    matching.add(key);
                }
            }

            FollowStatusHelper2 helper = FollowStatusHelper2.INSTANCE;
            // A null builder returns early, so no show event is sent at all.
            if (builder != null) {
                AnchorEventBuilder builderInstance = this.manager;
                AnchorMobConfig config = anchor.getAnchorMobConfiguration();
                Map<String, String> kv = null;
                if (config != null && config.showParams != null) {
                    kv = (Map<String, String>) config.showParams.invoke();
                }
                builderInstance.getClass();
                builder.putAllMap(kv);
                payload = builder;
            } else {
                return Unit.INSTANCE;
            }

            MusicPageContext context = this.manager.context;
            Aweme aweme = context != null ? context.getAweme() : null;
            helper.getClass();
            // payload is the same object as builder, so the follow status lands in the builder
            // that is tracked and logged below.
            FollowStatusHelper2.appendFollowStatus(aweme, payload);

            NearbyEventLogger.appendNearbyParams(null, builder, builder.getString("enter_from"),
                    "multi_anchor_entrance_show");

            // should_preload_list is put after the nearby params, unlike the click handler, which
            // adds it before the follow status.
            builder.putString("should_preload_list",
                    ListUtils17.joinToString(matching, ",", null, null, null, 62));

            LocalServicePassThroughDelegate delegate = LocalServicePassThroughDelegate.INSTANCE;
            MusicPageContext pageCtx = this.manager.context;
            // The same show event goes out twice: once through trackEvent, located by the page
            // owner when a page context is set, and once as JSON with the common params.
            if (pageCtx != null) {
                PageFinder finder = PageFinder.via(pageCtx.getPageOwner());
                delegate.trackEvent(finder, builder, "multi_anchor_entrance_show");
            }

            // The JSON is built from the builder after trackEvent, so both outputs start from the
            // same params, and only the JSON gains the common params.
            JSONObject logObj = AnchorLogUtils.builderToJson(builder);
            this.manager.appendCommonParams(logObj);
            EventTracker43.logEvent("multi_anchor_entrance_show", logObj);
        }
        return Unit.INSTANCE;
    }
}
