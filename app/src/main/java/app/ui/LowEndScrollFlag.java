/*
 * Caches the feed_prompt_skip_action_fix_exp integer from FeedPromptSkipActionProvider;
 * isDowngradeEnabled is true for any nonzero value, negative values included.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LowEndScrollFlag {
    public static final Lazy<Integer> downgradeValue = LazyKt.lazy(new FeedPromptSkipActionProvider());

    public static final boolean isDowngradeEnabled() {
        return downgradeValue.getValue().intValue() != 0;
    }
}
