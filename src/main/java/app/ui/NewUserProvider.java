/*
 * Zero-argument function reporting whether the current user counts as new, via the strategy API
 * from StrategyApiHolder.
 */
package app.ui;

import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;

import kotlin.jvm.functions.Function0;

public final class NewUserProvider extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        IStrategyApi strategyApi = StrategyApiHolder.getStrategyApi();
        // The boolean is boxed into the returned Object.
        return strategyApi.isNewUser();
    }

    public NewUserProvider() {
        super(0);
    }
}
