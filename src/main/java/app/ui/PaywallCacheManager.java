/*
 * Decides whether the sub-only photo paywall applies to an item and prefetches paywall data once
 * per author. prefetchPaywalls groups items by author, then for each author skips it while a
 * request is in flight, emits a fresh cached entry into the event flow, or launches an IO fetch
 * and records its job. inFlightRequests is static, so that record is shared by every instance, and
 * cancelRequests cancels and removes jobs through the same author uid keys.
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
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

/**
 * 付费摄影内容的缓存管理
 */
public final class PaywallCacheManager implements PlayerController5<PaywallResponse> {
    public final static PaywallType TYPE = new PaywallType("sub_only_photo");
    /**
     * Keyed by author uid alone, while cache keys add the current user's uid; within this class,
     * entries are removed only by cancelRequests.
     */
    public static final ConcurrentHashMap<String, Job2> inFlightRequests = new ConcurrentHashMap();

    public final PaywallStateCache cache;
    public final DeferredValue2 hotSwapLazy;

    public PaywallCacheManager(){
        // Capacity is read from the setting once, when the manager is built.
        int cacheCount = SubOnlyVideoPaywallCacheConfigSetting.getPaywallCacheSetting().cacheCount;
        this.cache = new PaywallStateCache(cacheCount);
        this.hotSwapLazy = LazyFactory2.lazyOf(new LiveOuterServiceProvider4());
    }


    @Override
    public final void release() {}

    @Override
    public final PaywallType getScene() { return TYPE; }


    @Override
    public final boolean shouldShowPaywall(Aweme item, boolean commerceFg) {
        // An item qualifies only when the controller reports it playable and the commerce flag is
        // false.
        HotSwapController hotSwapController = (HotSwapController) hotSwapLazy.getValue();
        return hotSwapController.isPlayable(item) && !commerceFg;
    }


    @Override
    public final PaidPreviewViewModel createViewModel(Context context, PaywallCallbacks callbacks) {
        return new PaidPreviewViewModel(context, callbacks);
    }


    @Override
    public final FeedPanelListener<PaywallResponse> getPaywallFromView(View v) {
        // A null view, or a tag of any other type, yields null rather than throwing.
        Object tag = v != null ? v.getTag() : null;
        return tag instanceof FeedPanelListener ? (FeedPanelListener) tag
                : null;
    }

    @Override
    public final void prefetchPaywalls(List awemes, Aweme source, EventFlow2 eventFlow, LifecycleCoroutineScope coroutineScope, final String enterFrom) {
        // LinkedHashMap keeps authors in the order their first item appears, so the per-author
        // work below follows feed order.
        LinkedHashMap<String, List<Aweme>> grouped = new LinkedHashMap();
        Iterator<Aweme> itr = awemes.iterator();

        // 用作者 uid 对 aweme 分组
        while (itr.hasNext()) {
            Aweme item = itr.next();
            String key = AwemeExtKt.getAuthorUid(item);
            List<Aweme> group = grouped.get(key);
            if (group == null) {
                group = new ArrayList();
                grouped.put(key, group);
            }
            ((List) group).add(item);
        }

        Iterator<Map.Entry<String, List<Aweme>>> it = grouped.entrySet().iterator();

        ArrayList<Unit> result = new ArrayList<>(grouped.size());
        while (it.hasNext()) {
            Map.Entry<String, List<Aweme>> entry = it.next();
            Aweme aweme = (Aweme) ListUtils17.firstOrNull(entry.getValue());
            if(aweme == null){
                result.add(null);
                continue;
            }

            // 取每个作者的第一个 aweme，缓存 key 为 作者 uid + '_' + 当前用户 uid
            StringBuilder builder = StringBuilderUtils.newBuilder().append(AwemeExtKt.getAuthorUid(aweme)).append('_');
            IUserService userService = (IUserService) ServiceManager.get().getService(IUserService.class);
            User curUser = userService == null ? null : userService.getCurrentUser();
            // Example: author 42 viewed by user 7 gives key 42_7; with no user service or no
            // current user, the appended null becomes the text null, giving 42_null.
            String key = StringBuilderUtils.build(builder.append(curUser == null ? null : curUser.getUid()));

            // The lookup happens before the in-flight check, but its entry is used only when no
            // request for this author is running.
            SubOnlyPhotoPaywallCacheEntry cacheEntry = cache.get(key);
            // 该作者已有请求在进行中时跳过该作者
            if(inFlightRequests.get(AwemeExtKt.getAuthorUid(aweme)) != null){
                // Skips only this author, so author groups after this one are still processed
                // in this call.
                continue;
            }
            // 缓存命中且未过期时，直接发送缓存的结果
            if (cacheEntry != null && cacheEntry.response != null && System.currentTimeMillis() - cacheEntry.timestamp < SubOnlyVideoPaywallCacheConfigSetting.getPaywallCacheSetting().expirationTimeInMillis) {
                // Reached only for an entry with a response whose age is under the expiry: with a
                // 60000 ms expiry, an entry 59000 ms old is emitted here, while one 60000 ms old
                // falls through to a refetch.
                CoroutineLauncher6.launch(coroutineScope, null, null, new SubOnlyPhotosPaywallEmitter(eventFlow, cacheEntry, null), 3);
                // Like the in-flight check, this skips only this author.
                continue;
            }

            // 为该作者的第一个 aweme 发起请求，并记录正在进行的任务
            Job2 photosPaywallFetchContinuation = CoroutineLauncher6.launch(coroutineScope, CoroutineDispatchers.ioDispatcher, null, new PhotosPaywallFetchContinuation(this, eventFlow, aweme, source, enterFrom, key, null), 2);
            ConcurrentHashMap<String, Job2> inFlight = inFlightRequests;
            inFlight.put(AwemeExtKt.getAuthorUid(aweme), photosPaywallFetchContinuation);

            result.add(Unit.INSTANCE);
        }
    }

    @Override
    public final Unit cancelRequests(List awemes) {
        ArrayList<Job2> jobs = new ArrayList<>(ListUtils17.clampSize(awemes, 10));
        Iterator<Aweme> itr = awemes.iterator();

        while (itr.hasNext()) {
            Aweme aweme = itr.next();
            ConcurrentHashMap inFlight = inFlightRequests;
            // Each item's author job is cancelled and then removed; with several items by one
            // author, only the first finds a job and the rest remove nothing.
            Job2 job = (Job2) inFlight.get(AwemeExtKt.getAuthorUid(aweme));
            if (job != null) {
                job.cancel(null);
            }

            Object removed = inFlight.remove(AwemeExtKt.getAuthorUid(aweme));
            jobs.add((Job2) removed);
        }

        return Unit.INSTANCE;
    }

}
