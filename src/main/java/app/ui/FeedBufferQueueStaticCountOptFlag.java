/*
 * Returns the int setting feed_buffer_queue_static_count_opt through getIntWithLimit, which takes
 * 0 and 2 before the key; the result is boxed as Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FeedBufferQueueStaticCountOptFlag extends LambdaBase implements Function0 {
        public FeedBufferQueueStaticCountOptFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getIntWithLimit(
                31744, 0, 2, "feed_buffer_queue_static_count_opt", true);
        }
    }
