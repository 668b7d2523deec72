/*
 * Zero-argument Kotlin function that builds a CacheBuffer sized from the FeedDiggNoNetExp config,
 * and uses 30 entries when that lookup returns no config.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ab.FeedDiggNoNetExp;

import kotlin.jvm.functions.Function0;

public final class CacheLimitFactory extends LambdaBase implements Function0 {
    public CacheLimitFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int cacheLimitSize;
        FeedDiggNoNetExp.DiggNoNetConfig config = FeedDiggNoNetExp.LIZ();
        if (config != null) {
            cacheLimitSize = config.cacheLimitSize;
        } else {
            // The fallback applies only when the config object is null; a config that is present
            // passes its cacheLimitSize through unchanged, zero included.
            cacheLimitSize = 30;
        }
        return new CacheBuffer(cacheLimitSize);
    }
}
