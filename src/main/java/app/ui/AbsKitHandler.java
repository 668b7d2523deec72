/*
 * Base class for handlers of SparkContext callbacks. Every context hook is empty, so a subclass
 * overrides only the hooks it needs. It also inherits the page-load callbacks of KitEventListener,
 * and it fixes release() as a final no-op.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import org.json.JSONException;

/**
 * Spark 上下文回调的基类, 默认均为空实现
 */
public abstract class AbsKitHandler extends KitEventListener implements SparkSession {

    public AbsKitHandler() {
        // null cannot match the int overload, so this calls the Object constructor of
        // KitEventListener, which ignores its argument.
        super(null);
    }

    @Override
    public final void release() {

    }

    public void onContextStatus(SparkContext context, int status) {
    }

    public void onContextAttach(SparkContext context) {
    }

    @StrategyMarker
    public void onContextCreate(SparkContext context) {
    }

    @StrategyMarker
    public void onContextDestroy(SparkContext context) {
    }

    public void onContextResume(SparkContext context) {
    }

    public void onContextMessage(SparkContext context, String message) {
    }

    /**
     * JSONException is declared here so that overrides can read event JSON without catching the
     * exception themselves.
     */
    public void onContextEvent(SparkContext context, EntryHolder event) throws JSONException {
    }

    public void onContextStart(SparkContext context) {
    }
}
