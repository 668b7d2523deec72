/*
 * A zero-argument function that, when invoked, fetches the GameLivePartnershipRetrofitApi instance
 * from ServiceLocator4. It calls getInstance first and discards the result.
 */
package app.ui;

import com.bytedance.android.livesdk.game.api.GameLivePartnershipRetrofitApi;

import kotlin.jvm.functions.Function0;

public final class GameLivePartnershipApiProvider extends Lambda implements Function0 {
    public GameLivePartnershipApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ServiceLocator4.getInstance();
        return ServiceLocator4.get(GameLivePartnershipRetrofitApi.class);
    }
}
