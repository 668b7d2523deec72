/*
 * Loads a KYC check for an exchange and keeps a cached result. preload records the exchange type,
 * scene and source, then subscribes to fetchKycStatus with consumers that only trace.
 * fetchKycStatus answers in priority order: an empty result when the fallback setting is on, then
 * the cached result, then a network request.
 */
package app.ui;

import Y.CallbackMapper;

import com.bytedance.android.live.wallet.data.api.IExchangeApi;
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletFallbackSetting;

import java.util.concurrent.TimeUnit;

public final class KycExchangeViewModel implements WalletItemMarker {
    public KycCheckResult cachedKycResult;
    public int exchangeType;
    public int scene;
    public int sourceType;

    public void preload(int i, int i2, int i3) {
        // These fields must be set before fetching, because the request reads exchangeType and
        // sourceType.
        this.exchangeType = i;
        this.sourceType = i3;
        this.scene = i2;
        fetchKycStatus()
                .compose(new IoMainSchedulerTransformer())
                .subscribe(PreloadSuccessConsumer.INSTANCE, PreloadErrorConsumer3.INSTANCE);
    }

    public Observable4<KycCheckResult> fetchKycStatus() {
        if (LiveWalletFallbackSetting.INSTANCE.getExchangeKycFallback()) {
            return Observable4.just(new KycCheckResult());
        }

        KycCheckResult kycResult = this.cachedKycResult;
        if (kycResult != null) {
            // Flags the cached object itself, so fromCache stays true for anyone who reads it
            // later.
            kycResult.fromCache = true;
            return Observable4.just(kycResult);
        }

        ServiceLocator12.getInstance();
        IExchangeApi exchangeApi = (IExchangeApi) ServiceLocator12.getService(IExchangeApi.class);
        // The request times out after 15 seconds, and onErrorReturn turns any error into a result
        // instead of passing it to subscribers.
        return exchangeApi.checkExchangeKyc(this.exchangeType, this.sourceType)
                .timeout(15L, TimeUnit.SECONDS)
                .map(new CallbackMapper(this, 16))
                .onErrorReturn(new CallbackMapper(this, 17));
    }
}
