/*
 * Handles a tap on the report entry for a course video. It logs a report click, then opens the
 * report flow with a URI builder. The builder carries report type video, the video id as both
 * object id and group id, the owner id and the entry source. A missing video or id is sent as an
 * empty string.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportActionLambda extends LambdaBase implements Function1 {
    public final PcsCourseVideoPlayerItem item;
    public final Activity activity;
    public final long ownerId;
    public final String enterFrom;

    public ReportActionLambda(long j, Activity activity, PcsCourseVideoPlayerItem pcsCourseVideoPlayerItem, String str) {
        super(1);
        this.item = pcsCourseVideoPlayerItem;
        this.activity = activity;
        this.ownerId = j;
        this.enterFrom = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CourseAnalytics.sendReportPanelShow(this.item.id, "click", "report");
        Activity activity = this.activity;
        PcsCourseVideoPlayerItem pcsCourseVideoPlayerItem = this.item;
        long j = this.ownerId;
        String str = this.enterFrom;
        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("report_type", "video");
        Aweme aweme = pcsCourseVideoPlayerItem.getAweme();
        String aid = aweme != null ? aweme.getAid() : null;
        if (aid == null) {
            aid = "";
        }
        builder.appendQueryParameter("object_id", aid);
        // The owner id is the long passed to CourseVideoActionDialog.show, written in decimal.
        builder.appendQueryParameter("owner_id", String.valueOf(j));
        Aweme aweme2 = pcsCourseVideoPlayerItem.getAweme();
        String aid2 = aweme2 != null ? aweme2.getAid() : null;
        builder.appendQueryParameter("group_id", aid2 != null ? aid2 : "");
        // enterFrom is passed as is, with no empty-string fallback like the one used for the id
        // fields.
        builder.appendQueryParameter("enter_from", str);
        // Only query parameters are set on the builder; no scheme or path is given.
        ComplianceServiceProvider.getReportService().openReport(activity, builder);
        return Unit.INSTANCE;
    }
}
