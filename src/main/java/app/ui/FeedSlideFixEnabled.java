/*
 * Maps FeedSlideFixHolder.feedFixSlideIssue to a boolean: non-zero values such as 1 give true, and
 * 0 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FeedSlideFixEnabled extends LambdaBase implements Function0 {
        public FeedSlideFixEnabled() {
            super(0);
        }
        
        @Override
        public final Object invoke() {
            return ((Number) FeedSlideFixHolder.feedFixSlideIssue.getValue()).intValue() != 0;
        }
    }
