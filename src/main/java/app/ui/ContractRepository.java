/*
 * Holds what contract creation needs: the callback for PGCCreateContractResult responses, the
 * purchase parameters, a lazily built contract status cache, and a ContractCreator bound to this
 * repository.
 */
package app.ui;

import com.bytedance.android.pgc.wallet.base.subscribe.PGCCreateContractResult;

public final class ContractRepository {
    public final ResponseCallback2<PGCCreateContractResult> contractCallback;
    public final DeferredValue2 contractCache;
    public final ContractCreator contractCreator;
    public final PurchaseParams purchaseParams;

    public ContractRepository(SubscribeCallbackAdapter subscribeCallbackAdapter, PurchaseParams purchaseParams) {
        this.contractCallback = subscribeCallbackAdapter;
        this.purchaseParams = purchaseParams;
        this.contractCache = LazyFactory2.createLazy(new ContractStatusCacheFactoryB());
        // Created last, after all other fields are assigned, so the creator sees them set if it
        // reads them while being built.
        this.contractCreator = new ContractCreator(this);
    }
}
