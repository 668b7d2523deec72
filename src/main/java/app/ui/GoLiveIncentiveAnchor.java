/*
 * Anchor item for the go-live incentive type that logs show and click events and opens the
 * anchor's schema when clicked. Both onShown and handleClick build a fresh ParamsBuilder and fill
 * it through fillShowParams before logging under their own event names. handleClick relies on the
 * inherited anchorStruct and pageContext being set. It does nothing when the struct is null or its
 * schema is empty.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class GoLiveIncentiveAnchor extends AnchorBaseDelegate {
    @Override
    public final String getPageType() {
        return "app_page";
    }

    /**
     * Fills params with the event fields. As a side effect it also writes anchor_infos into the
     * caller's eventParams when one is available. getAweme is used without a null check, so a
     * video must be attached.
     */
    public final void fillShowParams(ParamsBuilder params, ParamsBuilder eventParams) {
        String textType;
        Aweme aweme = getAweme();
        String anchorInfos = AwemeAnchorUtils.getAnchorInfos(aweme);
        if (anchorInfos != null) {
            eventParams.putString("anchor_infos", anchorInfos);
        }
        // Picks the first anchor whose type equals this item's type and reads text_type from its
        // log extra. If no anchor matches, the loop ends with anchorCommonStruct left null as its
        // not-found marker.
        List<AnchorCommonStruct> anchors = aweme.getAnchors();
        if (anchors != null) {
            Iterator<AnchorCommonStruct> it = anchors.iterator();
            AnchorCommonStruct anchorCommonStruct;
            while (true) {
                if (!it.hasNext()) {
                    anchorCommonStruct = null;
                    break;
                }
                anchorCommonStruct = it.next();
                if (anchorCommonStruct.getType() == AnchorTypeUtil.GO_LIVE_INCENTIVE_ANCHOR.getTYPE()) {
                    break;
                }
            }
            // Each missing case yields an empty string rather than null: no anchor list, no
            // matching anchor, or no text_type entry.
            if (anchorCommonStruct != null) {
                String value = anchorCommonStruct.getDataFromLogExtra("text_type");
                textType = value == null ? "" : value;
            } else {
                textType = "";
            }
        } else {
            textType = "";
        }
        params.putSanitized("enter_from", getEnterFrom());
        params.putSanitized("button_type", "glip");
        params.putSanitized("anchor_id", AwemeExtKt.getAuthorUid(aweme));
        params.putSanitized("item_id", aweme.getAid());
        params.putSanitized("user_id", ((AccountUserServiceImpl) ServiceLocator31.getUserService()).getCurUserId());
        params.putSanitized("request_id", aweme.getRequestId());
        // is_ad is fixed at 0. putInt takes the value before the key, unlike putSanitized.
        params.putInt(0, "is_ad");
        params.putSanitized("text_type", textType);
        // Both live flags are read from ILiveOuterService each time this runs, so every show or
        // click reflects the state at that moment.
        params.putSanitized("is_new_anchor", ServiceManager.get().getService(ILiveOuterService.class).isNewAnchor());
        params.putSanitized("is_permission_host", ServiceManager.get().getService(ILiveOuterService.class).isPermissionHost());
        params.putString("follow_type", AwemeIdUtils.getFollowType(aweme.getAuthor()));
    }

    @Override
    public final void onShown(ParamsBuilder eventParams) {
        // The base onShown receives the original event params first, then the dedicated show event
        // is logged from a separate builder.
        super.onShown(eventParams);
        ParamsBuilder builder = new ParamsBuilder();
        fillShowParams(builder, eventParams);
        EventTracker43.logEvent("livesdk_glip_golive_button_show", builder.params);
    }

    @Override
    public final void handleClick(View view, ParamsBuilder eventParams) {
        try {
            AnchorCommonStruct anchorCommonStruct = anchorStruct;
            if (anchorCommonStruct != null) {
                String schema = anchorCommonStruct.getSchema();
                // A null or empty schema skips navigation and also skips the click event.
                if (schema != null && schema.length() > 0) {
                    JSONObject json = new JSONObject();
                    Aweme aweme = getAweme();
                    json.put("is_ad", 0);
                    json.put("request_id", aweme.getRequestId());
                    json.put("item_id", aweme.getAid());
                    json.put("request_from", "golive_anchor");
                    String sourceParams = ViewUtils5.toParamString(json);
                    // The ampersand is appended unconditionally. For example, a schema ending in
                    // ?a=1 produces a URL ending in ?a=1&source_params= followed by the string
                    // from toParamString.
                    String url = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(schema).append("&source_params=").append(sourceParams));
                    MusicPageContext context = pageContext;
                    Activity activity = context.getActivity();
                    // The activity comes from the inherited pageContext, which must be set before
                    // any click.
                    ServiceManager.get().getService(ILiveOuterService.class).getLiveService().getActionHandler().handleSchema(activity, url, null);
                    ParamsBuilder builder = new ParamsBuilder();
                    fillShowParams(builder, eventParams);
                    // The click event is logged after the schema is handed off and carries the
                    // same fields as the show event.
                    EventTracker43.logEvent("livesdk_glip_golive_button_click", builder.params);
                }
            }
        } catch (Throwable t) {
            // Any throwable, including JSONException from put, propagates unchanged. sneakyThrow
            // throws by itself, so this outer throw never completes.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns a blank instance; anchorStruct and the page context are not copied over.
     */
    @Override
    public final AnchorItem clone() {
        return new GoLiveIncentiveAnchor();
    }

    /**
     * Also used by fillShowParams to pick this item's struct out of the video's anchors.
     */
    @Override
    public final int type() {
        return AnchorTypeUtil.GO_LIVE_INCENTIVE_ANCHOR.getTYPE();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
