/*
 * Reads the prompt_feedback_perform_opt integer from SettingsManager2's primary provider;
 * PromptFeedbackFlag caches it and compares the cached value with 2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromptFeedbackOptProvider extends Lambda<Integer> implements Function0<Integer> {
    public PromptFeedbackOptProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "prompt_feedback_perform_opt", true);
    }
}
