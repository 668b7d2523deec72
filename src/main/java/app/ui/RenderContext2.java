/*
 * Holds page-level settings and shared state for Lynx views: a template bundle that may arrive
 * asynchronously, a bitmap size cache, an id counter and a weak tag-to-view registry. When no
 * bundle is given and a config exists, the constructor submits a background task and registers
 * this context as an embedded module on the config. completeFetch publishes the result once: it
 * sets the bundle on success, releases awaitBundle waiters through the latch and replays queued
 * listeners, while addFetchListener either answers at once or queues. Most getters return
 * constructor values, but several read through config and need it non-null.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;

import com.zenlafen.base.log.LynxLog;
import com.zenlafen.jsbridge.LynxEmbeddedModule;
import com.zenlafen.jsbridge.LynxModuleFactory;
import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.TemplateBundle;
import com.zenlafen.tasm.TemplateData;
import com.zenlafen.tasm.base.TraceController;
import com.zenlafen.tasm.base.TraceEvent;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * RenderContext implementation - holds page-level configuration and state shared by LynxViews.
 */
public final class RenderContext2 implements RenderContext, RenderMetrics {

    // ============== Identity & Counters ==============
    public final String name;
    /**
     * Ids handed out by nextId start at 0 and rise by one per call, and stay distinct across
     * threads.
     */
    public final AtomicInteger idCounter = new AtomicInteger(0);
    /**
     * Views are held weakly, so registering them here does not keep them alive; a key yields null
     * once its view is collected.
     */
    public final ConcurrentHashMap<Integer, WeakReference<LynxView>> viewRefs = new ConcurrentHashMap<Integer, WeakReference<LynxView>>();

    // ============== Infrastructure ==============
    public final BehaviorControllerRegistry renderEnv;
    public final RenderConfig2 config;

    // ============== Template Content ==============
    public final TemplateData globalProps;
    public final HashMap extraData;
    public final LifecycleEmitterHolder bundleHolder;
    public volatile TemplateBundle templateBundle;  // volatile - set asynchronously after load
    public final boolean lazyLoad;
    public int templateVersion = 0;
    public String defaultSize = "50px";
    public boolean hasFallback = false;
    /**
     * Counted down only by completeFetch, whatever the status; awaitBundle blocks on it.
     */
    public final CountDownLatch bundleLatch = new CountDownLatch(1);

    // ============== Async Loading ==============
    public final List<ResourceSuccessCallback<TemplateBundle>> pendingCallbacks =
            Collections.synchronizedList(new LinkedList<>());
    /**
     * Set once under the pendingCallbacks lock; it is volatile so that addFetchListener's unlocked
     * fast-path check sees it.
     */
    public volatile ResultWrapper5<TemplateBundle> fetchResult = null;

    // ============== Rendering ==============
    public RenderTiming threadStrategy = RenderTiming.ALL_ON_UI;
    public final boolean animated;
    public final boolean sharedContext;
    public final boolean directRender;
    public final Float density;

    // ============== Display ==============
    public final int screenWidth;
    public final int screenHeight;
    public final float scale;
    public final SizeHandler sizeHandler;

    // ============== Sync/Async ==============
    public final boolean syncFetch;
    public final boolean asyncLayout;

    // ============== Cache ==============
    public final boolean preloaded;
    public final int maxCacheSize;
    public final boolean cacheEnabled;
    public final boolean disabledCache;

    // ============== Features ==============
    public final boolean devtoolEnabled;
    public final boolean prefetch;

    // ============== Metrics ==============
    public final int pageId;
    public final boolean global;

    public final boolean legacy;
    public final boolean debuggable;

    // ============== Constructor ==============
    public RenderContext2(
            String name,
            TemplateBundle templateBundle,
            BehaviorControllerRegistry renderEnv,
            RenderConfig2 config,
            RenderTiming threadStrategy,
            boolean lazyLoad,
            boolean animated,
            boolean sharedContext,
            Float density,
            int screenWidth,
            int screenHeight,
            boolean syncFetch,
            boolean asyncLayout,
            boolean prefetch,
            boolean devtoolEnabled,
            boolean cacheEnabled,
            boolean disabledCache,
            int pageId,
            int maxCacheSize,
            float scale,
            boolean directRender,
            SizeHandler sizeHandler,
            int templateVersion,
            boolean hasDeprecatedBundleHolder,
            boolean global) {

        this.name = name;
        this.templateBundle = templateBundle;

        this.globalProps = null;

        this.renderEnv = renderEnv;
        this.config = config;

        this.extraData = null;

        this.threadStrategy = threadStrategy;
        this.lazyLoad = lazyLoad;
        this.animated = animated;
        this.sharedContext = sharedContext;
        this.legacy = false;
        this.directRender = directRender;
        this.density = density;

        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        this.syncFetch = syncFetch;
        this.asyncLayout = asyncLayout;

        this.preloaded = false;
        this.maxCacheSize = maxCacheSize;
        this.cacheEnabled = cacheEnabled;
        this.disabledCache = disabledCache;

        this.devtoolEnabled = devtoolEnabled;
        this.debuggable = false;
        this.prefetch = prefetch;

        this.pageId = pageId;
        this.templateVersion = templateVersion;
        this.global = global;

        this.bundleHolder = null;
        this.defaultSize = "50px";
        this.hasFallback = false;
        this.scale = scale;
        this.sizeHandler = sizeHandler;

        if (config != null) {
            // Clears globalPropsB on the caller's config object itself, so other holders of the
            // same config see the change too.
            config.globalPropsB = null;
        }

        // Fetch the bundle in the background when none was given.
        if (templateBundle == null) {
            Runnable fetchTask = new ARunnableS105S0100000_20(this, 285);

            // The task is only submitted when config is non-null; with no bundle and a null config
            // nothing runs here, so hasBundle stays false until completeFetch runs.
            if (config != null) {
                ExecutorProvider4.get().execute(fetchTask);
            }
        }

        // Register this context as the embedded module.
        if (config != null) {
            // The module instance is this context; addModule appends, so each context built on the
            // same config adds another entry.
            config.addModule("LynxEmbeddedModule", LynxEmbeddedModule.class, this);
        }
    }

