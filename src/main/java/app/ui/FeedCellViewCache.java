/*
 * Holds two process-wide caches, one of surface views and one of feed cell views, each keyed by
 * Context.
 */
package app.ui;

import android.content.Context;
import android.view.SurfaceView;

import java.util.WeakHashMap;

public final class FeedCellViewCache {
   public static final FeedCellViewCache INSTANCE = new FeedCellViewCache();
   /**
    * Weak keys let an entry be dropped once its Context is no longer strongly reachable.
    */
   public static final WeakHashMap<Context, ListenerList3<SurfaceView>> surfaceViewCache = new WeakHashMap<>();
   public static final WeakHashMap<Context, ListenerList3<FeedCellView2>> feedCellViewCache = new WeakHashMap<>();
}
