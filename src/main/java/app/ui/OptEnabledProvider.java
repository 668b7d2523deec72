/*
 * Kotlin no-argument function that reads the app_log_opt_enable flag from the store's Keva
 * repository, whatever the store's subclass, and gives false when the flag is unset.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class OptEnabledProvider extends LambdaBase implements Function0 {
    public final OptStoreBase store;

    public OptEnabledProvider(OptStoreBase optStoreBase) {
        super(0);
        this.store = optStoreBase;
    }

    @Override
    public final Object invoke() {
        Keva repo = this.store.getRepo();
        this.store.getClass();
        return Boolean.valueOf(repo.getBoolean(AppLogOptConfig.ENABLE_KEY, false));
    }
}
