/*
 * Returns the int setting tt_comment_smart_preload_runnable from the primary provider, boxed as
 * Integer, with 0 passed as the argument before the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class CommentSmartPreloadRunnableFlag extends LambdaBase implements Function0 {
        public CommentSmartPreloadRunnableFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getInt(
                31744, 0, "tt_comment_smart_preload_runnable", true);
        }
    }
