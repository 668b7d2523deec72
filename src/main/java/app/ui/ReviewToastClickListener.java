/*
 * Runs when the POI review toast is tapped. It posts closeReviewSubmitPage for the host and
 * records the host under the POI id in PoiClickRegistry. It then fills a SparkContext with POI and
 * tracking values and launches it through SparkLauncher2. After that it updates the toast's
 * frequency keys in Keva, logs the entrance click with the current friend-page weekly and daily
 * counts, records both dismissals, marks the host closed at stage 4, and shows the dialog.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.poi.reviews.IReviewsService;
import com.ss.android.ugc.aweme.poi_api.service.IPoiService;
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiReviewFrequencyControl;

public final class ReviewToastClickListener implements View.OnClickListener {
    public final PoiReviewSubmitHandler2 host;
    public final String poiId;
    public final Context context;
    public final PoiData poiData;
    public final String videoId;
    public final String enterFrom;
    public final String collectInfo;
    public final String reviewConfig;
    public final ToastBuilder5 dialog;

    public ReviewToastClickListener(
            PoiReviewSubmitHandler2 host,
            String poiId,
            Context context,
            PoiData poiData,
            String videoId,
            String enterFrom,
            String collectInfo,
            String reviewConfig,
            ToastBuilder5 dialog
    ) {
        this.host = host;
        this.poiId = poiId;
        this.context = context;
        this.poiData = poiData;
        this.videoId = videoId;
        this.enterFrom = enterFrom;
        this.collectInfo = collectInfo;
        this.reviewConfig = reviewConfig;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EventBus13.post("closeReviewSubmitPage", host);
        // The stored value is the host's identity hash; a second tap for the same POI overwrites
        // it, while the map keeps the key's first insertion position.
        PoiClickRegistry.clicks.put(this.poiId, System.identityHashCode(this.host));
        PoiReviewSubmitHandler2 handler = this.host;
        Context ctx = this.context;
        String poiIdVal = this.poiId;
        PoiData pd = this.poiData;
        String poiName = pd != null ? pd.getName() : null;

        String videoId = this.videoId;
        String enterFrom = this.enterFrom;
        String collectInfo = this.collectInfo;
        String reviewConfig = this.reviewConfig;
        PoiData pd2 = this.poiData;

        SparkContext sparkContext = new SparkContext();
        // The bizInfo value is cast to String, so it must hold a String or this throws
        // ClassCastException.
        sparkContext.LJJLIIIJL((String) handler.bizInfo.getValue());
        sparkContext.LJJJLL("poi_id", poiIdVal);

        String encodedName = poiName == null ? "" : poiName;
        // A null name becomes an empty value; a name such as Café Rio is sent as Caf%C3%A9%20Rio.
        sparkContext.LJJJLL("poi_name", Uri.encode(encodedName));

        // enter_from is left out entirely when it is null, while collect_info and review_config
        // fall back to encoded empty strings.
        if (enterFrom != null) {
            sparkContext.LJJJLL("enter_from", enterFrom);
        }
        sparkContext.LJJJLL("enter_method", "poi_review_toast");
        sparkContext.LJJJLL("collect_info", Uri.encode(collectInfo != null ? collectInfo : ""));
        sparkContext.LJJJLL("review_config", Uri.encode(reviewConfig != null ? reviewConfig : ""));
        sparkContext.LJJJLIIL(1, "post_source");
        // The video id is passed as is, without the Uri.encode applied to the name, collect info
        // and review config.
        sparkContext.LJJJLL("associated_video_id", videoId != null ? videoId : "");
        // poi_log_id is added only when both the POI data and its log id are present.
        if (pd2 != null) {
            String logId = pd2.getLogId();
            if (logId != null) {
                sparkContext.LJJJLL("poi_log_id", logId);
            }
        }
        new SparkLauncher2(ctx, sparkContext).launch();

        // Remember when the toast was acted on and reset its show counter for this POI
        String poiId = this.poiId;
        String timestampKey = PoiReviewFrequencyControl.LIZLLL("ts_poi_write_review_toast", poiId);
        Keva keva = PoiReviewFrequencyControl.LIZIZ;
        keva.storeLong(timestampKey, System.currentTimeMillis());
        String countKey = PoiReviewFrequencyControl.LIZLLL("count_poi_write_review_toast", poiId);
        keva.storeInt(countKey, 0);

        // The counts are read here, before the Clicked calls below record the dismissals, so the
        // log carries the values from before the tap.
        PoiReviewLogger.clickPoiReviewPostEntrance(
                PoiReviewLogger.INSTANCE,
                null, null, null, null, null, null,
                this.enterFrom,
                "poi_review_toast",
                this.poiId,
                this.collectInfo,
                null,
                Integer.valueOf(((IReviewsService) ServiceManager.get().getService(IPoiService.class)).getTightenFriendPageWeeklyFreqTimes()),
                Integer.valueOf(((IReviewsService) ServiceManager.get().getService(IPoiService.class)).getTightenFriendPageDailyFreqTimes()),
                this.poiData,
                null, null,
                this.host.enterFrom,
                PageFinder.via(this.host),
                100352
        );

        ((IReviewsService) ServiceManager.get().getService(IPoiService.class)).tightenFriendPageWeeklyFreqClicked();
        ((IReviewsService) ServiceManager.get().getService(IPoiService.class)).tightenFriendPageDailyFreqClicked();

        // closed and stage are set before the dialog is shown, so anything the dialog triggers
        // already sees the host as closed.
        PoiReviewSubmitHandler2 submitHandler = this.host;
        submitHandler.closed = true;
        submitHandler.stage = 4;
        this.dialog.show();
    }
}
