/*
 * Handles the search.reportLCPEnd bridge call. When the report setting equals 1 and the LCP
 * experiment is enabled, it finds the container by its ID, takes the parent of its root view and
 * reports the LCP time against that view with the cached model's gift mode. The call succeeds
 * whether or not a report was made. Only an exception leads to failure.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.search.lcp.SearchLcpExperiment;

public final class ReportLcpEndMethod extends AbstractReportLcpEndMethod {
    @Override
    public final void handle(XBaseParamModel param, CompletionBlock completionBlock, BridgeCallContext bridgeContext) {
        ReportLcpEndParams reportLcpEndParams = (ReportLcpEndParams) param;
        try {
            if (((Number) SearchLcpReportSetting.setting.getValue()).intValue() == 1 && SearchLcpExperiment.isLcpEnabled()) {
                // The LCP is reported on the parent of the container's root view
                BridgeSdkContext sdkContext = IBridgeSdkContext;
                // Stays null if any link in the chain is missing: SDK context, container ID,
                // container or root view. In that case nothing is reported.
                ViewParent parent = null;
                if (sdkContext != null) {
                    String containerID = sdkContext.getContainerID();
                    if (containerID != null) {
                        KitContainer kitContainer = KitContainerRegistry.findKitView(containerID);
                        if (kitContainer != null) {
                            View rootView = kitContainer.getRootView();
                            if (rootView != null) {
                                parent = rootView.getParent();
                            }
                        }
                    }
                }
                // instanceof also rejects null, so a missing parent or one that is not a View is
                // skipped.
                if (parent instanceof View) {
                    View view = (View) parent;
                    // The LCP time is sent as a whole-millisecond string, so 1234.7 becomes
                    // "1234".
                    SearchLcpReporter.report(ViewCacheUtils.findCachedModel(view).giftMode, view, String.valueOf(reportLcpEndParams.getLcpTimeMs().longValue()));
                }
            }
            completionBlock.onSuccess((ReportLcpEndResult) ModelFactory.create(ReportLcpEndResult.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null), "");
        } catch (Exception e) {
            String message = e.getMessage();
            // An exception with a null message produces no callback at all.
            if (message != null) {
                BridgeCallbacks.onFailure(completionBlock, 0, message, null, 4);
            }
        }
    }
}
