/*
 * Sends a fire-and-forget report that the user entered the drama center. The request carries only
 * the event type value; its other two fields are null.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.series.feed.api.MiniDramaReportRequest;
import com.ss.android.ugc.aweme.series.feed.api.SeriesListApi;

public final class MiniDramaReportHelper {
    public static void reportDramaCenterEnter() {
        MiniDramaReportRequest miniDramaReportRequest =
                new MiniDramaReportRequest(
                        ReportEventType.MINI_DRAMA_REPORT_EVENT_TYPE_ENTER_DRAMA_CENTER.getValue(), null, null);

        RxObservable<BaseResponse> report;
        SeriesListApi.GetSeriesCenterListApi api = SeriesCenterRequest.getApi();

        // Nothing is sent when the api or its returned observable is null. Otherwise the request
        // is subscribed on the io scheduler, and the two step singletons receive the response and
        // the error.
        if (api != null && (report = api.report(miniDramaReportRequest)) != null) {
            report
                    .subscribeOn(RxSchedulers.io())
                    .subscribe(SeriesListReportCommitStep1.INSTANCE, SeriesListReportCommitStep2.INSTANCE);
        }
    }
}
