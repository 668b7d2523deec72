/*
 * Handles the response to a record-create request and picks one of three outcomes, using a retry
 * counter shared through ConsentState3. A retryable code, while the counter allows it, schedules a
 * CreateRecordRetryRunnable on the main looper one second later. A completed response with status
 * 0 resets the counter, calls onSuccess and reports the API result. Anything else resets the
 * counter, calls onFailure and reports. Messages fall back from the response to the task error to
 * fixed text.
 */
package app.ui;

import Y.CreateRecordRetryRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.pns.consent.core.network.BaseResponse;
import com.ss.android.ugc.aweme.pns.consent.core.network.ConsentRecordRequestBody;

import java.util.List;

import kotlin.Unit;

public final class CreateRecordContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final ConsentCallback2 callback;
    public final List<ConsentRecord> consentList;
    public final String enterFrom;
    public final ConsentState3 manager;
    /**
     * records are the request bodies, used only for reporting; consentList holds the original
     * records handed to a retry.
     */
    public final List<ConsentRecordRequestBody> records;

    public CreateRecordContinuation(ConsentState3 consentState3, ConsentCallback2 consentCallback2, String str, List<ConsentRecordRequestBody> list, List<ConsentRecord> list2) {
        this.manager = consentState3;
        this.callback = consentCallback2;
        this.enterFrom = str;
        this.records = list;
        this.consentList = list2;
    }

    @Override
    public final Object then(TaskExecutor9 it) {
        String str = "ConsentApiManager@24f3.createConsentRecord$1$1";
        Object result;
        TraceLogger.begin(str);
        BaseResponse baseResponse = (BaseResponse) it.getResult();
        // A missing result maps to -2, which matches no retryable code and so always ends in the
        // failure branch.
        int retCode = baseResponse != null ? baseResponse.getStatusCode() : -2;
        ConsentState3 consentState3 = this.manager;
        // The counter is bumped on every response, including successes, before the retry check,
        // and only the two final branches reset it. Example from 0: a 503 makes it 1 and retries,
        // a second 503 makes it 2 and retries, and a third makes it 3, so the failure branch runs
        // and resets it to 0.
        int i = consentState3.retryCount + 1;
        consentState3.retryCount = i;
        // retry transient failures while the attempt count (unsigned) stays below 3
        if (Integer.compareUnsigned(i, 3) < 0 && (retCode == 10035 || retCode == 20007 || retCode == 499 || (500 <= retCode && retCode < 600))) {
            Looper mainLooper = Looper.getMainLooper();
            BPEAHandler bPEAHandler = new BPEAHandler(mainLooper);
            List list = this.consentList;
            ConsentCallback2 consentCallback2 = this.callback;
            // The retry runs on the main thread after 1000 ms with the same records, callback,
            // state and enterFrom. This branch neither calls the callback nor reports.
            result = SafeInit.postDelayed(1000L, bPEAHandler, new CreateRecordRetryRunnable(list, consentCallback2, this.manager, this.enterFrom, 0));
        } else if (it.isCompleted() && it.getResult() != null && ((BaseResponse) it.getResult()) != null && ((BaseResponse) it.getResult()).getStatusCode() == 0) {
            this.manager.retryCount = 0;
            BaseResponse baseResponse2 = (BaseResponse) it.getResult();
            String str2;
            if (baseResponse2 == null || (str2 = baseResponse2.getStatusMsg()) == null) {
                Throwable error = it.getError();
                if (error == null || (str2 = error.getMessage()) == null) {
                    str2 = "onSuccess";
                }
            }
            ConsentCallback2 consentCallback22 = this.callback;
            if (consentCallback22 != null) {
                // retCode came from this same response, so onSuccess receives 0 here.
                consentCallback22.onSuccess(retCode, str2);
            }
            ConsentEventReporter consentEventReporter = this.manager.reporter;
            BaseResponse baseResponse3 = (BaseResponse) it.getResult();
            String apiStatusCode;
            if (baseResponse3 == null || (apiStatusCode = Integer.valueOf(baseResponse3.getStatusCode()).toString()) == null) {
                apiStatusCode = "onSuccess";
            }
            BaseResponse baseResponse4 = (BaseResponse) it.getResult();
            String apiStatusMsg;
            if (baseResponse4 == null || (apiStatusMsg = baseResponse4.getStatusMsg()) == null) {
                Throwable error2 = it.getError();
                if (error2 == null || (apiStatusMsg = error2.getMessage()) == null) {
                    apiStatusMsg = "onSuccess";
                }
            }
            // The report is sent after the callback returns and uses the request bodies, not the
            // original records.
            consentEventReporter.reportApiResult("/consent/api/record/create/v2", apiStatusCode, apiStatusMsg, this.enterFrom, this.records);
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("updateConsentStatus success: statusCode = ").append(retCode).append(", statusMsg = ").append(str2));
            result = Unit.INSTANCE;
        } else {
            this.manager.retryCount = 0;
            BaseResponse baseResponse5 = (BaseResponse) it.getResult();
            String statusMsg;
            if (baseResponse5 == null || (statusMsg = baseResponse5.getStatusMsg()) == null) {
                Throwable error3 = it.getError();
                if (error3 == null || (statusMsg = error3.getMessage()) == null) {
                    statusMsg = "!it.isCompleted || it.result == null || it.result?.statusCode != 0";
                }
            }
            ConsentCallback2 consentCallback23 = this.callback;
            if (consentCallback23 != null) {
                consentCallback23.onFailure(retCode, statusMsg);
            }
            ConsentEventReporter consentEventReporter2 = this.manager.reporter;
            BaseResponse baseResponse6 = (BaseResponse) it.getResult();
            String apiStatusCode;
            // With no response, the status code field carries the fixed explanation text instead
            // of a number.
            if (baseResponse6 == null || (apiStatusCode = Integer.valueOf(baseResponse6.getStatusCode()).toString()) == null) {
                apiStatusCode = "!it.isCompleted || it.result == null || it.result?.statusCode != 0";
            }
            BaseResponse baseResponse7 = (BaseResponse) it.getResult();
            String apiStatusMsg;
            if (baseResponse7 == null || (apiStatusMsg = baseResponse7.getStatusMsg()) == null) {
                Throwable error4 = it.getError();
                if (error4 == null || (apiStatusMsg = error4.getMessage()) == null) {
                    apiStatusMsg = "!it.isCompleted || it.result == null || it.result?.statusCode != 0";
                }
            }
            // The failure report is sent after onFailure, with the same bodies and enterFrom as a
            // success report.
            consentEventReporter2.reportApiResult("/consent/api/record/create/v2", apiStatusCode, apiStatusMsg, this.enterFrom, this.records);
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("updateConsentStatus fail: statusCode = ").append(retCode).append(", statusMsg = ").append(statusMsg));
            result = Unit.INSTANCE;
        }
        TraceLogger.end(str);
        return result;
    }
}