    // ============== Accessor Methods ==============

    @Override
    public LynxModuleFactory getModuleFactory() {
        return null;
    }

    @Override
    public TaskScope getTaskScope() {
        // Reads through config, so this getter and the other config-backed getters need a non-null
        // config.
        return config.taskScope;
    }

    @Override
    public AbstractResourceFetcher getResourceFetcher() {
        return config.pageFlags;
    }

    @Override
    public int getMaxCacheSize() {
        return maxCacheSize;
    }

    @Override
    public boolean isLegacy() {
        return legacy;
    }

    @Override
    public boolean isSyncFetch() {
        return syncFetch;
    }

    @Override
    public boolean isAnimated() {
        return animated;
    }

    @Override
    public boolean isDisabledCache() {
        return disabledCache;
    }

    @Override
    public SizeHandler getSizeHandler() {
        return sizeHandler;
    }

    @Override
    public Float getDensity() {
        return density;
    }

    @Override
    public int getScreenWidth() {
        return screenWidth;
    }

    @Override
    public int getScreenHeight() {
        return screenHeight;
    }

    @Override
    public boolean isEnabledCache() {
        // disabledCache overrides cacheEnabled: with both true, the result is false.
        if(disabledCache) {
            return false;
        }
        return cacheEnabled;
    }

    @Override
    public BitmapSize getBitmapSize(String url) {
        String traceLabel;
        // The begin and end trace events are each guarded by their own isTracingStarted check, and
        // the label string is only built when tracing is on.
        if (TraceController.isTracingStarted()) {
            traceLabel = StringBuilderPool.release(StringBuilderPool.acquire().append("getBitmapSizeCache: ").append(url));
            TraceEvent.LIZIZ(traceLabel);
        } else {
            traceLabel = null;
        }
        // Returns null for a url that was never cached.
        BitmapSize result = sizeCache.get(url);
        if (TraceController.isTracingStarted()) {
            TraceEvent.LJII(traceLabel);
        }
        return result;
    }
    /**
     * Initialised with the other fields at construction, regardless of its position after
     * getBitmapSize; keys are the urls or keys passed to cacheBitmapSize.
     */
    public final Map<String, BitmapSize> sizeCache = new ConcurrentHashMap<>();
    @Override
    public void cacheBitmapSize(int width, int height, String key) {
        String traceLabel;
        if (TraceController.isTracingStarted()) {
            traceLabel = StringBuilderPool.release(StringBuilderPool.acquire().append("setBitmapSizeCache: ").append(key)
                    .append(": ").append(width).append(" - ").append(height));
            TraceEvent.LIZIZ(traceLabel);
        } else {
            traceLabel = null;
        }
        // ConcurrentHashMap rejects null keys, so a null key is dropped, but the open trace event
        // is still closed to keep begin and end paired.
        if (key == null) {
            if (TraceController.isTracingStarted()) {
                TraceEvent.LJII(traceLabel);
            }
            return;
        }
        // A later call with the same key replaces the earlier size.
        sizeCache.put(key, new BitmapSize(key, width, height));
        if (TraceController.isTracingStarted()) {
            TraceEvent.LJII(traceLabel);
        }
    }

    @Override public int getPageId() { return pageId; }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public boolean hasBundle() {
        return templateBundle != null;
    }

    @Override
    public TemplateBundle getBundle() {
        return templateBundle;
    }

    @Override
    public int getTemplateVersion() {
        return templateVersion;
    }

    @Override
    public LifecycleEmitterHolder getBundleHolder() {
        return bundleHolder;
    }

    @Override
    public String getDefaultSize() {
        return defaultSize;
    }

