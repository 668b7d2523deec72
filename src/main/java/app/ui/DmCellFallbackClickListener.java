package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.powerlist.cells.ServiceBioDMAssem;

/**
 * Click listener for a DM cell without a suggestion: a debounced click resolves the DmOpener
 * through the assem's state delegate, container and action router, and opens the item's schema
 * with empty strings where the suggestion listener passes a message and tracking id.
 */
public final class DmCellFallbackClickListener extends DebouncedClickListener {
    public final ServiceBioDMAssem assem;
    public final DmItem item;

    public DmCellFallbackClickListener(ServiceBioDMAssem serviceBioDMAssem, DmItem dmItem) {
        super(300L);
        this.assem = serviceBioDMAssem;
        this.item = dmItem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            ServiceBioContainer container = ((ServiceBioStateListener) this.assem.stateDelegate.getValue()).container;
            ServiceBioActionRouter actionRouter = container == null ? null : container.actionRouter;
            // If the container, router or opener is null, the click is dropped without feedback.
            DmOpener dmOpener = actionRouter == null ? null : (DmOpener) actionRouter.dmOpener.getValue();
            if (dmOpener != null) {
                dmOpener.openDm(new OpenDMParams(this.assem.getContentView().getContext(), this.item.schema, "", "", ButtonPosition.FEATURE_LIST, AbilityRegistry.getScope(this.assem), 16));
            }
        }
    }
}
