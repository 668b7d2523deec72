/*
 * Handles lifecycle events for a preload. On render it records the view and, when the render is
 * accepted, marks the cache entry succeeded and stores it. On a load error it may mark the entry
 * failed, retry the preload and forward the error to a waiting callback. The holders are passed
 * in, so the flags and view reference it writes can be read by anyone holding the same holders. A
 * render that follows an error can be rejected, depending on a retry config switch.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.zenlafen.tasm.TemplateData;
import com.ss.android.ugc.aweme.search.performance.metrics.SearchMiddleMonitor;
import com.ss.android.ugc.aweme.search.service.ecom.ab.SearchRecomPreLoadRetryConfig;

public final class PreloadCallback5 extends AbsKitHandler {
    public final String schema;
    public final ValueBox<KitView> kitViewRef;
    public final BooleanHolder rendered;
    public final ValueBox<SparkLiteCache> cacheRef;
    public final BooleanHolder errorReceived;
    public final boolean cacheFlag;
    public final Context context;
    public final String preloadParam;
    public final boolean preloadFlag;
    public final ViewBinder3 viewBinder;
    public final TemplateData templateData;

    public PreloadCallback5(String str, BooleanHolder booleanHolder, ValueBox<KitView> kitViewRef, BooleanHolder booleanHolder2, ValueBox<SparkLiteCache> cacheRef, boolean cacheFlag, Context context, String str2, boolean preloadFlag, ViewBinder3 viewBinder, TemplateData templateData) {
        this.schema = str;
        this.rendered = booleanHolder;
        this.kitViewRef = kitViewRef;
        this.errorReceived = booleanHolder2;
        this.cacheRef = cacheRef;
        this.cacheFlag = cacheFlag;
        this.context = context;
        this.preloadParam = str2;
        this.preloadFlag = preloadFlag;
        this.viewBinder = viewBinder;
        this.templateData = templateData;
    }

    @Override
    public final void onLoadErrorDetail(KitView kitView, String str, String str2) {
        // Set before any check, so a later onRender sees the error even when nothing else below
        // runs.
        this.errorReceived.element = true;
        SparkLiteCache sparkLiteCache = this.cacheRef.element;
        // Nothing more happens until the cache entry exists.
        if (sparkLiteCache != null) {
            String str3 = this.schema;
            Context context = this.context;
            String str4 = this.preloadParam;
            boolean preloadFlag = this.preloadFlag;
            boolean cacheFlag = this.cacheFlag;
            ViewBinder3 viewBinder = this.viewBinder;
            TemplateData templateData = this.templateData;
            // Everything below runs only when SchemaUtils.isInvalid returns true for the schema;
            // otherwise the error only sets the flag.
            if (SchemaUtils.isInvalid(str3)) {
                sparkLiteCache.status = PreloadStatus2.FAILED;
                SearchMiddleMonitor searchMiddleMonitor = SearchMiddleMonitor.INSTANCE;
                // The failure is recorded with the second error detail string.
                searchMiddleMonitor.recordPreloadFailed(str2);
                int retriesLeft;
                // A retry happens only while the dynamic container is not initialized and the
                // static retry budget, shared by every preload, is positive. Each retry spends
                // one, so a budget of 2 allows two retries and then stops at 0.
                if (!searchMiddleMonitor.isDynamicContainerInit() && (retriesLeft = LynxPreloadCache.maxRetryTimes) > 0) {
                    LynxPreloadCache.maxRetryTimes = retriesLeft - 1;
                    searchMiddleMonitor.recordRetryPreLoad();
                    // The retry reuses this handler's captured arguments; this entry's callback is
                    // still removed and notified below.
                    LynxPreloadCache.preload(context, str3, str4, preloadFlag, cacheFlag, viewBinder, templateData);
                }
                // Removing the callback means it is notified at most once for this key.
                KitLifeCycle callback = LynxPreloadCache.callbacks.remove(sparkLiteCache.key);
                if (callback != null) {
                    callback.onLoadErrorDetail(kitView, str, str2);
                }
            }
        }
    }

    @Override
    public final void onRender(KitView kitView) {
        int hashCode;
        // Builds a log line with the view's hash code (0 when there is no view) and the schema.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("[onLoadFinish] In preloadAndCache kitView hashcode:");
        View view = kitView.getView();
        if (view != null) {
            hashCode = view.hashCode();
        } else {
            hashCode = 0;
        }
        newBuilder.append(hashCode);
        newBuilder.append(", onLoadFinish:");
        newBuilder.append(this.schema);
        StringBuilderUtils.finish(newBuilder);
        // The rendered flag and view are recorded before the acceptance check, so they are set
        // even if the cache is not updated.
        this.rendered.element = true;
        this.kitViewRef.element = kitView;
        LazyValue retryConfig = PreloadConfigHolder3.retryConfig;
        boolean proceed;
        // When the switch equals 1, a render after a reported error is rejected; with any other
        // value every render is accepted. For example, switch 1 with errorReceived true gives
        // proceed false. The inner check repeats the outer condition.
        if (((SearchRecomPreLoadRetryConfig) retryConfig.getValue()).enableFixLoadFailedCondition == 1) {
            if (((SearchRecomPreLoadRetryConfig) retryConfig.getValue()).enableFixLoadFailedCondition == 1 && !this.errorReceived.element) {
                proceed = true;
            } else {
                proceed = false;
            }
        } else {
            proceed = true;
        }
        SparkLiteCache sparkLiteCache = this.cacheRef.element;
        if (sparkLiteCache != null && proceed) {
            String str = this.schema;
            boolean cacheFlag = this.cacheFlag;
            sparkLiteCache.status = PreloadStatus2.SUCCEED;
            // A valid schema stores the succeeded entry and returns without notifying; an invalid
            // one hands the render to the callback registered under the entry's key.
            if (!SchemaUtils.isInvalid(str)) {
                LynxPreloadCache.putCache(cacheFlag, str, sparkLiteCache);
                return;
            }
            KitLifeCycle callback = LynxPreloadCache.callbacks.remove(sparkLiteCache.key);
            if (callback != null) {
                callback.onRender(kitView);
            }
        }
    }
}
