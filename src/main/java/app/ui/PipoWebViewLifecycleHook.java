/*
 * Error-listener hook for a hybrid page. When the page becomes visible it attaches a WebKitView to
 * the account service, then, if the SparkContext provides a HybridContext, passes it a new
 * PipoJsbInvokeEvent built from the same biz, bdhm id and page id.
 */
package app.ui;

import android.webkit.WebView;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.webkit.WebKitView;

public final class PipoWebViewLifecycleHook extends AbstractErrorListener {

    public final String biz;

    public final String bdhmBid;

    public final SparkContext sparkContext;

    public final String pageId;

    public PipoWebViewLifecycleHook(SparkContext sparkContext, String biz, String bdhmBid, String pageId) {
        this.biz = biz;
        this.bdhmBid = bdhmBid;
        this.sparkContext = sparkContext;
        this.pageId = pageId;
    }

    @Override
    public void onPageVisible(KitView kitView) {
        try {
            if (kitView instanceof WebKitView) {
                PipoServices.getAccountService().attachWebView((WebView) kitView);
            }
        } catch (Throwable t) {
            // A failed attach is reported as error "203" with an empty message when the throwable
            // has none, and it does not stop the event step below.
            String message = t.getMessage();
            if (message == null) {
                message = "";
            }
            PipoEventReporter.reportError("203", message, this.biz, this.bdhmBid);
        }
        HybridContext hybridContext = sparkContext.LJ(HybridContext.class);
        if (hybridContext != null) {
            hybridContext.onEventC(new PipoJsbInvokeEvent(this.biz, this.bdhmBid, this.pageId));
        }
    }
}
