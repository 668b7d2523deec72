/*
 * Binds sub-only video paywalls for a feed page. Awemes are grouped by author, and a cache entry
 * keyed by author and current viewer is checked. Either a cached result is emitted through the
 * trigger flow, or a fetch coroutine is launched and tracked by author uid in a static job map
 * shared by every controller. cancelRequests cancels and clears entries in that map. The LRU cache
 * is sized from the cache setting at construction, and the hot-swap controller is created lazily
 * and read by shouldShowPaywall.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.subscription.model.PaywallResponse;
import com.ss.android.ugc.aweme.subscription.subonlyvideos.experiments.SubOnlyVideoPaywallCacheConfigSetting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

/**
 * Binds and caches paywall data for sub-only videos.
 */
public final class PaywallController implements PaywallBinder<PaywallResponse> {

    /**
     * The scene for sub-only video paywalls.
     */
    public static final PaywallType TYPE = new PaywallType("sub_only_video");

    /** Running paywall fetch jobs, keyed by author uid. */
    public static final ConcurrentHashMap<String, LaunchedJob> jobs = new ConcurrentHashMap();

    public final PaywallCache paywallCache;
    public final LazyValue liveServiceLazy;

    /**
     * Sizes the cache from the paywall cache setting.
     */
    public PaywallController() {
        // The setting's cacheCount becomes the LRU capacity; a count of zero or less makes the
        // Android LruCache constructor throw.
        int cacheCount = SubOnlyVideoPaywallCacheConfigSetting.getPaywallCacheSetting().cacheCount;
        this.paywallCache = new PaywallCache(cacheCount);
        this.liveServiceLazy = LazyFactory.lazy(new HotSwapControllerProvider());
    }

    @Override
    public FeedPanelListener<PaywallResponse> getPaywallFromView(View view) {
        // Returns the view's tag when it is a FeedPanelListener; a null view or any other tag
        // yields null.
        Object tag = view != null ? view.getTag() : null;
        return (FeedPanelListener) (tag instanceof FeedPanelListener ? tag : null);
    }

    @Override
    public void bindAwemes(List awemes, Aweme currentAweme, EventFlow trigger, LifecycleCoroutineScope scope, String enterMethod) {
        // Groups awemes by author uid in first-seen order, so for awemes A1, B1, A2 the groups are
        // A:[A1, A2] then B:[B1].
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object next : awemes) {
            String authorUid = AwemeExtKt.getAuthorUid((Aweme) next);
            Object obj = linkedHashMap.get(authorUid);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(authorUid, obj);
            }
            ((List) obj).add(next);
        }
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            // Only the first aweme of each author group drives the lookup and fetch.
            Aweme aweme = (Aweme) ListHelper.first((List) entry.getValue());
            Unit unit = null;
            if (aweme != null) {
                // The cache key is author uid, underscore, current user uid. Author 42 and viewer
                // 7 give "42_7". With no user service or no logged-in user, the StringBuilder
                // appends "null", giving "42_null".
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append(AwemeExtKt.getAuthorUid(aweme));
                builder.append('_');
                IUserService service = ServiceManager.get().getService(IUserService.class);
                User user = service != null ? service.getCurrentUser() : null;
                builder.append(user != null ? user.getUid() : null);
                String build = StringBuilderUtils.build(builder);
                SubOnlyVideoPaywallCacheEntry paywallCacheEntryFromCache = paywallCache.get(build);

                ConcurrentHashMap<String, LaunchedJob> concurrentHashMap = jobs;
                // An in-flight job for this author ends the whole call, so author groups after it
                // are not processed.
                if (concurrentHashMap.get(AwemeExtKt.getAuthorUid(aweme)) != null) {
                    return;
                }
                // Refetches when there is no entry, the entry has no response, or its age reaches
                // the expiration. With a 60000 ms expiry, an entry 30000 ms old is reused and one
                // 60000 ms old is refetched.
                if (paywallCacheEntryFromCache == null || paywallCacheEntryFromCache.response == null || System.currentTimeMillis() - paywallCacheEntryFromCache.timestamp >= SubOnlyVideoPaywallCacheConfigSetting.getPaywallCacheSetting().expirationTimeInMillis) {
                    // The job is stored under the author uid so later calls stop at this author
                    // and cancelRequests can cancel it.
                    concurrentHashMap.put(AwemeExtKt.getAuthorUid(aweme), CoroutineLauncher.launch(
                            scope,
                            CoroutineDispatchers.dispatcher,
                            null,
                            new VideoPaywallFetchContinuation(this, trigger, aweme, currentAweme, enterMethod, build, null),
                            2
                    ));
                    unit = Unit.INSTANCE;
                } else {
                    // On a fresh hit the cached entry is emitted through the trigger, and the
                    // method returns without reaching later author groups.
                    CoroutineLauncher.launch(
                            scope,
                            null,
                            null,
                            new PaywallFetchEmitter(trigger, paywallCacheEntryFromCache, null),
                            3
                    );
                    return;
                }
            }
            arrayList.add(unit);
        }
    }

    @Override
    public void reset() {
    }

    /**
     * Creates a view model holder for the paid preview overlay.
     */
    @Override
    public PaidPreviewViewModel createSlot(Context context, PaywallCallbacks callback) {
        return new PaidPreviewViewModel(context, callback);
    }

    @Override
    public PaywallType getScene() {
        return TYPE;
    }

    @Override
    public Unit cancelRequests(List awemes) {
        // For each aweme, cancels any job stored under its author uid and removes the key; a
        // second aweme by the same author finds nothing to cancel.
        ArrayList arrayList = new ArrayList(CollectionHelper.collectionSizeOrDefault(awemes, 10));
        Iterator it = awemes.iterator();
        while (it.hasNext()) {
            ConcurrentHashMap<String, LaunchedJob> concurrentHashMap = jobs;
            Aweme aweme = (Aweme) it.next();
            LaunchedJob job = concurrentHashMap.get(AwemeExtKt.getAuthorUid(aweme));
            if (job != null) {
                job.cancel(null);
            }
            arrayList.add(concurrentHashMap.remove(AwemeExtKt.getAuthorUid(aweme)));
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean shouldShowPaywall(Aweme aweme, boolean checkExtra) {
        // An aweme qualifies if it can be swapped or, failing that, is preview eligible; a true
        // second argument always yields false.
        HotSwapController hotSwapController = (HotSwapController) liveServiceLazy.getValue();
        boolean canSwap = hotSwapController.canSwap(aweme);
        if (!canSwap) {
            hotSwapController = (HotSwapController) liveServiceLazy.getValue();
            canSwap = hotSwapController.isPreviewEligible(aweme);
        }
        return canSwap && !checkExtra;
    }
}