    @Override
    public BehaviorControllerRegistry getBehaviorRegistry() {
        return renderEnv;
    }

    @Override
    public void addFetchListener(BundleFetchListener listener) {
        // Fast path: fetch already complete
        if (fetchResult != null) {
            listener.onFetched(fetchResult);
            return;
        }
        // The second check under the lock closes the race with completeFetch. Without it, a result
        // set between the fast-path check and the lock would leave the listener queued after the
        // replay and never called.
        synchronized (pendingCallbacks) {
            if (fetchResult != null) {
                listener.onFetched(fetchResult);
                return;
            }
            pendingCallbacks.add(listener);
        }
    }

    public void completeFetch(ResultWrapper5<TemplateBundle> result) {
        // Locking the same list that addFetchListener locks makes setting the result and draining
        // the queue a single step relative to new listeners.
        synchronized (pendingCallbacks) {
            // A second call is logged and ignored, so the first result, success or failure, stays
            // final.
            if (fetchResult != null) {
                LynxLog.e("LynxViewGroup", "internal error: fetch result should be set once");
                return;
            }
            fetchResult = result;
            // On failure templateBundle keeps its current value, so awaitBundle wakes up and
            // returns it, possibly null.
            if (result.status == ResultStatus.SUCCESS) {
                templateBundle = result.value;
            }
            // The latch is released before listeners run, so awaitBundle callers do not wait for
            // slow callbacks.
            if (bundleLatch.getCount() > 0) bundleLatch.countDown();
            // Iterating holds the synchronized list's own monitor, and listeners run on the
            // completing thread while it is held.
            for (ResourceSuccessCallback<TemplateBundle> callback : pendingCallbacks) {
                callback.onFetched(result);
            }
            // Clearing after the replay lets queued listeners be collected; later listeners take
            // the fast path instead.
            pendingCallbacks.clear();
            if (bundleHolder instanceof LifecycleEmitter) {
                LifecycleEmitter emitter = (LifecycleEmitter) bundleHolder;
                emitter.owner = new WeakReference<>(this);
            }
        }
    }

    @Override
    public ResourceInfo getResourceInfo() {
        return config.resourceInfo;
    }

    @Override
    public int nextId() {
        // getAndIncrement returns the value before adding one, so the first call gives 0 and the
        // next gives 1.
        return idCounter.getAndIncrement();
    }

    /** Get {@link TemplateBundle} synchronously, wait up to 3 seconds if it was not set. */
    @Override
    public TemplateBundle awaitBundle() {
        // When a bundle is already set, this returns at once without touching the latch.
        if (templateBundle == null) {
            try {
                // A timeout returns false and falls through to the final return, as does an
                // interrupt caught below, so callers must handle null.
                if (bundleLatch.await(3, TimeUnit.SECONDS)) {
                    return templateBundle;
                }
            } catch (Exception e) {
                LynxLog.i("LynxViewGroup", "getTemplateBundle failed.");
            }
        }
        return templateBundle;
    }

    @Override
    public boolean isDevtoolEnabled() {
        return devtoolEnabled;
    }

    @Override
    public HashMap getExtraData() {
        return extraData;
    }

    @Override
    public boolean isGlobal() {
        return global;
    }

    @Override
    public boolean isDirectRender() {
        return directRender;
    }

    @Override
    public TemplateData getGlobalProps() {
        return globalProps;
    }

    @Override
    public boolean isSharedContext() {
        return sharedContext;
    }

    @Override
    public boolean isAsyncLayout() {
        return asyncLayout;
    }

    @Override
    public RenderTiming getThreadStrategy() {
        // A null strategy passed to the constructor falls back to ALL_ON_UI.
        return threadStrategy != null ? threadStrategy : RenderTiming.ALL_ON_UI;
    }

    @Override
    public boolean isPreloaded() {
        return preloaded;
    }

    @Override
    public boolean isPrefetch() {
        return prefetch;
    }

    @Override
    public boolean isLazyLoad() {
        return lazyLoad;
    }

    @Override
    public boolean isDebuggable() {
        return debuggable;
    }

    @Override
    public RenderConfig2 getConfig() {
        return config;
    }

    @Override
    public LoadStatus getBundleInfo() {
        return config.bundleStatus;
    }

    @Override
    public AbstractBundleFetcher getTemplateInfo() {
        return config.navInfo;
    }

    @Override
    public void attachView(LynxView view, int tag) {
        // A null view is ignored, and a reused tag overwrites the earlier view.
        if (view == null) return;
        viewRefs.put(tag, new WeakReference<LynxView>(view));
    }

    @Override
    public LynxView findView(int tag) {
        WeakReference<LynxView> ref = viewRefs.get(tag);
        // Returns null both for an unknown tag and for a view that has already been garbage
        // collected.
        return ref != null ? ref.get() : null;
    }

    @Override
    public void detachView(int tag) {
        // Removing only drops the reference; the view itself is left untouched.
        viewRefs.remove(tag);
    }
}
