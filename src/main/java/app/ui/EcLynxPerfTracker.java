/*
 * Keeps per-page performance metrics in memory, keyed by the "ec_lynx_open_id" query value of a
 * page URI. Listeners call record or mergeParams to write timestamps and values into a
 * PerfTrackSession. getCachedParams reads a session's map by URI, or detaches it.
 * isPerfTrackEnabled uses remote settings to decide whether a URI's route is tracked at all. All
 * sessions live in one static LruCache.
 */
package app.ui;

import android.net.Uri;
import android.os.SystemClock;
import android.os.Trace;
import android.util.LruCache;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.ab.EcomCommonOptimizeConfigBean;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.lynx.spark.EcLynxPerfTrackConfig;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EcLynxPerfTracker {
  /**
   * Read once from the host dependency service during class initialization.
   */
  public static final boolean localTest;
  public static final EcLynxPerfTracker INSTANCE = new EcLynxPerfTracker();
  /**
   * Holds at most 16 sessions, so adding a 17th open id evicts the least recently used one along
   * with its metrics.
   */
  public static final LruCache<String, PerfTrackSession> sessionCache = new LruCache<>(16);

  static {
    IECommerceHostService hostService;
    // Both branches yield the host service, and the gated branch also reports how long creation
    // took and whether an instance was found.
    if (EcomSaasSwitchGate.isEnabled()) {
      ServiceLocator9.INSTANCE.init();
      long startMs = SystemClock.elapsedRealtime();
      hostService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
      boolean singletonFound = hostService != null;
      EcomSaasReporter.report(startMs, 1, IApplicationDependencyService.class.getName(), hostService != null ? hostService.getClass().getName() : null, singletonFound);
    } else {
      ServiceLocator9.INSTANCE.init();
      hostService = ServiceLocator9.serviceLocator.getService(IApplicationDependencyService.class);
    }
    localTest = ((IApplicationDependencyService) hostService).isLocalTest();
  }

  public static Map getCachedParams(boolean remove, Uri uri) {
    String openId = UriParamReader.getQueryParam(uri, "ec_lynx_open_id");
    if (openId != null && openId.length() > 0) {
      // With remove set, the session leaves the cache, so later record calls for this id without
      // createIfMissing write nothing.
      PerfTrackSession session = remove ? sessionCache.remove(openId) : sessionCache.get(openId);
      if (session != null) {
        // Returns the session's own map rather than a copy.
        return session.params;
      }
    }
    return null;
  }

  public static boolean isPerfTrackEnabled(Uri uri) {
    SettingsManager sm = SettingsManager.getInstance();
    EcLynxPerfTrackConfig config = (EcLynxPerfTrackConfig) sm.getValue("ec_lynx_perf_track_settings", EcLynxPerfTrackConfig.class, DefaultPerfTrackConfig.DEFAULT);
    // Falls back to the shared default when settings return null, and the second check covers a
    // null default.
    if (config == null) {
      config = DefaultPerfTrackConfig.DEFAULT;
      if (config == null) {
        return false;
      }
    }
    EcomCommonOptimizeConfigBean channelConfig = config.channels;
    if (channelConfig != null) {
      String route = EcSparkRouteInterceptor.resolveRoute(uri, true, true);
      // The route counts as tracked only when it is in the configured channels, so a null route or
      // absent channels give false.
      if (route != null && channelConfig.contains(route)) {
        return true;
      }
    }
    return false;
  }

  // Stores the given value (or the current time) under the metric name for an already tracked open id.
  public static void record(String openId, String name, boolean onlyIfAbsent, Object value, boolean createIfMissing) {
    // An empty id marks an untracked page, so nothing is written.
    if (openId.length() == 0) return;
    LruCache<String, PerfTrackSession> cache = sessionCache;
    PerfTrackSession session = cache.get(openId);
    if (session == null) {
      if (!createIfMissing) return;
      // The new session reaches the cache only through the put below, after its value is stored.
      session = new PerfTrackSession();
    }
    Trace.beginSection(name);
    try {
      // Keeps the first value, and the finally still closes the trace section on this early
      // return.
      if (onlyIfAbsent && session.params.containsKey(name)) return;
      Object v = (value == null) ? Long.valueOf(System.currentTimeMillis()) : value;
      session.params.put(name, v);
      // Re-putting refreshes the entry's place in LRU order, or inserts a newly made session.
      cache.put(openId, session);
    } finally {
      Trace.endSection();
    }
  }

  public static void mergeParams(String openId, Map params) {
    if (openId.length() > 0) {
      PerfTrackSession session = sessionCache.get(openId);
      if (session == null) {
        session = new PerfTrackSession();
      }
      for (Map.Entry<?, ?> e : ((Map<?, ?>) params).entrySet()) {
        Object k = e.getKey();
        Object v = e.getValue();
        // Null values are skipped because ConcurrentHashMap rejects them.
        if (v != null) {
          ((ConcurrentHashMap) session.params).put(k, v);
        }
      }
      // Unlike record's default, a missing session is always created and cached here.
      sessionCache.put(openId, session);
    }
  }
}
