/*
 * Reads the feed_prompt_skip_action_fix_exp integer from SettingsManager2's primary provider; the
 * downgradeValue field of LowEndScrollFlag wraps this function.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedPromptSkipActionProvider extends Lambda<Integer> implements Function0<Integer> {
    public FeedPromptSkipActionProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "feed_prompt_skip_action_fix_exp", true);
    }
}
