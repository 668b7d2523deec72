/*
 * Zero-argument function returning the Keva repository named ls_feed_card_signal;
 * LsFeedCardSignalManager wraps it in a deferred value and stores its disk counters there.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class KevaRepoProvider extends Lambda implements Function0 {
    public KevaRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ls_feed_card_signal");
    }
}
