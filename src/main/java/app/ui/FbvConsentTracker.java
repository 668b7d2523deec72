/*
 * Consent-collection callback for an FBVNoticeObserver. It reports display, approval and error to
 * EventReporter under the event name fbv_consent_collect, each with an action value. Approval and
 * error both continue the observer's flow through its backHandler. The start, finish and
 * status-change callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.business.fbv.FBVNoticeObserver;

import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class FbvConsentTracker implements ConsentCollectCallback {
    public final FBVNoticeObserver observer;

    public FbvConsentTracker(FBVNoticeObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onPopupDisplayed() {
        Map map = MapFactory.mapOf(
            new Pair("action", "consent_collect_popup_displayed")
        );
        EventReporter.report(
            "fbv_consent_collect",
            new JSONObject(map),
            null,
            null
        );
    }

    @Override
    public final void onCollectStart() {
    }

    @Override
    public final void onCollectFinish() {
    }

    @Override
    public final void onStatusChanged(ConsentStatus oldStatus, ConsentStatus newStatus) {
    }

    @Override
    public final void onPopupApproved() {
        Map map = MapFactory.mapOf(
            new Pair("action", "consent_collect_popup_approved")
        );
        EventReporter.report(
            "fbv_consent_collect",
            new JSONObject(map),
            null,
            null
        );

        // backHandler may be null, in which case approval is only reported.
        TriggerCallback callback = observer.backHandler;
        if (callback != null) {
            callback.onConfirm();
        }
    }

    @Override
    public final void onError(String reason) {
        // Unlike the other reports, this one also carries the failure reason under error_reason.
        Map map = MapUtilsKt.mapOfPairs(
            new Pair("action", "consent_collect_popup_on_error"),
            new Pair("error_reason", reason)
        );
        EventReporter.report(
            "fbv_consent_collect",
            new JSONObject(map),
            null,
            null
        );

        // Errors confirm the back handler exactly as approval does, so the caller proceeds either
        // way.
        TriggerCallback callback = observer.backHandler;
        if (callback != null) {
            callback.onConfirm();
        }

        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FBVNoticeObserver checkNotice onError reason = ").append(reason));
    }
}
