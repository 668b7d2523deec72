/*
 * Turns a cutter failure report into automation results: only code 6 with a positive failCount is
 * handled, and the arguments are joined into one labeled message that is logged through
 * NleTemplateOfflineHelper and sent to AppContextHolder.reporter.
 */
package app.ui;

import com.ss.android.ugc.aweme.offline.nletemplate.AutomationResult;
import com.ss.android.ugc.cut_reportor_interface.ICutReporter;

import X._0hQT;

public final class CutReportListener implements ICutReporter {
    @Override
    public final void report(int code, String templateId, String errorMsg, String step, String stack, String totalCount, String failCount) {
        if(code == 6 && failCount != null) {
            // failCount goes through _0hQT.LJIIJJI; a null result or a value of zero or less ends
            // the call without any report.
            Integer count = _0hQT.LJIIJJI(failCount);
            if(count != null && count > 0) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("TEMPLATE_URL=");
                sb.append(templateId);
                sb.append(", duration=");
                sb.append(errorMsg);
                sb.append(", errorCode=");
                sb.append(step);
                sb.append(", errorMsg=");
                sb.append(stack);
                sb.append(", fetch_count=");
                sb.append(totalCount);
                sb.append(", failedCount=");
                sb.append(failCount);
                // errorMsg is reused to hold the joined message, so both reports below carry it
                // instead of the original argument.
                errorMsg = StringBuilderUtils.build(sb);
                NleTemplateOfflineHelper.reportAutomation(AlbumEventType.HANDLE_TEMPLATE,StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CutOptimizedVideoChosenHandler FETCH_EFFECT Fail: ").append(errorMsg)));
                AppContextHolder.reporter.report(new AutomationResult(7, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Fetch Effect Fail ").append(errorMsg))));
            }
        }
    }
}
