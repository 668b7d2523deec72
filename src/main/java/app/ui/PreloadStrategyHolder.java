/*
 * Preload action of type 2 that pre-renders a Lynx page. Once config and scene are both set,
 * execute registers a route config with LynxPreloader. It then builds the page URL from the scheme
 * plus the scene's query params and starts the preload with a callback that reports success or
 * failure. The bizKey resolved during execute is kept so destroy can cancel the same preload. The
 * inherited execute runs last, after the scene has been read.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadActionConfig;
import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadStrategyConfig;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @description: 预渲染 操作单元
 */
public final class PreloadStrategyHolder extends AbsPreloadAction {

    /**
     * Empty until execute resolves it from the config; if execute never ran, destroy passes this
     * empty value to cancelPreload.
     */
    public String bizKey = "";

    // 供外部 lambda 调用父类的 execute
    public static final void invokeSuperExecute(PreloadStrategyHolder holder) {
        holder.superExecute();
    }

    @Override
    public int getActionType() {
        return 2;
    }

    @Override
    public boolean shouldExecute() {
        // Only a config is required here; the scene check happens in execute.
        return this.config != null;
    }

    @Override
    public void destroy() {
        // super.destroy does not touch bizKey, so the cancel that follows still uses the key from
        // the last execute.
        super.destroy();
        // 取消预加载
        LynxPreloader.cancelPreload(this.bizKey);
    }

