/*
 * A no-argument task that captures twelve values when it is built and does two things when
 * invoked. First it calls PoiDialogHelper.buildHighlightedTextSimple with the text values and
 * three fields from the mob data. Then it builds an event parameter map and reports the event
 * named eventName, together with a page finder taken from the anchor view. The mob data may be
 * null; every read of it is guarded.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiInnerPageMobData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PoiInnerPageLogTask extends LambdaBase implements Function0 {
    public final Context context;
    public final String title;
    public final String galleryPicSource;
    public final String enterFromGroup;
    public final String subtitle;
    public final List<String> tags;
    public final String enterFromMethod;
    public final PoiInnerPageMobData mobData;
    public final String extra;
    public final String currentPage;
    public final String eventName;
    public final View anchorView;

    @Override
    public final Object invoke() {
        Context context = this.context;
        PoiInnerPageMobData data = mobData;
        String regionCode = null;
        String poiId = null;
        String enterFrom = null;
        // When mobData is null, the region code, POI id and enter-from value all go to the helper
        // as null.
        if (data != null) {
            regionCode = data.regionCode;
            poiId = data.poiId;
            enterFrom = data.enterFrom;
        }
        // The helper's return value is not used. This call always runs before the event is
        // reported.
        PoiDialogHelper.buildHighlightedTextSimple(context, title, galleryPicSource, enterFromGroup, subtitle, tags, enterFromMethod, regionCode, poiId, enterFrom, extra);
        EventParams3 eventParams = new EventParams3();
        // The rest of the parameters are read from mobData again. Each read is null-guarded in the
        // same way, so a null mobData passes null for every one of these keys.
        ParamUtils2.putParam(eventParams, "enter_from", mobData != null ? mobData.enterFrom : null);
        ParamUtils2.putParam(eventParams, "poi_id", mobData != null ? mobData.poiId : null);
        // The collect info goes through its own helper instead of a single keyed putParam.
        ParamUtils2.putCollectInfo(eventParams, mobData != null ? mobData.collectInfo : null);
        ParamUtils2.putParam(eventParams, "from_group_id", mobData != null ? mobData.fromGroupId : null);
        ParamUtils2.putParam(eventParams, "initial_poi_enter_from", mobData != null ? mobData.initialPoiEnterFrom : null);
        ParamUtils2.putParam(eventParams, "initial_poi_enter_method", mobData != null ? mobData.initialPoiEnterMethod : null);
        ParamUtils2.putParam(eventParams, "initial_poi_from_group_id", mobData != null ? mobData.initialPoiFromGroupId : null);
        // galleryPicSource reaches both the helper call above and this event parameter.
        ParamUtils2.putParam(eventParams, "ttls_gallery_pic_source", galleryPicSource);
        ParamUtils2.putParam(eventParams, "current_page", currentPage);
        String s = eventName;
        Map<String, String> map = eventParams.params;
        // The page is located through the anchor view, so the view passed in should be the one the
        // event concerns.
        PageFinderCallback pageFinderCallback = new PageFinderCallback(PageFinder.via(anchorView));
        EventTracker17.reportEvent(s, map, pageFinderCallback);
        // Always returns Unit, since the task has no result of its own.
        return Unit.INSTANCE;
    }

    public PoiInnerPageLogTask(Context context, String title, String galleryPicSource, String enterFromGroup, String subtitle, List<String> tags, String enterFromMethod, PoiInnerPageMobData mobData, String extra, String currentPage, String eventName, View anchorView) {
        super(0);
        this.context = context;
        this.title = title;
        this.galleryPicSource = galleryPicSource;
        this.enterFromGroup = enterFromGroup;
        this.subtitle = subtitle;
        this.tags = tags;
        this.enterFromMethod = enterFromMethod;
        this.mobData = mobData;
        this.extra = extra;
        this.currentPage = currentPage;
        this.eventName = eventName;
        this.anchorView = anchorView;
    }
}
