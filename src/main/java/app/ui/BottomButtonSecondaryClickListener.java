/*
 * Debounced click handler that routes its fixed item through the service-bio router as a
 * BOTTOM_BUTTON action. It does no current-item lookup.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2;

public final class BottomButtonSecondaryClickListener extends DebouncedClickListener9 {
    public final PcsServiceBioContentAssemV2 assem;
    public final BaseDiffItem6 item;

    public BottomButtonSecondaryClickListener(PcsServiceBioContentAssemV2 assem, BaseDiffItem6 item) {
        super(300L);
        this.assem = assem;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (view == null) return;

        PcsServiceBioContentAssemV2 self = assem;
        BaseDiffItem6 targetItem = item;

        // Stops without routing when the context, the state listener's container or its router is
        // null. The item is passed on unchanged, whatever its concrete type.
        Context context = self.getContext_2();
        if (context == null) return;

        ServiceBioStateListener stateListenerHolder = (ServiceBioStateListener) self.stateListenerLazy.getValue();
        ServiceBioContainer container = stateListenerHolder.container;
        if (container == null) return;

        ServiceBioActionRouter router = container.router;
        if (router == null) return;

        router.route(context, targetItem, ButtonPosition2.BOTTOM_BUTTON);
    }
}
