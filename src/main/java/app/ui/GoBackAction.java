/*
 * Handles a back request for the webview assem: when its container view exists and reports history
 * to go back to, that view handles the back press and the action returns true; otherwise nothing
 * happens and it returns false.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkWebviewAssem;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class GoBackAction extends _0mlQ implements Function0<Boolean> {

    public final PcsThirdPartyLinkWebviewAssem assem;

    public GoBackAction(PcsThirdPartyLinkWebviewAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public Boolean invoke() {
        SparkThirdContainerView view = assem.webView;
        boolean canGoBack = false;
        if (view != null && view.canGoBack()) {
            // The field is read again and null-checked before handleBackPress, while true is still
            // returned once canGoBack succeeded.
            SparkThirdContainerView target = assem.webView;
            if (target != null) {
                target.handleBackPress();
            }
            canGoBack = true;
        }
        return canGoBack;
    }
}
