/*
 * Kotlin no-argument function returning the Keva repository app_log_opt_interceptor_settings_v2;
 * OptStoreBase wraps it in a lazy value for each store.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptRepoProvider extends Lambda implements Function0 {
    public OptRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("app_log_opt_interceptor_settings_v2");
    }
}
