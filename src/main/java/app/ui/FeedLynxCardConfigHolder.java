/*
 * Exposes fields of a deferred FeedLynxCardConfig as static constants.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ab.FeedLynxCardConfig;

import java.util.List;

public final class FeedLynxCardConfigHolder {
   public static final FeedLynxCardConfig feedLynxCardConfig = new FeedLynxCardConfig(false, null, 3, null);
   public static final DeferredValue2 deferredConfig = LazyFactory2.createDeferred(LambdaTable.get(200));
   /**
    * Both constants call getValue during class initialization, so they keep the values seen at
    * that moment.
    */
   public static final boolean enableFixBindReset = ((FeedLynxCardConfig)deferredConfig.getValue()).enableFixBindReset;
   public static final List<Integer> whiteListForIgnoreErrorCode = ((FeedLynxCardConfig)deferredConfig.getValue()).whiteListForIgnoreErrorCode;
}
