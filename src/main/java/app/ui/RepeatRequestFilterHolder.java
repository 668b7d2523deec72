/*
 * Keeps a fixed default repeat-request filter strategy and a lazily loaded one that falls back to
 * that default.
 */
package app.ui;

import com.ss.android.ugc.aweme.net.experiment.RepeatRequestFilterStrategy;

public final class RepeatRequestFilterHolder {
   public static final RepeatRequestFilterStrategy INSTANCE = new RepeatRequestFilterStrategy(0, false, false, null, null, 31, null);
   public static final DeferredValue lazyDefault$delegate = LazyFactory.lazy(new RepeatRequestFilterProvider());
}
