/*
 * Runnable that assembles event parameters for a location recommendation: the invoke reason, up to
 * five POI ids and, when present, the content text. run wraps the work in a trace section. It
 * swallows only throwables that ExceptionFilter.isIgnorable accepts and rethrows any other.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.PoiData;

import java.util.ArrayList;
import java.util.List;

public final class RecommendationReportTask implements Runnable {

    public final String content;

    public final String reason;

    public final List<PoiData> poiList;

    public RecommendationReportTask(final List<PoiData> list, final String str,
            final String str2) {
        this.poiList = list;
        this.reason = str;
        this.content = str2;
    }

    public final void reportRecommendation() {
        ArrayList arrayList;
        List<PoiData> list = this.poiList;
        List<PoiData> firstPois;
        // A null list, or a null result from take, yields an empty id list; POIs whose getPoiId()
        // is null are skipped.
        if (list != null && (firstPois = ListUtils17.take(list, 5)) != null) {
            ArrayList poiIds = new ArrayList();
            for (PoiData poiData : firstPois) {
                String poiId = poiData.getPoiId();
                if (poiId != null) {
                    poiIds.add(poiId);
                }
            }
            arrayList = new ArrayList(poiIds);
        } else {
            arrayList = new ArrayList();
        }
        EventParams eventParams = new EventParams();
        MapUtils6.put(eventParams, "enter_from", "video_post_page");
        MapUtils6.put(eventParams, "invoke_reason", this.reason);
        // Ids are joined with commas, so ids a, null, b become "a,b"; the key must keep its
        // spelling exactly as written.
        MapUtils6.put(eventParams, "invoke_reasults", ListUtils17.joinToString(arrayList, ",", null, null, null, 62));
        // Non-empty content sets is_use_content to 1 and adds content_param; otherwise only
        // is_use_content 0 is added.
        if (StringParser.isNotEmpty(this.content)) {
            MapUtils6.put(eventParams, "is_use_content", "1");
            MapUtils6.put(eventParams, "content_param", this.content);
            return;
        }
        MapUtils6.put(eventParams, "is_use_content", "0");
    }

    @Override
    public final void run() {
        TraceLogger.begin(
                "PoiMobHelper@e78c.mobPostLocationRecommendation$1");
        try {
            reportRecommendation();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end(
                "PoiMobHelper@e78c.mobPostLocationRecommendation$1");
    }
}
