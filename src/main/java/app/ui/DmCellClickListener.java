/*
 * Click listener for a DM cell with a suggestion: each debounced click walks from the assem's
 * state delegate to its container, action router and DmOpener, then opens the item's DM schema
 * passing the suggestion's message and tracking id. Any null link in that chain makes the click do
 * nothing.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.powerlist.cells.ServiceBioDMAssem;

public final class DmCellClickListener extends DebouncedClickListener {
    public final ServiceBioDMAssem assem;
    public final DmItem item;
    public final SuggestionItem suggestion;

    public DmCellClickListener(ServiceBioDMAssem serviceBioDMAssem, DmItem dmItem, SuggestionItem suggestionItem) {
        super(300L);
        this.assem = serviceBioDMAssem;
        this.item = dmItem;
        this.suggestion = suggestionItem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // A null view is ignored before any lookup.
        if (view != null) {
            ServiceBioContainer container = ((ServiceBioStateListener) this.assem.stateDelegate.getValue()).container;
            ServiceBioActionRouter actionRouter = container == null ? null : container.actionRouter;
            DmOpener dmOpener = actionRouter == null ? null : (DmOpener) actionRouter.dmOpener.getValue();
            if (dmOpener != null) {
                dmOpener.openDm(new OpenDMParams(this.assem.getContentView().getContext(), this.item.schema, this.suggestion.message, this.suggestion.trackingId, ButtonPosition.FEATURE_LIST, AbilityRegistry.getScope(this.assem), 16));
            }
        }
    }
}
