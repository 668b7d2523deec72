/*
 * Reloads the assem's web view container when one is attached; with no view the call does nothing,
 * and it returns Unit either way so it can serve as a Function0 action.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkWebviewAssem;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadAction extends _0mlQ implements Function0<Unit> {

    public final PcsThirdPartyLinkWebviewAssem assem;

    public ReloadAction(PcsThirdPartyLinkWebviewAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public Unit invoke() {
        // webView is read once into a local so the null check and the reload act on the same
        // reference.
        SparkThirdContainerView view = assem.webView;
        if (view != null) {
            view.reload();
        }
        return Unit.INSTANCE;
    }
}
