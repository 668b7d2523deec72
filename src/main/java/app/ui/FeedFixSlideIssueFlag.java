/*
 * Returns the int setting feed_fix_slide_issue, boxed; FeedSlideFixHolder stores it, and
 * FeedSlideFixEnabled turns it into a boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FeedFixSlideIssueFlag extends LambdaBase implements Function0 {
        public FeedFixSlideIssueFlag() {
            super(0);
        }
        
        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getInt(
                31744, 0, "feed_fix_slide_issue", true);
        }
    }
