/*
 * Zero-argument function returning the av_track_downgrade_opt boolean from the primary settings
 * provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AvTrackDowngradeOptEnabled extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        Object result;
        try {
            result = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "av_track_downgrade_opt", true, true);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        // Any exception captured during the read turns into Boolean.FALSE rather than propagating
        // to the caller.
        if (Result2.exceptionOrNull_impl(result) != null) {
            return Boolean.FALSE;
        }
        return result;
    }

    public AvTrackDowngradeOptEnabled() {
        super(0);
    }
}
