/*
 * Zero-argument function that calls RetrofitProvider.getInstance and discards the result, then
 * returns a GameLivePartnershipRetrofitApi built by RetrofitProvider.createApi; it backs
 * ReportHelper3.partnershipApiProvider.
 */
package app.ui;

import com.bytedance.android.livesdk.game.api.GameLivePartnershipRetrofitApi;

import kotlin.jvm.functions.Function0;

public final class PartnershipApiProvider extends LambdaBase implements Function0 {

    public PartnershipApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        RetrofitProvider.getInstance();
        return RetrofitProvider.createApi(GameLivePartnershipRetrofitApi.class);
    }
}
