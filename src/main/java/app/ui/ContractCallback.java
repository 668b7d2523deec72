/*
 * Receives the outcome of creating a gift-subscription contract: either a plain success, or a
 * result code with an optional result object and throwable.
 */
package app.ui;

import com.bytedance.android.live.wallet.base.subscribe.CreateGiftSubContractResult;

public interface ContractCallback {
    public static final Companion2 COMPANION = Companion2.INSTANCE;

    void onContractResult(int i, CreateGiftSubContractResult createGiftSubContractResult, Throwable th);

    void onSuccess();
}
