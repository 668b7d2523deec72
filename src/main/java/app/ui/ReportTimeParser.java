/*
 * Reads the time string of a ShowReportInfo as a long and returns -1 when the info or its time is
 * null. A stored string "-1" gives the same result, so the two cases cannot be told apart.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.report.ShowReportInfo;

public final class ReportTimeParser {
    public static final long parseReportTime(ShowReportInfo showReportInfo) {
        String time;
        if (showReportInfo == null || (time = showReportInfo.getTime()) == null) {
            return -1L;
        }
        return CastLongProtector.parseLong(time);
    }
}
