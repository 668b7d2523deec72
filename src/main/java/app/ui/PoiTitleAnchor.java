/*
 * Anchor entry for a video's POI on the title panel. isValidFor binds the anchor to a video and
 * its anchor struct and accepts it only for a POI-type anchor on a video that has POI data and was
 * not authored by the current user. The getters then read from that bound state. fillExtraParams
 * handles the click: it logs, sends title and click events through the POI feed operator, and
 * navigates to the POI page from the top scene's host activity.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.poi.PoiAnchorInfo;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import org.json.JSONObject;

public final class PoiTitleAnchor implements AnchorInfo5 {
    /**
     * These four fields are set together by isValidFor and stay null until it runs.
     */
    public String enterFrom;
    public Aweme aweme;
    public AnchorCommonStruct commonStruct;
    public PoiDataStruct poiData;

    @Override
    public final AnchorCommonStruct getCommonStruct() {
        return this.commonStruct;
    }

    @Override
    public final UrlModel getIconUrl() {
        return null;
    }

    @Override
    public final int getIconResId() {
        return R.raw.icon_map_thumbtack_fill;
    }

    /**
     * Secondary title: the video anchor's suffix, or null when the POI data or its anchor is
     * missing.
     */
    @Override
    public final String getTitle2() {
        PoiAnchorInfo anchor;
        PoiDataStruct data = this.poiData;
        if (data != null && (anchor = data.getVideoAnchor()) != null) {
            return anchor.getSuffix();
        }
        return null;
    }

    /**
     * Product anchors show the video anchor's title and other POIs show the POI name; any missing
     * piece gives "" rather than null.
     */
    @Override
    public final String getDisplayTitle() {
        String title;
        PoiDataStruct poiDataStruct = this.poiData;
        if (poiDataStruct != null && poiDataStruct.isProductAnchor()) {
            PoiDataStruct poiDataStruct2 = this.poiData;
            if (poiDataStruct2 != null) {
                PoiAnchorInfo videoAnchor = poiDataStruct2.getVideoAnchor();
                if (videoAnchor != null && (title = videoAnchor.getTitle()) != null) {
                    return title;
                }
                return "";
            }
            return "";
        }
        PoiDataStruct poiDataStruct3 = this.poiData;
        if (poiDataStruct3 != null && (title = poiDataStruct3.getPoiName()) != null) {
            return title;
        }
        return "";
    }

    /**
     * Shallow copy: the new anchor shares the same video, common struct and POI data references.
     */
    @Override
    public final AnchorInfo5 copy() {
        PoiTitleAnchor anchor = new PoiTitleAnchor();
        anchor.enterFrom = this.enterFrom;
        anchor.aweme = this.aweme;
        anchor.commonStruct = this.commonStruct;
        anchor.poiData = this.poiData;
        return anchor;
    }

    @Override
    public final String getAnchorId() {
        return null;
    }

    @Override
    public final AnchorParams5 getAnchorKind() {
        return AnchorLogHelper.getMainAnchorLog(this);
    }

    @Override
    public final Aweme getAweme() {
        return this.aweme;
    }

    /**
     * Stores all arguments before checking, so the anchor keeps them even when it returns false;
     * aweme and commonStruct must be non-null because both are dereferenced. It returns false when
     * the video has no anchors, and otherwise true only for the POI type when the current account
     * is not the author and POI data exists.
     */
    @Override
    public final boolean isValidFor(int position, AnchorCommonStruct commonStruct, Aweme aweme, String enterFrom) {
        this.enterFrom = enterFrom;
        this.aweme = aweme;
        this.commonStruct = commonStruct;
        this.poiData = aweme.getPoiDataStruct();
        List<AnchorCommonStruct> anchors = aweme.getAnchors();
        if (anchors == null || anchors.size() <= 0) {
            return false;
        }
        return (commonStruct.getType() == AnchorType4.POI.getTYPE() &&
                (!((AccountUserServiceImpl) ServiceLocator31.getAccountUserService()).isCurrentAuthor(AwemeExtKt.getAuthorUid(aweme))
                        && aweme.getPoiDataStruct() != null));
    }

    @Override
    public final void logAnchorShow(ParamsBuilder params) {
        AnchorLogHelper.logShow(this, this.enterFrom, this.aweme, params);
    }

    /**
     * Does nothing until a video is bound. Otherwise it logs the click and sends title and click
     * events with entry "title_panel_video_anchor", then opens the POI page only if an activity
     * can be found.
     */
    @Override
    public final void fillExtraParams(ParamsBuilder params) {
        Aweme aweme = this.aweme;
        if (aweme == null) {
            return;
        }
        AnchorLogHelper.logClick(this, this.enterFrom, aweme, params);

        // A missing event type becomes "" so the events below always receive a string.
        String eventType = AwemeContextProvider.from(AwemeContextProviderHolder.current()).getEventType();
        if (eventType == null) {
            eventType = "";
        }
        PoiFeedOperator feedOperator = PoiServiceHolder.getService().getFeedOperator();

        feedOperator.sendTitleEvent(aweme, "title_panel_video_anchor", eventType, false);
        feedOperator.sendClickEvent(aweme, "title_panel_video_anchor", eventType, null, false, false, "", new ParamsBuilder(), null);

        PoiDataStruct poiDataStruct = aweme.getPoiDataStruct();
        // When the POI data gives no navigation target, AnchorTrackParams.DEFAULT is used below.
        AnchorTrackParams anchorNavigateTarget = poiDataStruct != null ? poiDataStruct.getAnchorNavigateTarget(false) : null;

        Activity activity;
        Activity dialogActivity;
        // Navigation needs a host activity: if there is no top scene, no activity, or no host
        // activity, the events are still sent but no page opens.
        ScenePageHost sceneContext = ActivityStack2.getTopScene();
        if (sceneContext != null && (activity = sceneContext.getActivity()) != null &&
                (dialogActivity = TuxDialogHelper.getHostActivity(activity)) != null) {
            String json;
            Object obj;
            PoiAnchorInfo anchorInfo;
            String trackInfo;
            PoiDataStruct poiDataStruct2 = poiData;
            if (poiDataStruct2 == null || (anchorInfo = poiDataStruct2.getVideoAnchor()) == null
                    || (trackInfo = anchorInfo.getTrackInfo()) == null) {
                json = null;
            } else {
                json = trackInfo;
            }
            // Null or empty track info is stringified as an empty JSONObject. Invalid JSON, e.g.
            // "not json", throws; it is kept as a ResultFailure, which makes trackParams null so
            // "" is sent instead.
            try {
                obj = JsonHelper.stringify(json == null || json.length() == 0 ? new JSONObject() : new JSONObject(json));
                Result2.constructor_impl(obj);
            } catch (Throwable th) {
                obj = new ResultFailure(th);
                Result2.constructor_impl(obj);
            }
            String trackParams = (String) (!Result2.isFailure_impl(obj) ? obj : null);
            // Opens with click method "click" and no view, params, keyword, extra or appender.
            feedOperator.navigateToPoi(
                    dialogActivity,
                    null,
                    aweme,
                    "title_panel_video_anchor",
                    eventType,
                    null,
                    false,
                    null,
                    trackParams != null ? trackParams : "",
                    "click",
                    false,
                    anchorNavigateTarget != null
                            ? anchorNavigateTarget
                            : AnchorTrackParams.DEFAULT,
                    null,
                    null);
        }
    }
}
