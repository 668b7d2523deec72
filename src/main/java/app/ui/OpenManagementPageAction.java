/*
 * Opens the management page from the opt-in fragment: it builds the page URL from the fragment's
 * page parameters through the subscription setting, then hands the URL to the action handler
 * service with the fragment's own context. Unlike OptinNavigator.openManagementPage, it depends on
 * the fragment's context, so nothing opens once getContext() returns null, as it does for a
 * detached fragment.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.dialog.PcsServicePlusOptinFragment;
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenManagementPageAction extends LambdaBase implements Function0 {
    public final PcsServicePlusOptinFragment optinFragment;

    public OpenManagementPageAction(PcsServicePlusOptinFragment pcsServicePlusOptinFragment) {
        super(0);
        this.optinFragment = pcsServicePlusOptinFragment;
    }

    @Override 
    public final Object invoke() {
        PcsServicePlusOptinFragment pcsServicePlusOptinFragment = this.optinFragment;
        // Throws NullPointerException here if the fragment reference is null.
        pcsServicePlusOptinFragment.getClass();
        SubscribeUpsellLynxUrlSetting subscribeUpsellLynxUrlSetting = SubscribeUpsellLynxUrlSetting.INSTANCE;
        String showEntrance = pcsServicePlusOptinFragment.pageParams.getShowEntrance();
        String anchorId = pcsServicePlusOptinFragment.pageParams.getAnchorId();
        String secAnchorId = pcsServicePlusOptinFragment.pageParams.getSecAnchorId();
        String anchorId2 = pcsServicePlusOptinFragment.pageParams.getAnchorId();
        String pcsTrackContext = pcsServicePlusOptinFragment.pageParams.getPcsTrackContext();
        // The anchor id fills both the second and fourth slots, and false is the fifth argument;
        // the nullable fields are passed as they are, without empty-string replacement.
        String smbManagementPage = subscribeUpsellLynxUrlSetting.getSmbManagementPage(showEntrance, anchorId, secAnchorId, anchorId2, false, pcsTrackContext);
        Context context = pcsServicePlusOptinFragment.getContext();
        if (context != null) {
            ServiceManager.getService(IActionHandlerService.class).handle(context, smbManagementPage);
        }
        return Unit.INSTANCE;
    }
}
