/*
 * Pairs the order repository, which acts as the response callback, with a freshly created
 * gift-subscription contract request shared by the success and failure handlers.
 */
package app.ui;

import com.bytedance.android.live.wallet.base.subscribe.CreateGiftSubContractResult;

public final class GiftSubContractRepo {
    public final ResponseCallback<CreateGiftSubContractResult> callback;
    public final CreateGiftSubContractRequest request = new CreateGiftSubContractRequest();

    public GiftSubContractRepo(OrderRepository orderRepo) {
        this.callback = orderRepo;
    }
}
