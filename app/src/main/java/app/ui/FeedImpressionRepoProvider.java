/*
 * Zero-argument function that returns the key-value repository named FeedImpressionService, opened
 * by name on every invoke.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedImpressionRepoProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Keva.getRepo("FeedImpressionService");
    }

    public FeedImpressionRepoProvider() {
        super(0);
    }
}
