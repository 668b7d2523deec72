/*
 * Moves the assem's web view one page forward when its container exists and the inner web view
 * reports it can go forward; otherwise it does nothing, and it returns Unit either way.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkWebviewAssem;
import com.bytedance.hybrid.spark.third.container.SparkThirdWebViewInner;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoForwardAction extends _0mlQ implements Function0<Unit> {

    public final PcsThirdPartyLinkWebviewAssem assem;

    public GoForwardAction(PcsThirdPartyLinkWebviewAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public Unit invoke() {
        SparkThirdContainerView view = assem.webView;
        if (view != null && view.innerWebView.canGoForward()) {
            SparkThirdContainerView target = assem.webView;
            if (target != null) {
                SparkThirdWebViewInner webView = target.innerWebView;
                // canGoForward is checked again on the inner view reached through a fresh read of
                // assem.webView, so goForward runs only when that view itself allows it.
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
