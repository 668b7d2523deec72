/*
 * Owns a LoadManager and the list of views it created, submits pre-layout work and hands out
 * finished layouts. Construction builds the manager from a default config and attaches a shared
 * executor created lazily under the holder's lock. loadTemplate registers the view and wraps the
 * callback so outcomes are reported; consumePreLayout takes a cached result, starts its render and
 * reports whether one existed. release marks the manager destroyed, drops queued tasks and both
 * caches, and destroys each tracked view not yet destroyed.
 */
package app.ui;

import android.content.Context;

import com.zenlafen.base.log.LynxLog;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import spark.lynx.view.LiteLynxView;

/**
 * 预布局管理器：提交预布局任务并消费已缓存的布局结果。
 */
public final class LynxAsyncManager {
    public static final int DEFAULT_STATE = 0;
    public final Context context;
    public final LoadManager<LiteLynxView> loadManager;
    public final CopyOnWriteArrayList<LiteLynxView> views;

    public LynxAsyncManager(Context context) {
        this.context = context;
        LoaderConfig<LiteLynxView> builder = new LoaderConfig<>();
        ExecutorHolder8 sharedExecutors = SharedExecutors.holder;
        LynxLog.d("LynxAsyncManager", builder.toString());
        LoadManager<LiteLynxView> manager = new LoadManager<>(builder);
        ExecutorService executorService;
        // The holder is shared across managers, so lookup and first assignment happen under its
        // monitor; if the provider's executor is not an ExecutorService the field stays null and
        // the load manager receives null.
        synchronized (sharedExecutors) {
            if (sharedExecutors.executor == null) {
                Executor executor = ExecutorProvider4.getExecutor();
                if (executor instanceof ExecutorService) {
                    sharedExecutors.executor = (ExecutorService) executor;
                }
            }
            executorService = sharedExecutors.executor;
        }
        // If the manager already has an executor it is kept, and only an error is logged.
        if (manager.loadExecutor != null) {
            LynxLog.e("LynxAsyncManager", "mLoadExecutor has been set.");
        } else {
            manager.loadExecutor = executorService;
        }
        this.loadManager = manager;
        this.views = new CopyOnWriteArrayList<>();
    }

    public static void reportPreLayoutEvent(String phase, String state, HybridContext context, String identify) {
        String bid = null;
        String containerId;
        String schemaUrl;
        if (context != null) {
            containerId = context.containerId;
            schemaUrl = context.getUrl();
            bid = context.bid;
        } else {
            containerId = null;
            schemaUrl = null;
        }
        AppLogHolder.report(containerId, "lynx_async_prelayout", phase, null, schemaUrl, bid, identify, state, 8);
    }

    public final void release() {
        LoadManager<LiteLynxView> manager = loadManager;
        // Set first so client callbacks still in flight see destroyed and cancel instead of
        // caching a result.
        manager.destroyed = true;
        synchronized (LoadManager.LOCK) {
            manager.pendingLayoutTasks.clear();
        }
        manager.layoutResultCache.evictAll();
        manager.prepareResultCache.evictAll();
        for (LiteLynxView view : views) {
            if (!view.hasDestroyed) {
                view.destroy(true);
            }
        }
        views.clear();
    }

    public final void loadTemplate(String str, final LiteLynxView view, boolean z,
            final LayoutCallback5<LiteLynxView> layoutCallback) {
        views.add(view);
        loadManager.preLayout(str, view, new LoadOptions(z), new ContextLayoutCallback(this, view, layoutCallback, str));
    }

    public final LiteLynxView consumePreLayout(String identify) {
        long consumeStartTime = System.currentTimeMillis();
        LynxViewProvider prepareResult = loadManager.takeResult(identify);
        // A result whose inner LynxView is null is treated the same as no result.
        if (prepareResult != null && prepareResult.getLynxView() != null) {
            prepareResult.getLynxView().processRender();
        } else {
            prepareResult = null;
        }
        LiteLynxView view = (LiteLynxView) prepareResult;
        if (view == null) {
            // Empty is reported without a context because there is no view to read one from.
            reportPreLayoutEvent("render", "empty", null, identify);
            return view;
        }

        SsrTracer.recordStages(view.getHybridContext(), new PerfStage[]{PerfStage.SPARK_CONSUME_PRE_RESULT}, consumeStartTime);
        view.setCallback(null);
        LiteLynxView.putProp(view, "isPreLayout", 2);
        reportPreLayoutEvent("render", "succeed", view.getHybridContext(), identify);
        return view;
    }
}
