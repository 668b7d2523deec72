/*
 * Do-nothing IReportService: each void method ignores its arguments and returns at once, and both
 * string methods return an empty string. Callers therefore get no dialog, link, report or title.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.ss.android.ugc.aweme.compliance.api.services.report.IReportService;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

// 工具函数，全部返回默认值或空操作
public final class ReportServiceImpl2 implements IReportService {
    @Override
    @StrategyMarker
    public void openReportDialog(Activity activity, Aweme aweme, String type) {}
    @Override
    @StrategyMarker
    public void openReportLink(Activity activity, Uri.Builder builder) {}
    @Override
    @StrategyMarker
    public void report(Activity activity, Uri.Builder builder, Bundle bundle) {}
    @Override
    public void reportWithParams(Map<String, String> params) {}
    @Override
    public void reportVideo(String v1, String v2, String v3, String v4, String v5, String v6) {}
    @Override
    public void reportWithDetails(String p1, String p2, String p3, String p4, String p5, String p6, Aweme aweme, String p7, String p8, String p9, Context context, String p10, int p11, String p12) {}
    /**
     * An empty title is returned for any Aweme, null included.
     */
    @Override
    public String getReportTitle(Aweme aweme) { return ""; }
    @Override
    @StrategyMarker
    public void openReportLinkCompat(Activity activity, Uri.Builder builder) {}
    /**
     * The base is ignored; the result is always an empty string, never null.
     */
    @Override
    public String buildReportUrl(String base) { return ""; }
}
