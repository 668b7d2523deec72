/*
 * Handles taps on the profile header: the click resolves the ContactActionHandler through the
 * assem's view-model delegate, container and action router, and hands it a DirectMessage built
 * from the header and the assem's scope.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.powerlist.cells.ServiceBioProfileHeaderAssem;

/**
 * Implements OnClickListener directly, so unlike the DM cell listeners there is no debounce and no
 * null check on the view.
 */
public final class ProfileHeaderClickListener implements View.OnClickListener {
    public final ServiceBioProfileHeaderAssem assem;
    public final ProfileHeader header;

    public ProfileHeaderClickListener(ServiceBioProfileHeaderAssem serviceBioProfileHeaderAssem, ProfileHeader profileHeader) {
        this.assem = serviceBioProfileHeaderAssem;
        this.header = profileHeader;
    }

    @Override
    public final void onClick(View view) {
        ServiceBioContainer container = ((ServiceBioStateListener) this.assem.vmDelegate.getValue()).container;
        ServiceBioActionRouter actionRouter = container == null ? null : container.actionRouter;
        ContactActionHandler contactActionHandler = actionRouter == null ? null : (ContactActionHandler) actionRouter.contactHandler.getValue();
        if (contactActionHandler != null) {
            contactActionHandler.handle(new DirectMessage(this.header, AbilityRegistry.getScope(this.assem)));
        }
    }
}
