/*
 * Reads the boolean setting ec_mall_entrance_track_enable from the primary provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class EcMallEntranceTrackFlag extends LambdaBase implements Function0 {
        public EcMallEntranceTrackFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            try {
                return SettingsProvider.getPrimaryProvider().getBoolean(
                    31744, "ec_mall_entrance_track_enable", true, false);
            } catch (Throwable e) {
                // Any Throwable from the provider, including an Error, turns into false, so
                // callers get false rather than an exception.
                return false;
            }
        }
    }
