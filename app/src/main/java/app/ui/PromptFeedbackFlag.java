/*
 * Caches prompt_feedback_perform_opt; isOptEnabled is true only for the value 2, so 1 reads as
 * disabled.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PromptFeedbackFlag {
    public static final Lazy<Integer> optValue = LazyKt.lazy(new PromptFeedbackOptProvider());

    public static final boolean isOptEnabled() {
        return optValue.getValue().intValue() == 2;
    }
}
