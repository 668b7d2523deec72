/*
 * Turns a raw caption-load result (a JSON string plus a result code) into one reportCaptionLoadEnd
 * call on the given perf service. The constructor stores every input. run wraps reportCaptionLoad
 * in a named trace section and rethrows any throwable that ExceptionFilter does not ignore. A JSON
 * field overrides its default only when present, so a missing, empty or unparsable payload still
 * produces a report with the -1 defaults and empty strings.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.aweme.service.perfetservice.ICLAPerfETServiceImpl;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptionLoadEndRawRunnable implements Runnable {
    public final String resultJson;
    public final int resultCode;
    public final Integer subId;
    public final ICLAPerfETServiceImpl perfService;
    public final boolean loseReference;
    public final String cacheKey;
    public final boolean reportEnabled;

    public CaptionLoadEndRawRunnable(String cacheKey, boolean reportEnabled, String str, int i, Integer num, ICLAPerfETServiceImpl iCLAPerfETServiceImpl, boolean z) {
        super();
        this.cacheKey = cacheKey;
        this.reportEnabled = reportEnabled;
        this.resultJson = str;
        this.resultCode = i;
        this.subId = num;
        this.perfService = iCLAPerfETServiceImpl;
        this.loseReference = z;
    }

    public final void reportCaptionLoad() {
        // Only a resultCode of exactly 1 counts as success; 0, negative and any other value report
        // FAILURE.
        ReportState status = (this.resultCode == 1) ? ReportState.SUCCESS : ReportState.FAILURE;
        Integer num2 = this.subId;
        // This is only the fallback id: a null subId becomes an empty string, and a sub_id field
        // in the JSON replaces it.
        String str = (num2 == null) ? "" : num2.toString();
        String errorMessage = "";
        int code = 0;
        // -1 marks a metric the JSON did not supply, which keeps it apart from a real zero such as
        // a cache_hit of 0.
        int cacheHit = -1;
        int downloadDuration = -1;
        int fileSize = -1;
        int firstPts = -1;
        int cacheSize = -1;
        boolean hasResultJson = StringParser.isNotEmpty(this.resultJson);
        if (hasResultJson) {
            // Values parsed before a failure are kept, the rest stay at their defaults
            try {
                JSONObject jSONObject = new JSONObject(this.resultJson);
                if (jSONObject.has("code")) {
                    code = JSONObjectProtectorUtils.getInt(jSONObject, "code");
                }
                if (jSONObject.has("cache_hit")) {
                    cacheHit = JSONObjectProtectorUtils.getInt(jSONObject, "cache_hit");
                }
                if (jSONObject.has("download_duration")) {
                    downloadDuration = JSONObjectProtectorUtils.getInt(jSONObject, "download_duration");
                }
                if (jSONObject.has("file_size")) {
                    fileSize = JSONObjectProtectorUtils.getInt(jSONObject, "file_size");
                }
                if (jSONObject.has("player_error_msg")) {
                    errorMessage = JSONObjectProtectorUtils.getString(jSONObject, "player_error_msg");
                }
                if (jSONObject.has("sub_id")) {
                    str = JSONObjectProtectorUtils.getString(jSONObject, "sub_id");
                }
                if (jSONObject.has("first_pts")) {
                    firstPts = JSONObjectProtectorUtils.getInt(jSONObject, "first_pts");
                }
                if (jSONObject.has("cache_size")) {
                    cacheSize = JSONObjectProtectorUtils.getInt(jSONObject, "cache_size");
                }
            } catch (JSONException unused) {
            }
        }

        // The fourth argument is fixed at 1, where CaptionLoadEndRunnable passes 0. The
        // lose-reference message is sent only when loseReference is true, otherwise null. With
        // reporting enabled, the last argument says whether cache_size was positive, so 0 or the
        // default -1 gives false; with reporting disabled it is null.
        this.perfService.reportCaptionLoadEnd(this.cacheKey, str, status, 1, firstPts, code, cacheHit, downloadDuration, fileSize, errorMessage, this.loseReference ? "load_fail_due_to_lose_reference" : null, this.reportEnabled, this.reportEnabled ? Boolean.valueOf(cacheSize > 0) : null);

    }

    @Override
    public void run() {
        Trace.beginSection("ICLAPerfETServiceImpl@5c43.onCaptionLoadEndRaw$1");
        try {
            reportCaptionLoad();
        } catch (Throwable th) {
            // A throwable the filter accepts is swallowed here, so the runnable returns normally.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        Trace.endSection("ICLAPerfETServiceImpl@5c43.onCaptionLoadEndRaw$1");
    }
}
