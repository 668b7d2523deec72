/*
 * Suspend lambda that copies a non-empty site affinity list from a response into the cache,
 * notifies the cache's listeners, then writes the list as JSON to key-value storage under a key
 * built from the cache's site key. The first non-empty update sets initialized and triggers
 * onInitialized; each later one triggers onUpdated instead. A null or empty list leaves the cache,
 * listeners and storage untouched. It never suspends and returns Unit on both paths.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.affinity.api.SocialAffinityResponse;
import com.ss.android.ugc.aweme.affinity.model.SingleSiteAffinity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.affinity.SocialAffinityManager$updateCache$2", f = "SocialAffinityManager.kt", l = {}, m = "invokeSuspend")
public final class AffinityCacheUpdateAction extends SuspendLambda implements Function2 {

    public final SiteAffinityCache cache;
    public final SocialAffinityResponse response;
    public AffinityCacheUpdateAction(SocialAffinityResponse socialAffinityResponse, SiteAffinityCache siteAffinityCache, Continuation<? super AffinityCacheUpdateAction> continuation) {
        this.response = socialAffinityResponse;
        this.cache = siteAffinityCache;
        super(2, (Continuation)continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance carries the same response and cache, so a rerun acts on identical
        // inputs.
        return (Continuation<Unit>)(Continuation)new AffinityCacheUpdateAction(this.response, this.cache, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((CoroutineScope)(Object)this.create(coroutineScope, (Continuation)obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("SocialAffinityManager@25b4.updateCache$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(object);
        List<SingleSiteAffinity> siteAffinityList = this.response.siteAffinityList;
        // A blank response is skipped entirely, so an empty list never wipes affinities already
        // cached or stored.
        if (siteAffinityList != null && !siteAffinityList.isEmpty()) {
            this.cache.affinities = this.response.siteAffinityList;
            // The flag is set before notifying, so only the first non-empty update takes this
            // branch and all later ones report onUpdated.
            if (!this.cache.initialized) {
                this.cache.initialized = true;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during a callback do not disturb this loop.
                CopyOnWriteArrayList<AffinityUpdateListener> listeners = this.cache.listeners;
                // With no listener list the cache is still replaced and persisted, just without
                // notifications.
                if (listeners != null) {
                    for (AffinityUpdateListener listener : listeners) {
                        listener.onInitialized();
                    }
                }
            } else {
                CopyOnWriteArrayList<AffinityUpdateListener> listeners = this.cache.listeners;
                if (listeners != null) {
                    for (AffinityUpdateListener listener : listeners) {
                        listener.onUpdated();
                    }
                }
            }
            String siteKey = this.cache.siteKey;
            List<SingleSiteAffinity> affinities = this.response.siteAffinityList;
            // The write happens only after every listener returns; an exception thrown by a
            // listener ends the body before storage is updated.
            AffinityCacheStore.getKeva()
                    .storeString(AffinityCacheStore.buildKey(siteKey, "affinity_data"),
                    GsonProtectorUtils.toJson(AffinityCacheStore.gson, affinities));
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("SocialAffinityManager@25b4.updateCache$2");
            return unit;
        }
        // Reached for a null or empty list; only the trace section is closed.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocialAffinityManager@25b4.updateCache$2");
        return unit;
    }
}
