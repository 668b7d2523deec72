/*
 * Returns the int setting im_sdk_create_db_lock_opt from the primary provider, boxed as Integer,
 * passing 1 before the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class ImSdkCreateDbLockOptFlag extends LambdaBase implements Function0 {
        public ImSdkCreateDbLockOptFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getInt(
                31744, 1, "im_sdk_create_db_lock_opt", true);
        }
    }