    @Override
    public void execute() {

        Function0 task = new Function0() {
            @Override
            public Object invoke() {
                String bizKey;
                String schemeUniquePath;

                final PreloadStrategyConfig config = PreloadStrategyHolder.this.config;

                PreloadActionConfig preloadAction;

                // A missing config, preloadAction or schemeUniquePath gives an empty path.
                if (config == null || (preloadAction = config.preloadAction) == null || (
                        schemeUniquePath = preloadAction.schemeUniquePath) == null) {
                    schemeUniquePath = "";
                }

                String resolvedBizKey = "";

                if (config != null) {
                    PreloadActionConfig preloadAction2 = config.preloadAction;

                    if (preloadAction2 != null && (bizKey = preloadAction2.bizKey) != null) {
                        resolvedBizKey = bizKey;
                    }
                }

                // Stored on the action, not only locally, so destroy can cancel with it later.
                PreloadStrategyHolder.this.bizKey = resolvedBizKey;

                // Route config for the first preload call. Preload is enabled, preloadType is 1
                // and the cache is disabled, and the one-item scheme list and the unique key are
                // both built from schemeUniquePath.
                SparkRouteConfig routeConfig = new SparkRouteConfig();
                routeConfig.enablePreload = true;
                routeConfig.bizKey = PreloadStrategyHolder.this.bizKey;
                routeConfig.preloadType = 1;
                PreloadStrategyConfig config1 = PreloadStrategyHolder.this.config;
                Integer expiredSecond;
                int expiredSecondValue;
                if (config1 != null && (preloadAction = config1.preloadAction) != null
                        && (expiredSecond = preloadAction.expiredSecond) != null) {
                    expiredSecondValue = expiredSecond;
                } else {
                    // -1 is used when no expiredSecond is configured.
                    expiredSecondValue = -1;
                }
                routeConfig.expiredSecond = expiredSecondValue;
                routeConfig.uniqueKey = new SchemeUniqueKey(schemeUniquePath);
                routeConfig.extra = new PreloadExtra();
                routeConfig.schemeList = CollectionUtils.listOf(new String[]{schemeUniquePath});
                PreloadStrategyConfig config2 = PreloadStrategyHolder.this.config;
                Boolean pendingLoad;
                boolean pendingLoadValue;
                if (config2 != null && (preloadAction = config2.preloadAction) != null
                        && (pendingLoad = preloadAction.pendingLoad) != null) {
                    pendingLoadValue = pendingLoad;
                } else {
                    // pendingLoad defaults to false when absent.
                    pendingLoadValue = false;
                }
                routeConfig.pendingLoad = pendingLoadValue;
                routeConfig.enableCache = false;

                LynxPreloader.preload(routeConfig, Boolean.FALSE);
                // 进行参数拼接
                PreloadStrategyHolder owner = PreloadStrategyHolder.this;

                PreloadStrategyConfig config3 = owner.config;
                String scheme;
                if (config3 == null || (preloadAction = config3.preloadAction) == null
                        || (scheme = preloadAction.scheme) == null) {
                    scheme = "";
                }
                // The page URL starts from the configured scheme, empty when missing, and gets
                // query parameters appended below.
                Uri.Builder builder = UriProtector.parse(scheme).buildUpon();

                // 拼接场景提供的查询参数
                PreloadScene4 scene = owner.scene;
                if (scene != null) {
                    Map<String, String> variants = scene.getQueryParams();
                    if (variants != null) {
                        // Each scene query param is appended in the map's iteration order. For a
                        // scheme s with no query, params {a=1} and enablePendingJsTask 1, the URL
                        // becomes s?a=1&enable_pending_js_task=1.
                        for (Map.Entry<String, String> entry : variants.entrySet()) {
                            builder.appendQueryParameter(
                                    entry.getKey(), entry.getValue());
                        }
                    }
                }

                PreloadStrategyConfig config4 = owner.config;
                if (config4 != null && (preloadAction = config4.preloadAction) != null) {
                    // The enable_pending_js_task parameter is added only when enablePendingJsTask
                    // is set, and it carries that integer value.
                    if (preloadAction.enablePendingJsTask != null) {
                        Integer enablePendingJsTask = null;
                        if (config4 != null && (preloadAction = config4.preloadAction) != null) {
                            enablePendingJsTask = preloadAction.enablePendingJsTask;
                        }

                        if (enablePendingJsTask == null) {
                            enablePendingJsTask = 0;
                        }
                        builder.appendQueryParameter(
                                "enable_pending_js_task", String.valueOf(enablePendingJsTask.intValue()));
                    }
                }

                String url = builder.toString();

                PreloadLogUtil.logPreload(
                        "PreRenderAction",
                        StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder()
                                        .append("strategy preload: ")
                                        .append(PreloadStrategyHolder.this.bizKey)
                                        .append(' ')
                                        .append(url)));

                SparkContext context = new SparkContext();

                // The finished URL is handed to the Spark context through LJJLIIIJL.
                context.LJJLIIIJL(url);

                // A PreloadPendingLoadAction for this holder goes to the context through LJJJJLL.
                // startTime is stamped right after, so callback durations measure from the preload
                // start onward.
                context.LJJJJLL(new PreloadPendingLoadAction(PreloadStrategyHolder.this));

                // 记录开始的时间
                PreloadStrategyHolder.this.startTime = System.currentTimeMillis();

                final PreloadStrategyHolder holder = PreloadStrategyHolder.this;
                PreloadReporter callback = new PreloadReporter() {

                    // A failure is reported with code -1 and preloadKeyInfo.key as the reason, or
                    // "unknown error" when the key is null; the log line uses "unknown" instead.
                    @Override
                    public final void onPreloadFailed(String key, String url, PreloadKeyInfo preloadKeyInfo) {
                        AbsPreloadAction action = holder;

                        String reason;

                        reason = preloadKeyInfo.key;

                        if (reason == null) {
                            reason = "unknown error";
                        }

                        PreloadReporter2.reportActionResult(
                                action, false, -1, reason, System.currentTimeMillis() - action.startTime);
                        PreloadLogUtil.logPreload(
                                "PreRenderAction",
                                StringBuilderUtils.build(
                                        StringBuilderUtils.newBuilder()
                                                .append("onPreloadFailed ")
                                                .append(key)
                                                .append(' ')
                                                .append(url)
                                                .append(" reason=")
                                                .append(preloadKeyInfo.key != null ? preloadKeyInfo.key : "unknown")));
                    }

                    @Override
                    public final void onPreloadSuccess(String key, String url, PreloadResult result) {
                        // Success goes through reportSuccess, which measures from the startTime
                        // set above.
                        holder.reportSuccess();
                        PreloadLogUtil.logPreload(
                                "PreRenderAction",
                                StringBuilderUtils.build(
                                        StringBuilderUtils.newBuilder()
                                                .append("onPreloadSuccess ")
                                                .append(key)
                                                .append(' ')
                                                .append(url)));
                    }
                };

                // The biz key is read again from the config with the same empty fallback, so it
                // matches the stored bizKey.
                LynxPreloader preloader = LynxPreloaderHolder.instance;
                String preloadBizKey = "";
                PreloadStrategyConfig config5 = owner.config;
                if (config5 != null) {
                    PreloadActionConfig preloadAction5 = config5.preloadAction;
                    if (preloadAction5 != null) {
                        String actionBizKey = preloadAction5.bizKey;
                        if (actionBizKey != null) {
                            preloadBizKey = actionBizKey;
                        }
                    }
                }
                PreloadScene4 currentScene = owner.scene;
                // The seventh argument is true only when a scene exists and isActive returns
                // false; the trailing false and 16 are passed as given.
                LynxPreloader.startPreload(preloader, url, preloadBizKey, context, callback, false,
                        currentScene != null && !currentScene.isActive(), 16);
                // The inherited execute, which calls scene.reset, runs only after the scene's
                // query params and isActive have been read.
                PreloadStrategyHolder.super.execute();
                return Unit.INSTANCE;
            }
        };

        // Without both config and scene, nothing is preloaded and bizKey stays unchanged.
        if (this.config != null && this.scene != null) {
            task.invoke();
        }
    }

    private void superExecute() {
        super.execute();
    }
}
