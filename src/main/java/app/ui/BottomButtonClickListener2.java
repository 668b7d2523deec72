/*
 * Debounced click handler (300L passed to the base) for the bottom button. It picks the BioItem to
 * act on and hands it to the service-bio action router with the BOTTOM_BUTTON position.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2;

public final class BottomButtonClickListener2 extends DebouncedClickListener9 {
    public final BaseDiffItem6 item;
    public final PcsServiceBioContentAssemV2 assem;

    public BottomButtonClickListener2(PcsServiceBioContentAssemV2 assem, BaseDiffItem6 item) {
        super(300L);
        this.item = item;
        this.assem = assem;
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;

        BaseDiffItem6 data = item;
        BioItem target = null;

        // A provider's current item wins when it has one; otherwise the item itself is used if it
        // is a BioItem, and a click on any other item type does nothing.
        if (data instanceof ItemListProvider2) {
            BioItem current = ((ItemListProvider2) data).getCurrentItem();
            if (current != null) target = current;
        }

        if (target == null) {
            if (!(data instanceof BioItem)) return;
            target = (BioItem) data;
        }

        PcsServiceBioContentAssemV2 assemRef = assem;
        BioItem itemToRoute = target;

        // A null context, container or router ends the click without routing.
        Context ctx = assemRef.getContext_2();
        if (ctx == null) return;

        ServiceBioStateListener serviceHolder = (ServiceBioStateListener) assemRef.stateListenerLazy.getValue();
        ServiceBioContainer container = serviceHolder.container;
        if (container == null) return;

        ServiceBioActionRouter router = container.router;
        if (router != null) {
            router.route(ctx, (BaseDiffItem6) itemToRoute, ButtonPosition2.BOTTOM_BUTTON);
        }
    }
}
