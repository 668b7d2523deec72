/*
 * Turns the int held by FeedFixProfileScrollJudgeHolder.value into a boolean: any non-zero value,
 * such as 2 or -1, gives true, and 0 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    public final class FeedSlideGateEnabled extends Lambda implements Function0 {
        public FeedSlideGateEnabled() {
            super(0);
        }
        
        @Override
        public final Object invoke() {
            return ((Number) FeedFixProfileScrollJudgeHolder.value.getValue()).intValue() != 0;
        }
    }
