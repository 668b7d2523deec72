/*
 * Handles a click on the link dialog's forward control: it looks up the hosted link fragment, runs
 * its view model's forward action when one is set, then reports a "click"/"forward" event with the
 * view model's tracking parameters.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkFragment;

public final class ForwardClickListener implements View.OnClickListener {
    public final PcsThirdPartyLinkDialog dialog;

    public ForwardClickListener(PcsThirdPartyLinkDialog pcsThirdPartyLinkDialog) {
        this.dialog = pcsThirdPartyLinkDialog;
    }

    @Override
    public final void onClick(View view) {
        PcsThirdPartyLinkFragment fragment = dialog.getThirdPartyLinkFragment();
        // With no fragment there is nothing to navigate, and no event is reported either.
        if (fragment == null) {
            return;
        }
        GoForwardAction goForwardAction = fragment.getVm19().forwardAction;
        if (goForwardAction != null) {
            goForwardAction.invoke();
        }
        ThirdPartyEventReporter.reportReturnComponent("click", "forward", fragment.getVm19().getTrackingParams());
    }
}
