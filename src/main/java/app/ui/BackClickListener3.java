/*
 * Handles a click on the link dialog's back control: it looks up the dialog's hosted link
 * fragment, runs that fragment's view-model back action if one is set, then reports a
 * "click"/"backward" event with the view model's tracking parameters.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkFragment;

public final class BackClickListener3 implements View.OnClickListener {
    public final PcsThirdPartyLinkDialog dialog;

    public BackClickListener3(PcsThirdPartyLinkDialog pcsThirdPartyLinkDialog) {
        this.dialog = pcsThirdPartyLinkDialog;
    }

    @Override
    public final void onClick(View view) {
        PcsThirdPartyLinkFragment fragment = dialog.getThirdPartyLinkFragment();
        // With no fragment there is nothing to navigate, and no event is reported either.
        if (fragment == null) {
            return;
        }
        GoBackAction goBackAction = fragment.getVm19().backAction;
        if (goBackAction != null) {
            goBackAction.invoke();
        }
        ThirdPartyEventReporter.reportReturnComponent("click", "backward", fragment.getVm19().getTrackingParams());
    }
}
