/*
 * Starts and cancels background preloading of the POI detail page for a video, keyed by the
 * video's aid. Preloads start either when an anchor is shown (preloadOnAnchorShow, preloadAnchor,
 * preloadAndWait) or when the router opens a POI detail URI, which reaches handleOpenIntent
 * through the hooks that register() installs. Each path builds extras or a bundle carrying poi_id,
 * from_group_id, enter_from, preload_flag, a timeout of at least 20000 ms and strategy_id 0. It
 * then hands them to dispatchPreload or to the suspending PoiDetailPreloader. All state is static
 * and shared across threads, held in concurrent maps and sets or locked caches.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.router.RouteManager;
import com.bytedance.router.saf.SAFNavigationRoute;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiSlashPreload;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.text.a0;

public final class PoiPreloadManager {
    /**
     * Set by register() so later calls return before adding the listeners a second time.
     */
    public static volatile boolean registered;
    public static final PoiPreloadManager INSTANCE;
    /**
     * Aids whose anchor was shown; added by preloadOnAnchorShow and preloadAndWait, removed one at
     * a time by consumeAnchorShown.
     */
    public static final ConcurrentHashSet<String> shownAids;
    /**
     * Anchor preload jobs keyed by aid; cancelPreload cancels and drops the entry.
     */
    public static final ConcurrentHashMap<String, Job3> anchorJobs;
    /**
     * Detail preload jobs keyed by aid; cancelDetailPreload cancels and drops the entry.
     */
    public static final ConcurrentHashMap<String, Job3> detailJobs;
    public static final TaskScope scope;
    public static final PreloadState9 preloadState;
    public static final LockedLruCache<String, AnchorInfoResult> anchorInfoCache;
    public static final LockedLruCache<String, SlashRequest> detailInfoCache;

    static {
        PoiPreloadManager poiPreloadManager = new PoiPreloadManager();
        INSTANCE = poiPreloadManager;
        shownAids = new ConcurrentHashSet<String>();
        anchorJobs = new ConcurrentHashMap<String, Job3>();
        detailJobs = new ConcurrentHashMap<String, Job3>();
        scope = CoroutineScopeFactory.create();
        preloadState = new PreloadState9();
        anchorInfoCache = new LockedLruCache<String, AnchorInfoResult>(4);
        detailInfoCache = new LockedLruCache<String, SlashRequest>(4);
    }

    /**
     * Installs the hooks only if PoiPreloadExperiment or CarouselGate is enabled, and only on the
     * first call that gets past that check.
     */
    public static void register() {
        boolean operatorEnabled = PoiPreloadExperiment.isEnabled();
        if (!operatorEnabled) {
            if (!CarouselGate.isEnabled()) {
                return;
            }
        }
        if (registered) {
            return;
        }
        // The flag is set before the hooks are added, so a repeat call returns at the check above.
        registered = true;
        // Router results reach handleOpenIntent with useDataString false; the listener below
        // passes true.
        RouteManager.getInstance().addGlobalResultCallback(new PreloadOpenResultCallback());
        final PreloadRouteOpenListener openListener = new PreloadRouteOpenListener();
        ActionDispatcher6.openListeners.add(openListener);
        SAFNavigationRoute.Companion.addRouteStartListeners(PoiRouteStartListeners.get$arr$(7));
    }

    /**
     * Does nothing when PeakSetting is off or the aid is null; aweme itself must be non-null
     * because getAid is called without a check.
     */
    public static void cancelPreload(final Aweme aweme) {
        if (!PeakSetting.isEnabled()) {
            return;
        }
        String groupId;
        if ((groupId = aweme.getAid()) == null) {
            return;
        }
        final ConcurrentHashMap<String, Job3> map = anchorJobs;
        final Job3 job = map.get(groupId);
        if (job != null) {
            // Cancel first, then remove, so the map never keeps a job that has already been
            // cancelled.
            job.cancel(null);
            map.remove(groupId);
        }
    }

    /**
     * Returns true at most once for each mark: the first successful call removes the aid, so a
     * second call for the same aid returns false until it is marked again.
     */
    public static boolean consumeAnchorShown(final String s) {
        if (StringUtils3.isNotEmpty(s) && shownAids.contains(s) && s != null) {
            shownAids.remove(s);
            return true;
        }
        return false;
    }

    /**
     * Sink shared by every preload path: it makes sure the dispatch config is set up, stamps the
     * start time, and submits the extras to the PoiSlashPreload preloader only when a preload
     * context exists.
     */
    public static void dispatchPreload(final Intent intent) {
        PreloadDispatchConfigurer.init();
        // Must come before getExtras, which returns a copy, so the submitted bundle carries the
        // start time.
        intent.putExtra("EXTRA_PRELOAD_PAGE_START_TIME", SystemClock.elapsedRealtime());
        final PreloadContext2 preloadContext = CommentVideoPlayGate.getPreloadContext();
        if (preloadContext != null) {
            Bundle extras = null;
            // If reading the extras throws, the preload is still submitted, with null extras.
            try {
                extras = intent.getExtras();
            } catch (final Exception ignored) {
            }
            preloadContext.submitPreload(extras, PoiSlashPreload.class);
        }
    }

    /**
     * Unlike cancelPreload, this accepts a null aweme, is not gated by PeakSetting, and removes
     * the entry even when no job was found.
     */
    public static void cancelDetailPreload(final Aweme aweme) {
        String groupId;
        if (aweme != null) {
            groupId = aweme.getAid();
        } else {
            groupId = null;
        }
        if (StringUtils3.isNotEmpty(groupId) && groupId != null) {
            final ConcurrentHashMap<String, Job3> map = detailJobs;
            final Job3 job = map.get(groupId);
            if (job != null) {
                job.cancel(null);
            }
            map.remove(groupId);
        }
    }

    /**
     * The aid is marked as shown even when no POI info can be built, so consumeAnchorShown can
     * return true although nothing was dispatched.
     */
    public static void preloadOnAnchorShow(final Aweme aweme, final String enterFrom) {
        final String groupId = aweme.getAid();
        if (StringUtils3.isNotEmpty(groupId) && groupId != null) {
            shownAids.add(groupId);
        }
        final PoiData2 poiInfo = PoiDetailTypes.buildPoiInfo(aweme, "preload", null);
        if (poiInfo == null) {
            return;
        }
        final Intent intent = new Intent();
        final String poiId = poiInfo.getPoiId();
        intent.putExtra("poi_id", poiId == null ? "" : poiId);
        intent.putExtra("from_group_id", aweme.getAid());
        intent.putExtra("enter_from", enterFrom);
        intent.putExtra("preload_flag", "anchor_show_preload");
        // Timeout is at least 20000 ms
        final LazyValue timeoutSetting = LookupHolder2707.lazyValue;
        // Example: a setting of 15000 gives 20000, while 30000 is kept; the lazy value is read
        // twice.
        intent.putExtra("timeout",
                ((Number) timeoutSetting.getValue()).longValue() > 20000L
                        ? ((Number) timeoutSetting.getValue()).longValue() : 20000L);
        intent.putExtra("strategy_id", 0);
        dispatchPreload(intent);
    }

    public static void handleOpenIntent(final Intent intent, final boolean useDataString) {
        if (!PreloadGate.isEnabled()) {
            return;
        }
        String s;
        if (useDataString) {
            s = intent.getDataString();
        } else {
            // String.valueOf turns a null Uri into the text "null", so only the getDataString
            // branch can reach the null return below.
            s = String.valueOf(intent.getData());
        }
        if (s == null) {
            return;
        }
        // Dispatches only when a0.LJJIIJZLJL holds for either of the two POI detail scheme
        // strings.
        if (a0.LJJIIJZLJL(s, "aweme://poi/detail", false)
                || a0.LJJIIJZLJL(s, "aweme://slash/poi/detail", false)) {
            dispatchPreload(intent);
        }
    }

    /**
     * Builds the same extras as preloadOnAnchorShow, but takes preload_flag from the caller and
     * does not mark the aid as shown; MethodIDManager is flushed on both exits when recording is
     * on.
     */
    public static void preloadAnchor(final Aweme aweme, final String enterFrom, final String preloadFlag) {
        final boolean b = MethodIDManager.shouldRecord(72026);
        final PoiData2 poiInfo = PoiDetailTypes.buildPoiInfo(aweme, "preload", null);
        if (poiInfo == null) {
            if (b) {
                MethodIDManager.flush();
            }
            return;
        }
        final Intent intent = new Intent();
        final String poiId = poiInfo.getPoiId();
        intent.putExtra("poi_id", poiId == null ? "" : poiId);
        intent.putExtra("from_group_id", aweme.getAid());
        intent.putExtra("enter_from", enterFrom);
        intent.putExtra("preload_flag", preloadFlag);
        // Timeout is at least 20000 ms
        final LazyValue timeoutSetting = LookupHolder2707.lazyValue;
        intent.putExtra("timeout",
                ((Number) timeoutSetting.getValue()).longValue() > 20000L
                        ? ((Number) timeoutSetting.getValue()).longValue() : 20000L);
        intent.putExtra("strategy_id", 0);
        dispatchPreload(intent);
        if (b) {
            MethodIDManager.flush();
        }
    }

    /**
     * Suspending form: returns Unit at once when the slash page cache already holds a valid entry
     * for the poi id; otherwise it builds a bundle and runs the preloader with the given
     * continuation.
     */
    public static Object preloadAndWait(final Aweme aweme, final String enterFrom, final SuspendContinuation continuation) {
        final String groupId = aweme.getAid();
        String aid;
        if (StringUtils3.isNotEmpty(groupId)) {
            aid = groupId;
        } else {
            aid = null;
        }
        if (aid != null) {
            shownAids.add(aid);
        }
        final PoiDataStruct poiDataStruct = aweme.getPoiDataStruct();
        String poiAnchor;
        if (poiDataStruct != null) {
            poiAnchor = poiDataStruct.getPoiId();
        } else {
            poiAnchor = null;
        }
        final String poiId = poiAnchor == null ? "" : poiAnchor;
        final SlashPageCache value = (SlashPageCache) SlashPageCacheHolder.cache.getValue();
        PoiDetailDataCacheEntry poiDetailDataCacheEntry = null;
        // The lookup runs under the cache's monitor; a cleared SoftReference yields null and leads
        // to a fresh preload.
        synchronized (value) {
            final SoftReference<PoiDetailDataCacheEntry> reference = value.entries.lookup(poiId);
            if (reference != null) {
                poiDetailDataCacheEntry = reference.get();
            }
        }
        // An entry whose timestamp fails isValid counts as a miss and falls through to the
        // preload.
        if (poiDetailDataCacheEntry != null && value.isValid(poiDetailDataCacheEntry.timeStamp)) {
            return Unit.INSTANCE;
        }
        final Bundle bundle = new Bundle();
        ViewUtils2.putString("poi_id", poiId, bundle);
        ViewUtils2.putString("from_group_id", aweme.getAid(), bundle);
        ViewUtils2.putString("enter_from", enterFrom, bundle);
        ViewUtils2.putString("preload_flag", "anchor_show_preload", bundle);
        // Timeout is at least 20000 ms
        final LazyValue timeoutSetting = LookupHolder2707.lazyValue;
        bundle.putLong("timeout",
                ((Number) timeoutSetting.getValue()).longValue() > 20000L
                        ? ((Number) timeoutSetting.getValue()).longValue() : 20000L);
        bundle.putInt("strategy_id", 0);
        final Object preload = PoiDetailPreloader.instance.preload(bundle, continuation);
        // Returning the suspended marker lets the caller suspend; any other result completes as
        // Unit.
        if (preload == CoroutineMarkers.getSuspendedMarker()) {
            return preload;
        }
        return Unit.INSTANCE;
    }
}
