/*
 * Handles a purchase query result by first logging it through the lazily bound IapEvent, then
 * emitting the purchase list or an IapException to a reactive emitter. All other BillingResult
 * callbacks do nothing. On success the logged JSON lists each purchase's raw JSON; on failure the
 * result codes are logged. A null result is replaced by a default IapResult3 for logging and for
 * the error.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseQueryCallback2 implements BillingResult {
    public final ItemEmitter<List<PurchaseModel>> emitter;
    public final LazyBindingHolder holder;

    public PurchaseQueryCallback2(LazyBindingHolder lazyBindingHolder, ObservableItemEmitter observableItemEmitter) {
        this.holder = lazyBindingHolder;
        this.emitter = observableItemEmitter;
    }

    @Override // app.ui.BillingResult
    public final void onPaymentStart(ChannelType5 channel, String str) {
    }

    @Override // app.ui.BillingResult
    public final void onPaymentResult(ChannelType5 channel, IapResult3 iapResult3) {
    }

    @Override // app.ui.BillingResult
    public final void onPaymentResultProducts(ChannelType5 channel, IapResult3 iapResult3, List<PurchaseModel> list) {
    }

    @Override // app.ui.BillingResult
    public final void onReadyChanged(boolean z) {
    }

    @Override // app.ui.BillingResult
    public final void onQueryFailed(IapResult3 result, RequestInfo4 requestInfo4) {
    }

    @Override // app.ui.BillingResult
    public final void onConsumeFailed(IapResult3 result, RequestInfo4 requestInfo4) {
    }

    @Override // app.ui.BillingResult
    public final void onProductsResult(IapResult3 result, List<PurchaseModel> list) {
    }

    @Override // app.ui.BillingResult
    public final void onStart() {
    }

    @Override // app.ui.BillingResult
    public final void onPurchasesResult(IapResult3 iapResult3, List<PurchaseModel> list) {
        try {
            IapResult3 result;
            LazyBindingHolder lazyBindingHolder = this.holder;
            // The event is read from the holder's lazy binding before anything is logged.
            IapEvent iapEvent = (IapEvent) lazyBindingHolder.lazyBinding.getValue();
            if (iapResult3 == null) {
                lazyBindingHolder.getClass();
                result = new IapResult3();
            } else {
                result = iapResult3;
            }
            iapEvent.getClass();
            JSONObject json = new JSONObject();
            ArrayList arrayList = null;
            // The logging branch uses the substituted result, so a null input takes whichever
            // branch a default IapResult3 gives.
            if (result.isSuccess()) {
                if (list != null) {
                    arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list, 10));
                    for (PurchaseModel purchaseModel : list) {
                        arrayList.add(purchaseModel.purchaseJson);
                    }
                }
                // A null purchase list is put as null, and org.json's put removes the key for a
                // null value instead of storing it.
                json.put("purchase_list", arrayList);
                iapEvent.reportResult(json);
            } else {
                iapEvent.reportFailure(result, null);
            }
            ItemEmitter<List<PurchaseModel>> emitter = this.emitter;
            // Logging has already happened even when the subscriber is disposed; only the emission
            // is skipped.
            if (emitter.isDisposed()) {
                return;
            }
            // This check uses the original iapResult3, so a null result always ends in onError,
            // whatever the logging branch did.
            if (iapResult3 == null || !iapResult3.isSuccess()) {
                if (iapResult3 == null) {
                    lazyBindingHolder.getClass();
                    iapResult3 = new IapResult3();
                }
                emitter.onError(new IapException(iapResult3));
                return;
            }
            // A null list is emitted as the shared empty list.
            emitter.onNext(list == null ? EmptyList2.INSTANCE : list);
        } catch (Throwable thrown) {
            // JSONException from put is checked and is rethrown unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
