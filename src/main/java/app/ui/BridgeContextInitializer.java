/*
 * Prepares a SparkThirdContext for a webview assem: it installs a WebviewBridgeCallback bound to
 * that assem as the context's callback, then stores the context on the assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkWebviewAssem;
import com.bytedance.hybrid.spark.third.router.SparkThirdContext;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BridgeContextInitializer extends _0mlQ implements Function1<SparkThirdContext, Unit> {

    public final PcsThirdPartyLinkWebviewAssem assem;

    public BridgeContextInitializer(PcsThirdPartyLinkWebviewAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public Unit invoke(SparkThirdContext ctx) {
        // A null ctx throws here, before the assem's sparkContext is assigned, so the assem never
        // holds a context without the bridge callback.
        ctx.callback = new WebviewBridgeCallback(assem);
        assem.sparkContext = ctx;
        return Unit.INSTANCE;
    }
}
