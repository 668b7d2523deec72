/*
 * Holds the feed_fix_profile_scroll_judge integer lazily, plus a second enabled lazy built from
 * FeedSlideGateEnabled.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedFixProfileScrollJudgeHolder {
    public static final Lazy value = LazyKt.lazy(new FeedFixProfileScrollJudgeSupplier());
    public static final Lazy enabled = LazyKt.lazy(new FeedSlideGateEnabled());
}
