/*
 * Click action that opens the current WebView URL through an ACTION_VIEW intent. It returns
 * without doing anything when there is no WebView, no URL or no activity. Otherwise it tags the
 * intent with a data flow id, reports it to the router monitor, then starts it through
 * IntentLauncher and TextUtils6.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;

public final class OpenInBrowserAction implements ClickAction4 {
    public final AnchorLandingPage pageHolder;

    public OpenInBrowserAction(AnchorLandingPage pageHolder) {
        this.pageHolder = pageHolder;
    }

    @Override
    public final void run() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        SparkContext context = this.pageHolder.sparkContext;

        WebView webKitView = WebViewLookup.findWebKitView(context);
        if (webKitView == null) {
            return;
        }

        String currentUrl = webKitView.getUrl();
        // A null URL and an empty URL both return early, so only a non-empty URL reaches parsing.
        if (currentUrl == null || currentUrl.length() == 0) {
            return;
        }

        intent.setData(UriProtector.parse(currentUrl));
        Uri currentUrlUri = UriProtector.parse(currentUrl);
        // newIntent is the intent that is tagged, reported and started; it carries the same parsed
        // URI as the first intent.
        Intent newIntent = new Intent("android.intent.action.VIEW", currentUrlUri);
        SandboxHelper.getSandboxService().appendDataFlowId(newIntent, 1207967489);

        // The activity check comes after the intent is built and tagged, so the data flow id is
        // appended even when nothing is launched.
        SparkActivity activity = this.pageHolder.activity;
        if (activity == null) {
            return;
        }

        // The router monitor is notified about newIntent before either start call runs.
        RouterPageMonitor.INSTANCE.getDispatcher()
            .dispatchActivityOpReached(activity, newIntent, "Context_startActivity_1");
        IntentLauncher.start(newIntent, activity);

        TextUtils6.startSparkActivity(activity, newIntent,
            new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOe9cJbNkicrVZBBtuukXs8ImLMKSZ/Jg+AQMuO0e4/Oj40HQsSFnzW+dtov/Odk5hdOQ8MR",
                null));
    }
}
