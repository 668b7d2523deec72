/*
 * Singleton holding two process-wide concurrent maps keyed by Integer, one for entrance results
 * and one for StringListConsumer instances.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.MusicEntranceResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class MusicEntranceCache {
   public static final MusicEntranceCache INSTANCE = new MusicEntranceCache();
   public static final ConcurrentHashMap<Integer, MusicEntranceResult> entranceResults = new ConcurrentHashMap();
   /**
    * Consumers are held weakly, so an entry can outlive its consumer and yield null from get.
    */
   public static final ConcurrentHashMap<Integer, WeakReference<StringListConsumer>> consumers = new ConcurrentHashMap();
}
