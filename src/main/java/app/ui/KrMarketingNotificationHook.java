/*
 * After-login step that checks the bundle for a marketing-notification choice. If one is present,
 * it tracks it as a trending setting and uploads it as consent. It then always reports its time
 * and continues the chain.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import java.util.concurrent.CopyOnWriteArrayList;

public final class KrMarketingNotificationHook implements AfterLoginHook2 {
    public final Bundle args;

    public KrMarketingNotificationHook(Bundle args) {
        this.args = args;
    }

    @Override
    public void execute(Bundle bundle) {
        // 1. Initialize
        final Bundle args = this.args;
        long startTime = System.currentTimeMillis();
        final Bundle effectiveArgs = (bundle == null) ? args : bundle;

        // 2. Get operation from args (Key: "kr_marketing_notification_operation", Default: 0)
        int operation = effectiveArgs.getInt("kr_marketing_notification_operation", 0);

        // Zero means no choice was made, so only timing and chaining happen.
        if (operation != 0) {
            // 4. Track Event
            ParamsBuilder params = new ParamsBuilder();
            // Only 2 maps to on; 1 or any other non-zero value is tracked as off, while the raw
            // value is what gets uploaded.
            String toggleValue = operation == 2 ? "on" : "off";
            params.putSanitized("trending", toggleValue);
            EventTracker43.trackEventAll("tns_trending_setting", params.params);

            // 5. Trace Consent
            ComplianceServiceProvider.getVersionedConsentService().uploadConsent(
                    "kr_consent_market_message",
                    "v20200629",
                    "bottom",
                    null,
                    operation,
                    0,
                    Boolean.FALSE,
                    null,
                    null
            );
        }

        // 6. Report Timing (Action: "login")
        AccountAuthReporter.reportAuthAction(startTime, "KRMarketingNotificationUploadHook", "login");

        // 7. Chain Next (Pass the effective Bundle)
        CopyOnWriteArrayList<LoginLifecycleListener> list = HookRegistry.activeHooks;
        // The chain continues with the same bundle this hook used, whatever the operation was.
        AfterLoginHookDispatcher.dispatchNext(effectiveArgs);
    }
}
