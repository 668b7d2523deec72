/*
 * Turns payment panel events into a series purchase-option fragment's boolean state. A success
 * event sets the state to true. A detail event installs a CloseAction2 dismiss callback on the
 * fragment and stops. A request event that is not a failure sets it to false. onLoadingChanged
 * copies the flag straight into the holder.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.series.singleepisode.fragment.SeriesPurchaseOptionFragment;

public final class PurchaseEventListener implements PurchaseEventCallback {

    public final SeriesPurchaseOptionFragment fragment;

    public final MutableValueHolder<Boolean> loadingState;

    public PurchaseEventListener(SeriesPurchaseOptionFragment fragment, MutableValueHolder<Boolean> loadingState) {
        this.fragment = fragment;
        this.loadingState = loadingState;
    }

    @Override
    public final void onPanelEvent(PaymentEvent2 event) {
        CollectionDetailModel collectionDetailModel;
        // When the sheet params or their collection model are null, the event is treated like one
        // for another collection.
        PurchaseOptionSheetParams purchaseOptionSheetParamsFP = this.fragment.getSheetParams();
        // an event for another collection is ignored unless the fragment is resumed
        if ((purchaseOptionSheetParamsFP == null || (collectionDetailModel = purchaseOptionSheetParamsFP.getCollectionDetailModel()) == null
                || event.getCollectionId() != collectionDetailModel.getCollectionId()) && !this.fragment.isResumed()) {
            return;
        }
        if (event instanceof PaymentSuccessEvent) {
            this.loadingState.setValue(Boolean.TRUE);
        } else {
            if (event instanceof PaymentDetailEvent) {
                String pnsPageId = TuxSheet._pnsPageId;
                DialogUtils5.setFragmentDismissCallback(this.fragment, CloseAction2.INSTANCE);
                return;
            }
            // A failure event falls through with the state unchanged, even if it is also a request
            // event.
            if (!(event instanceof PaymentFailedEvent) && event instanceof PaymentEventRequest) {
                this.loadingState.setValue(Boolean.FALSE);
                return;
            }
        }
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        this.loadingState.setValue(isLoading);
    }
}
