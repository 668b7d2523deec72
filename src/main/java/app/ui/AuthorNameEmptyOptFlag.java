/*
 * Returns the boxed boolean setting author_name_empty_opt from the primary settings provider, read
 * anew on every invoke() call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class AuthorNameEmptyOptFlag extends LambdaBase implements Function0 {
        public AuthorNameEmptyOptFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getBoolean(
                31744, "author_name_empty_opt", true, false);
        }
    }
