/*
 * Defers one reportCaptionLoadEnd call on the perf service, using values the caller has already
 * parsed, and runs it inside a named trace section. The constructor only stores its arguments. run
 * forwards them unchanged apart from fixed extras, and rethrows any throwable that ExceptionFilter
 * does not ignore.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.perfetservice.ICLAPerfETServiceImpl;

public final class CaptionLoadEndRunnable implements Runnable {
    public final ICLAPerfETServiceImpl perfService;
    public final String cacheKey;
    public final String subId;
    public final ReportState resultStatus;
    public final int type;
    public final int firstPts;
    public final Integer code;
    public final Integer cacheHit;
    public final Integer downloadDuration;
    public final Integer fileSize;
    public final String playerErrorMsg;
    public final String loseRefMsg;
    public final Boolean reportCacheFlag;

    public CaptionLoadEndRunnable(ICLAPerfETServiceImpl iCLAPerfETServiceImpl, String str, String str2, ReportState reportState, int i, Integer num, Integer num2, Integer num3, Integer num4, String str3, String str4, Boolean bool) {
        super();
        this.perfService = iCLAPerfETServiceImpl;
        this.cacheKey = str;
        this.subId = str2;
        this.resultStatus = reportState;
        // No constructor argument sets this, so it is always 0; CaptionLoadEndRawRunnable passes 1
        // in the same position.
        this.type = 0;
        this.firstPts = i;
        this.code = num;
        this.cacheHit = num2;
        this.downloadDuration = num3;
        this.fileSize = num4;
        this.playerErrorMsg = str3;
        this.loseRefMsg = str4;
        this.reportCacheFlag = bool;
    }

    @Override
    public void run() {
        Trace.beginSection("ICLAPerfETServiceImpl@5c43.onCaptionLoadEnd$1");
        try {
            // The constructor's Boolean goes in the twelfth position and null in the last, the
            // reverse of how CaptionLoadEndRawRunnable fills those two slots.
            perfService.reportCaptionLoadEnd(this.cacheKey, this.subId, this.resultStatus, this.type, this.firstPts, this.code, this.cacheHit, this.downloadDuration, this.fileSize, this.playerErrorMsg, this.loseRefMsg, this.reportCacheFlag, null);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        Trace.endSection("ICLAPerfETServiceImpl@5c43.onCaptionLoadEnd$1");
    }
}
