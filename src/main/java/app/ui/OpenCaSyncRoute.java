/*
 * A flow step named OPEN_CA_ACCOUNT_NEED_SYNC that keeps a scene and a URL supplier and hands its
 * work to the UI thread.
 */
package app.ui;

import Y.ARunnableS65S0300000_25;

import kotlin.jvm.functions.Function0;

public final class OpenCaSyncRoute extends BaseFlowSession {
    public final Function0<String> urlSupplier;
    public final String scene;

    @Override
    public final void execute(HostActivity activity, WalletStepChain chain, String sourceBtmToken) {
        // Posts a runnable holding this route, the activity and the chain to the activity's UI
        // thread; sourceBtmToken is not used.
        activity.runOnUiThread(new ARunnableS65S0300000_25(this, activity, chain, 25));
    }

    @Override
    public final String getName() {
        return "OPEN_CA_ACCOUNT_NEED_SYNC";
    }

    public OpenCaSyncRoute(String str, Function0<String> function0) {
        super(null);
        this.scene = str;
        this.urlSupplier = function0;
    }
}
