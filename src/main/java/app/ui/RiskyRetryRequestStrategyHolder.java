/*
 * Keeps a fixed default risky-retry strategy and a lazily loaded one that uses it when loading
 * fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.net.experiment.RiskyRetryRequestStrategy;

public final class RiskyRetryRequestStrategyHolder {
   public static final RiskyRetryRequestStrategy INSTANCE = new RiskyRetryRequestStrategy(
      false, false, null, null, null, null, 0, 0, 0, false, 1023, null
   );
   public static final DeferredValue lazyDefault$delegate = LazyFactory.lazy(new RiskyRetryStrategyLoader());
}
