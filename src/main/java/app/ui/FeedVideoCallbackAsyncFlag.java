/*
 * Supplies the raw "feed_video_callback_async_opt" integer setting as
 * FeedVideoCallbackFlags.value, which the bit-1 and bit-2 lazies mask.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedVideoCallbackAsyncFlag extends Lambda implements Function0 {

    public FeedVideoCallbackAsyncFlag() {
        super(0);
    }

    // Reads the setting and falls back to 0 when reading fails.
    @Override
    public final Object invoke() {

        Object result;
        // Catching Throwable means any failure of the settings call, an Error included, ends in
        // the fallback instead of escaping getValue.
        try {

            result =
                    SettingsProvider
                            .getInstance()
                            .getIntValue(31744, 0, 2, "feed_video_callback_async_opt", true);

            ResultBox.constructor_impl(result);

        } catch (Throwable th) {

            result = new ResultFailure(th);
            ResultBox.constructor_impl(result);

        }

        // A successful read is returned unchanged, so a stored 2 sets only bit 2.
        return ResultBox.exceptionOrNull_impl(result) != null ? 0 : result;

    }
}
