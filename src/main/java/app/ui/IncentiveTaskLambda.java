/*
 * Starts the support flow for an activity. It reads the stored deep link, records the pid parsed
 * from it for reporting, builds a SupportRequest with the JS source, deep link, scene, extra
 * params and a result-reporting wrapper around the callback, and opens a SupportDialog on it.
 */
package app.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IncentiveTaskLambda extends Lambda implements Function1 {
    public final IncentiveResultCallback callback;
    public final int sceneId;
    public final String jsSource;
    public final String extraParams;
    public final Activity activity;

    public IncentiveTaskLambda(Activity activity, int sceneId, String jsSource, String extraParams, IncentiveCallbackAdapter callback) {
        super(1);
        this.activity = activity;
        this.sceneId = sceneId;
        this.jsSource = jsSource;
        this.extraParams = extraParams;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        KeyValueStore store = StoreProvider.get(this.activity);
        String deepLink = "";
        // With no stored value, deepLink stays empty and is still parsed for a pid.
        Object value = store.getString("", "appsflyer_deep_link");
        if (value != null) {
            String text = value.toString();
            if (text != null) {
                deepLink = text;
            }
        }
        IncentiveSupportReporter.pid = DeepLinkParser.parsePid(deepLink);
        SupportRequest request = new SupportRequest(this.jsSource, deepLink, this.sceneId, this.extraParams, new ResultReportingCallback(this.callback));
        // No reference to the dialog is kept after it is constructed.
        new SupportDialog(this.activity, request);
        // Set after the dialog is built; reportMonitor measures the flow's duration from this
        // moment.
        IncentiveSupportReporter.startTime = System.currentTimeMillis();
        return Unit.INSTANCE;
    }
}
