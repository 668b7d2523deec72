/*
 * Polls a webview assem's navigation state: each run calls updateNavState and then posts itself
 * again on the assem's handler 500 ms later, so updates repeat for as long as the runnable keeps
 * being rescheduled, each run wrapped in trace begin and end markers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkWebviewAssem;

public final class NavStatePollRunnable implements Runnable {

    public final PcsThirdPartyLinkWebviewAssem assem;

    public NavStatePollRunnable(PcsThirdPartyLinkWebviewAssem assem) {
        this.assem = assem;
    }

    @Override
    public void run() {
        TraceLogger.begin("PcsThirdPartyLinkWebviewAssem@1a48.navStatePollRunnable$1");
        try {
            assem.updateNavState();
            // Reposting comes after the update inside the try, so if updateNavState throws, this
            // run does not schedule the next one, even when the exception is ignored.
            HandlerUtils.postDelayed(500L, assem.handler, this);
        } catch (Throwable t) {
            // Exceptions that ExceptionFilter does not ignore are rethrown.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("PcsThirdPartyLinkWebviewAssem@1a48.navStatePollRunnable$1");
    }
}
