/*
 * Zero-argument function reading the geckong_hook_applog flag from the primary settings provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GeckoNgHookAppLogFlag extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        Object result;
        try {
            result = SettingsProvider.getPrimaryProvider().isEnabled(31744, "geckong_hook_applog", true, false);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        // A thrown read is caught and reported as Boolean.FALSE rather than rethrown.
        if (Result2.isFailure_impl(result)) {
            return Boolean.FALSE;
        }
        return result;
    }

    public GeckoNgHookAppLogFlag() {
        super(0);
    }
}
