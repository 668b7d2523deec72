/*
 * Callable that starts the record-create request. It converts each ConsentRecord into a
 * ConsentRecordRequestBody, serializes the list with Gson and sends it through the ConsentApi held
 * by the ConsentState3. It then chains a CreateRecordContinuation that handles the response on a
 * cached executor. If serialization fails, the callback gets onFailure(-2) and no request is made.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.pns.consent.core.network.ConsentRecordRequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ConsentRecordCreateTask<V> implements Callable {
    public final ConsentCallback2 callback;
    public final ConsentState3 state;
    public final String enterFrom;
    public final List<ConsentRecord> consentList;

    public ConsentRecordCreateTask(ConsentCallback2 consentCallback2, ConsentState3 consentState3, String str, List list) {
        this.consentList = list;
        this.state = consentState3;
        this.callback = consentCallback2;
        this.enterFrom = str;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("ConsentApiManager@24f3.createConsentRecord$1");
        List<ConsentRecord> consentList = this.consentList;
        ArrayList<ConsentRecordRequestBody> arrayList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(consentList, 10));
        for (ConsentRecord consent : consentList) {
            // The status is sent as its int code from getI. Argument order follows the request
            // body constructor: flow, status, key, owner, extra.
            arrayList.add(new ConsentRecordRequestBody(consent.businessFlow, consent.status.getI(), consent.entityKey, consent.ownerId, consent.extra));
        }
        Object json;
        try {
            json = new Gson().toJson(arrayList);
            ResultSupport.constructor_impl(json);
        } catch (Throwable e) {
            json = new ResultFailure(e);
            ResultSupport.constructor_impl(json);
        }
        ResultSupport.exceptionOrNull_impl(json);
        // A serialization failure becomes an empty string, which selects the failure branch below.
        // An empty list still serializes to "[]" and is sent.
        String recordsJson = (String) (ResultSupport.isFailure_impl(json) ? "" : json);
        Object result;
        if (recordsJson.length() > 0) {
            // Returns the continuation task, not a response. The continuation receives the bodies
            // for reporting and the original records for retries.
            result = ((ConsentApi) this.state.apiLazy.getValue()).createConsentRecord(recordsJson, "2.7.4.4", "pns_consent_sdk").continueWith(new CreateRecordContinuation<>(this.state, this.callback, this.enterFrom, arrayList, consentList), PoolOptimumExecutor.newCachedExecutor(), null);
        } else {
            ConsentCallback2 consentCallback2 = this.callback;
            if (consentCallback2 != null) {
                consentCallback2.onFailure(-2, "fail to parse records list to json");
            }
            result = Unit.INSTANCE;
        }
        TraceLogger.end("ConsentApiManager@24f3.createConsentRecord$1");
        return result;
    }
}
