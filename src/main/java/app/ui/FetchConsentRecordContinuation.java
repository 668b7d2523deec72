/*
 * Handles the result of a consent record fetch task. A retryable failure is posted back to the
 * main looper after one second; the final outcome goes to the optional callback and to the event
 * reporter under the combine list endpoint. On success the returned entities are passed to
 * ConsentClient.persistRecords. When migration is enabled, each entity is also checked through its
 * key's handler, and records whose local status should win are sent back as a migrate_status
 * update. ConsentApiManager.attemptCount ties the attempts together: it is raised on each pass and
 * reset once retrying stops.
 */
package app.ui;

import Y.RetryRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.pns.consent.api.IPNSConsentHandler;
import com.ss.android.ugc.aweme.pns.consent.core.network.ConsentEntityWithRecord;
import com.ss.android.ugc.aweme.pns.consent.core.network.FetchConsentResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The same client, callback, manager and app id are handed to the retry runnable, so a retry
 * carries the same context as the first attempt.
 */
public final class FetchConsentRecordContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final ConsentApiManager state;
    /**
     * May be null; every use below is null-checked.
     */
    public final ConsentFetchCallback callback;
    /**
     * Sent with each reportApiResult call and passed on to the retry.
     */
    public final String appId;
    public final ConsentClient client;

    public FetchConsentRecordContinuation(ConsentClient consentClient, ConsentFetchCallback consentCallback, ConsentApiManager consentState, String str) {
        this.state = consentState;
        this.callback = consentCallback;
        this.appId = str;
        this.client = consentClient;
    }

    /**
     * Returns Unit.INSTANCE on every path that completes; the trace begun at entry is ended just
     * before that return.
     */
    @Override
    public final Object then(Task task) {
        TraceLogger.begin("ConsentApiManager@24f3.fetchConsentRecord$1");
        FetchConsentResponse consentReponse = (FetchConsentResponse) task.getResult();
        // A missing response is recorded as status -2, which is not in the retryable set, so it
        // goes straight to the failure branch.
        int statusCode = consentReponse != null ? consentReponse.getStatusCode() : -2;
        ConsentApiManager state = this.state;
        // The counter is raised before the retry check, so it includes the response just received.
        // Example, if each retry leads back here: three 503 responses give counts 1 and 2, both
        // retried, then 3, which fails the below-3 test, so the third 503 is reported as a
        // failure.
        int i = state.attemptCount = state.attemptCount + 1;
        // Retry while fewer than three attempts (compared unsigned) and the status code is retryable
        if (Integer.compareUnsigned(i, 3) < 0 && ((statusCode == 20007 || statusCode == 499 || (500 <= statusCode && statusCode < 600))) == true) {
            // A retry waits 1000 ms on a handler bound to the main looper; this attempt makes no
            // callback and no report.
            Looper mainLooper = Looper.getMainLooper();
            BPEAHandler handler = new BPEAHandler(mainLooper);
            ConsentApiManager apiManager = this.state;
            ConsentClient consentClient = this.client;
            String appId = this.appId;
            ConsentFetchCallback consentCallback = this.callback;
            HandlerUtils.postDelayed(1000L, handler, new RetryRunnable(consentClient, consentCallback, apiManager, appId, 1));
        } else {
            // The counter is reset so that the next fetch starts from zero; this covers both
            // success and final failure.
            this.state.attemptCount = 0;
            // Success needs a completed task with a non-null response whose status code is 0;
            // anything else lands here, including a retryable code such as 503 once retries have
            // run out.
            if (!task.isCompleted() || task.getResult() == null || (consentReponse = (FetchConsentResponse) task.getResult()) == null || consentReponse.getStatusCode() != 0) {
                consentReponse = (FetchConsentResponse) task.getResult();
                String failMsg;
                // The message falls back from the response's statusMsg to the task error's
                // message, then to fixed text naming the failed check.
                if (consentReponse == null || (failMsg = consentReponse.getStatusMsg()) == null) {
                    Throwable error = task.getError();
                    if (error != null) {
                        failMsg = error.getMessage();
                        if (failMsg == null) {
                            failMsg = "!it.isCompleted || it.result == null || it.result?.statusCode != 0";
                        }
                    } else {
                        failMsg = "!it.isCompleted || it.result == null || it.result?.statusCode != 0";
                    }
                }
                ConsentFetchCallback consentCallback2 = this.callback;
                if (consentCallback2 != null) {
                    // The callback gets the locally computed code, which is -2 when there was no
                    // response.
                    consentCallback2.onFailure(statusCode, failMsg);
                }
                // The failure is reported with the endpoint path and the same status code and
                // message that the callback received.
                this.state.eventReporter.reportApiResult("/consent/api/combine/list/v3", String.valueOf(statusCode), failMsg, this.appId, null);
                ConsentFlag flag = this.state.consentFlag;
                StringBuilder sb = StringBuilderCache.obtain();
                sb.append("fetchConsentRecord fail, statusCode = ");
                sb.append(statusCode);
                sb.append(", statusMsg = ");
                sb.append(failMsg);
                StringBuilderCache.release(sb);
                flag.getClass();
            } else {
                // A status-0 response without an entity list is still treated as a failure.
                List<ConsentEntityWithRecord> entities = ((FetchConsentResponse) task.getResult()).getEntities();
                if (entities == null) {
                    consentReponse = (FetchConsentResponse) task.getResult();
                    String callbackMsg;
                    // Uses the same fallback chain as the failure branch above, ending in the text
                    // (entities == null).
                    if (consentReponse == null || (callbackMsg = consentReponse.getStatusMsg()) == null) {
                        Throwable error = task.getError();
                        if (error != null) {
                            callbackMsg = error.getMessage();
                            if (callbackMsg == null) {
                                callbackMsg = "(entities == null)";
                            }
                        } else {
                            callbackMsg = "(entities == null)";
                        }
                    }
                    ConsentFetchCallback consentCallback3 = this.callback;
                    if (consentCallback3 != null) {
                        consentCallback3.onFailure(statusCode, callbackMsg);
                    }
                    ConsentEventReporter eventReporter = this.state.eventReporter;
                    consentReponse = (FetchConsentResponse) task.getResult();
                    // The reported code is the response's own status code, as text.
                    String statusCode2 = consentReponse != null ? String.valueOf(consentReponse.getStatusCode()) : "(entities == null)";
                    consentReponse = (FetchConsentResponse) task.getResult();
                    String statusMsg;
                    if (consentReponse == null || (statusMsg = consentReponse.getStatusMsg()) == null) {
                        Throwable error2 = task.getError();
                        if (error2 != null) {
                            statusMsg = error2.getMessage();
                            if (statusMsg == null) {
                                statusMsg = "(entities == null)";
                            }
                        } else {
                            statusMsg = "(entities == null)";
                        }
                    }
                    eventReporter.reportApiResult("/consent/api/combine/list/v3", statusCode2, statusMsg, this.appId, null);
                    ConsentFlag flag2 = this.state.consentFlag;
                    StringBuilder sb2 = StringBuilderCache.obtain();
                    sb2.append("fetchConsentRecord fail, statusCode = ");
                    FetchConsentResponse consentReponse2 = (FetchConsentResponse) task.getResult();
                    sb2.append(consentReponse2 != null ? Integer.valueOf(consentReponse2.getStatusCode()) : null);
                    sb2.append(", statusMsg = (entities == null)");
                    StringBuilderCache.release(sb2);
                    flag2.getClass();
                } else {
                    // Calling getClass serves only as a null check on the client.
                    this.client.getClass();
                    // Entities are passed to persistRecords before the success callback and the
                    // report.
                    ConsentClient.persistRecords(entities, null, true);
                    consentReponse = (FetchConsentResponse) task.getResult();
                    String statusMsg;
                    if (consentReponse == null || (statusMsg = consentReponse.getStatusMsg()) == null) {
                        Throwable error3 = task.getError();
                        if (error3 != null) {
                            statusMsg = error3.getMessage();
                            if (statusMsg == null) {
                                statusMsg = "onSuccess";
                            }
                        } else {
                            statusMsg = "onSuccess";
                        }
                    }
                    ConsentFetchCallback consentCallback4 = this.callback;
                    if (consentCallback4 != null) {
                        // statusCode is 0 here, because this branch can only be reached with a
                        // zero status.
                        consentCallback4.onSuccess(statusCode, statusMsg);
                    }
                    ConsentEventReporter eventReporter2 = this.state.eventReporter;
                    consentReponse = (FetchConsentResponse) task.getResult();
                    String statusCode3 = consentReponse != null ? String.valueOf(consentReponse.getStatusCode()) : "onSuccess";
                    consentReponse = (FetchConsentResponse) task.getResult();
                    String statusMsg3;
                    if (consentReponse == null || (statusMsg3 = consentReponse.getStatusMsg()) == null) {
                        Throwable error4 = task.getError();
                        if (error4 != null) {
                            statusMsg3 = error4.getMessage();
                            if (statusMsg3 == null) {
                                statusMsg3 = "onSuccess";
                            }
                        } else {
                            statusMsg3 = "onSuccess";
                        }
                    }
                    // Success is reported with the endpoint, the response code as text and a
                    // message built by the same fallback chain.
                    eventReporter2.reportApiResult("/consent/api/combine/list/v3", statusCode3, statusMsg3, this.appId, null);
                    ConsentFlag flag3 = this.state.consentFlag;
                    StringBuilder sb3 = StringBuilderCache.obtain();
                    sb3.append("fetchConsentRecord success, statusCode = ");
                    consentReponse = (FetchConsentResponse) task.getResult();
                    sb3.append(consentReponse != null ? Integer.valueOf(consentReponse.getStatusCode()) : null);
                    sb3.append(", statusMsg = ");
                    sb3.append(statusMsg);
                    StringBuilderCache.release(sb3);
                    flag3.getClass();
                    this.client.getClass();
                    // Migration is considered only when entities exist and config enables it;
                    // ConsentClient.config must be set by this point, because it is dereferenced
                    // directly.
                    if (!entities.isEmpty()) {
                        ConsentConfig consentConfig = ConsentClient.config;
                        if (consentConfig.migrateEnabled) {
                            ArrayList<ConsentRecordUpdate> batch = new ArrayList<>();
                            // Keys with no registered handler are skipped; for the rest, the
                            // handler compares the local status with the one named in the fetched
                            // record.
                            for (ConsentEntityWithRecord item : entities) {
                                String key = item.key;
                                IPNSConsentHandler handler = ConsentClient.handlerFor(key);
                                if (handler != null) {
                                    // The remote status is parsed from the record's status name;
                                    // the local status is read from ConsentClient for the same
                                    // key.
                                    ConsentStatus status = ConsentStatusCompanion.fromName(item.record.status);
                                    ConsentStatus consentStatus = ConsentClient.getConsentStatus(key, null);
                                    if (handler.shouldMigrate(consentStatus, status)) {
                                        String recordKey = ConsentClient.buildRecordKey(this.client, key);
                                        // The queued update holds the local status, not the
                                        // fetched one, together with the key and its built record
                                        // key.
                                        batch.add(new ConsentRecordUpdate(key, consentStatus, recordKey, null, null, null, 120));
                                    }
                                }
                            }
                            // Nothing is sent when no handler asked for migration.
                            if (!batch.isEmpty()) {
                                ConsentListCallback updateCallback = new ConsentListCallback(batch);
                                ConsentApiManager apiManager = (ConsentApiManager) ConsentClient.apiManager.getValue();
                                // The update is run through Task.call and UpdateRecordsCallable
                                // with the shared ConsentApiManager; the migrate event is reported
                                // as soon as that call returns, without waiting for the update's
                                // result.
                                Task.call(new UpdateRecordsCallable<>(updateCallback, apiManager, "migrate_status", batch));
                                ((ConsentEventReporter) ConsentClient.eventReporter.getValue()).reportMigrate("migrate_status", batch);
                            }
                        }
                    }
                }
            }
        }
        // Unit.INSTANCE is returned whichever branch ran, so a chained task gets no fetch data
        // from this step.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ConsentApiManager@24f3.fetchConsentRecord$1");
        return unit;
    }
}
