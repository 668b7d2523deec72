/*
 * Runs a gift-subscription purchase in two stages. start creates a gift contract from the bound
 * request and passes the result to success and failure handlers. onCreated turns a created
 * contract into an in-app payment. bindRequest must succeed first, because both stages return
 * early while request is null.
 */
package app.ui;

import com.bytedance.android.live.iap.service.IapService;
import com.bytedance.android.live.wallet.base.subscribe.CreateGiftSubContractResult;
import com.bytedance.android.livesdk.livesetting.subscription.LiveGiftSubMerchantIdSetting;
import com.bytedance.android.livesdk.userservice.UserService;

/**
 * SubscriptionPresenter for gift subscription purchases.
 *
 * 1. Create gift contract via GiftSubContractRepo
 * 2. Parse merchant info and build billing context
 * 3. Initiate IAP purchase with the gift-sub merchant id
 */
public final class GiftSubscribeTask extends BaseSubscriptionPresenter {

    /**
     * Built on the first getValue through ContractRepoFactory, which receives this task.
     */
    public final DeferredValue2 lazyService = LazyFactory2.lazy(new ContractRepoFactory(this));
    public GiftSubRequest request;

    @Override
    public final void start() {
        GiftSubRequest bindRequest = request;
        if (bindRequest == null) return;
        GiftSubContractRepo createGiftSubContract = (GiftSubContractRepo) lazyService.getValue();

        // Records a log event with the repository's reporter before the create request is issued.
        ContractLogRecord builder = SubscribeLogReporter.createLogEvent(
                createGiftSubContract.reporter, bindRequest, 0L, null, null, null, 30);
        SubscribeLogReporter.report(builder);

        GiftSubInfo state = bindRequest.state;
        long currentTimeMillis = System.currentTimeMillis();
        Observable4<CreateGiftSubContractResult> createGiftSubContract2 = CreateGiftSubContractRequest.createContract(bindRequest);
        // createContract may return null; then no handler runs, and start ends after the log
        // event.
        if (createGiftSubContract2 != null) {
            createGiftSubContract2.subscribe(new GiftSubContractSuccessHandler(createGiftSubContract, bindRequest, currentTimeMillis), new GiftSubContractFailureHandler(bindRequest, state, createGiftSubContract, currentTimeMillis));
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final boolean bindRequest(boolean isSubscribe) {
        RequestArgs args2 = args;
        // Accepts only GiftSubRequest arguments. Any other type, including null, leaves request
        // unchanged and returns false. isSubscribe is not read.
        if (!(args2 instanceof GiftSubRequest)) return false;
        GiftSubRequest bindRequest = (GiftSubRequest) args2;
        if (bindRequest == null) return false;
        this.request = bindRequest;
        return true;
    }

    @Override
    public final void onCreated(Object response) {
        CreateGiftSubContractResult parseMerchant = (CreateGiftSubContractResult) response;
        GiftSubRequest bindRequest = request;
        if (bindRequest == null) return;
        // Merchant details and the billing context both come from bizContent; the billing context
        // also gets the current user id as a string.
        MerchantAccount parseMerchant2 = ProductInfoParser.parseMerchant(parseMerchant.bizContent);
        BillingContext billingContext = BillingContextFactory.create(parseMerchant.bizContent, String.valueOf(UserService.getInstance().user().getCurrentUserId()));
        String merchantId = LiveGiftSubMerchantIdSetting.INSTANCE.getValue();
        IapRequestParams iapRequestParams = new IapRequestParams(merchantId, true, parseMerchant2, billingContext);
        long currentTimeMillis = System.currentTimeMillis();
        // The contract ids are turned into one string, which goes both to the result listener's
        // extra data and to the order-start report.
        AdditionalData additionalData = new AdditionalData(parseMerchant.successContractIds.toString(), currentTimeMillis);
        GiftSubResultListener giftSubResultListener = new GiftSubResultListener(bindRequest, additionalData);
        NetworkStatusHolder.reportCreateIapOrderStart(false, parseMerchant.successContractIds.toString(), bindRequest.goodsId, bindRequest.goodsType, NetworkStatusModel.buildNetworkInfo(bindRequest.contextSupplier.get()), bindRequest);
        PayBridge payBridge = (PayBridge) ServiceLocator26.getService(IapService.class);
        // If the IAP service lookup yields null, the order-start report has already been sent, but
        // no payment starts.
        if (payBridge == null) return;
        payBridge.pay(bindRequest.contextSupplier.get(), iapRequestParams, giftSubResultListener, null);
    }

    @Override
    public final void onFinish() {
        // no-op
    }

    @Override
    public final void onStatus(String sourceName, String description, boolean statusConfirmed) {
        // no-op
    }
}
