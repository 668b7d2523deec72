/*
 * Click handler for a profile header that sends an email contact item, built from the header,
 * through the router's contact handler. It has no debounce of its own, so each click that reaches
 * onClick builds a new item.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.powerlist.cells.ServiceBioProfileHeaderAssem;

public final class ProfileHeaderClickListener2 implements View.OnClickListener {
    public final ServiceBioProfileHeaderAssem assem;
    public final ProfileHeader header;

    public ProfileHeaderClickListener2(ServiceBioProfileHeaderAssem assem, ProfileHeader header) {
        this.assem = assem;
        this.header = header;
    }

    @Override
    public final void onClick(View view) {
        ServiceBioStateListener stateListener = (ServiceBioStateListener) assem.vmDelegate.getValue();
        ServiceBioContainer container = stateListener.container;
        // A null container leaves router null, so the click does nothing.
        ServiceBioActionRouter router = container != null ? container.router : null;
        if (router != null) {
            // The value of contactHandler is cast to ContactActionHandler; if it is null, nothing
            // is sent.
            ContactActionHandler handler = (ContactActionHandler) router.contactHandler.getValue();
            if (handler != null) {
                handler.sendContactItem(new EmailItem(header));
            }
        }
    }
}
