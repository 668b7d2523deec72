/*
 * Preload action of type 4 for API requests. shouldExecute allows a run only when the config's
 * action bit mask includes this type and the request URL is not already cached; that URL is built
 * from the API path and the scene's event params. execute hands the work to PreloadInvokeAction.
 * destroy reports a tracking event for the same path and params before clearing state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadActionConfig;
import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadStrategyConfig;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @description: APi预加载 操作单元
 */
public final class PreloadApiAction extends AbsPreloadAction {

    // 供外部 lambda 调用父类的 execute
    public static final void invokeSuperExecute(PreloadApiAction action) {
        // A static bridge is needed because super.execute can only be called from inside this
        // class.
        action.superExecute();
    }

    @Override
    public int getActionType() {
        return 4;
    }

    @Override
    public boolean shouldExecute() {
        boolean z = false;
        final PreloadStrategyConfig config = this.config;
        if (config != null) {
            PreloadScene4 scene = this.scene;
            Map<String, Object> eventParams = null;
            if (scene != null) {
                eventParams = scene.getEventParams();
            }
            // A missing scene or null params fall back to an empty map, so URL building always
            // gets a map.
            if (eventParams == null) {
                eventParams = MapUtilsKt.emptyMap();
            }

            String apiPath = "";
            PreloadActionConfig preloadAction = config.preloadAction;
            if (preloadAction != null) {
                Integer actionCombineValue = preloadAction.actionCombineValue;
                if (actionCombineValue != null) {
                    int enabledFlag = actionCombineValue.intValue();

                    // actionCombineValue is a bit mask. With 5 (binary 101), 5 & 4 is nonzero, so
                    // this action is enabled; with 3, 3 & 4 is 0, so it is skipped. Zero and
                    // negative values are always skipped.
                    if (enabledFlag > 0 && (enabledFlag & getActionType()) != 0) {
                        PreloadActionConfig preloadAction1 = config.preloadAction;
                        if (preloadAction1 != null) {
                            apiPath = preloadAction1.apiPath;
                        }

                        if (apiPath == null) {
                            apiPath = "";
                        }

                        // 缓存中已有该请求时无需再预加载
                        synchronized (PcsDataCenter.instance) {
                            // The lock on PcsDataCenter.instance keeps URL building and the cache
                            // lookup together, so other holders of that lock cannot run in
                            // between.
                            String url = PcsDataCenter.buildUrl(apiPath, eventParams);
                            z = !PcsDataCenter.getCache().contains(url);
                        }
                    }
                }
            }
        }
        // Stays false whenever the config, its action config or the mask is missing, or when the
        // mask excludes type 4.
        return z;
    }

    @Override
    public void destroy() {
        Function0 task = new Function0() {
            @Override
            public Object invoke() {
                String url;
                PreloadStrategyConfig config = PreloadApiAction.this.config;
                if (config != null) {
                    PreloadActionConfig preloadAction = config.preloadAction;
                    if (preloadAction != null) {
                        url = preloadAction.apiPath;

                        if (url == null) {
                            url = "";
                        }
                    } else {
                        url = "";
                    }
                } else {
                    url = "";
                }

                Map<String, Object> eventParams = null;
                PreloadScene4 scene = PreloadApiAction.this.scene;
                if (scene != null) {
                    eventParams = scene.getEventParams();
                }

                if (eventParams == null) {
                    eventParams = MapUtilsKt.emptyMap();
                }

                PcsDataCenter.instance.trackEvent(url, eventParams);
                return Unit.INSTANCE;
            }
        };
        // Runs before super.destroy because that call nulls config and scene, which the task
        // reads. The event is only tracked when both are still set.
        if (this.config != null && this.scene != null) {
            task.invoke();
        }

        super.destroy();
    }

    @Override
    public void execute() {
        // The work is delegated to PreloadInvokeAction, which receives this action.
        Function0 task = new PreloadInvokeAction(this);

        // Both config and scene must be set, meaning initialize has run and destroy has not.
        if (this.config != null && this.scene != null) {
            task.invoke();
        }
    }

    private void superExecute() {
        super.execute();
    }
}
