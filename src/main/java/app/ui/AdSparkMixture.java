/*
 * Adapts a SparkContext and SparkView pair to SparkMixture for ads. Each operation goes to the
 * view, its kit view or the context's host. When the part it needs is missing, the operation does
 * nothing or returns null. The constructor accepts nulls, so every method checks before use.
 */
package app.ui;

import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;

import org.json.JSONObject;

/**
 * Implementation of {@link SparkMixture} for Ad.
 */
public final class AdSparkMixture implements SparkMixture {
    public final SparkContext sparkContext;
    public final SparkView sparkView;

    public AdSparkMixture(SparkContext sparkContext, SparkView sparkView) {
        this.sparkContext = sparkContext;
        this.sparkView = sparkView;
    }

    @Override
    public final void sendEvent(String eventName, JSONObject params) {
        // The event is dropped when there is no view or the view has no kit view.
        KitView kitView = getKitView();
        if (kitView != null) {
            kitView.sendEvent(eventName, params);
        }
    }

    @Override
    public final KitView getKitView() {
        SparkView sparkView = this.sparkView;
        if (sparkView == null) {
            return null;
        }
        return sparkView.getKitView();
    }

    @Override
    public final void reloadSpark() {
        SparkView sparkView = this.sparkView;
        if (sparkView != null) {
            SparkContext sparkContext = getSparkContext();
            if (sparkContext != null) {
                // A weak holder of the view is registered before reloading, so the context can
                // refer to the view without keeping it alive.
                sparkContext.register(LoaderWeakHolder.class, new LoaderWeakHolder(sparkView));
            }
            sparkView.loadUrl();
        }
    }

    @Override
    public final SparkContext getSparkContext() {
        // The stored context is preferred; the view's own context is used only when the stored one
        // is null.
        SparkContext sparkContext = this.sparkContext;
        if (sparkContext == null) {
            SparkView sparkView = this.sparkView;
            return sparkView != null ? sparkView.getSparkContext() : null;
        }
        return sparkContext;
    }

    /**
     * @return Container ID of this Spark
     */
    @Override
    public final String getContainerId() {
        SparkContext sparkContext;
        SparkView sparkView = this.sparkView;
        // The view's context id wins. If the view's context id is A and the stored id is B, the
        // result is A. When the view, its context or A is null, the result is B, or null if there
        // is no stored context.
        return (sparkView == null || (sparkContext = sparkView.getSparkContext()) == null || sparkContext.containerId == null) ?
                (this.sparkContext == null) ?
                        null :
                        this.sparkContext.containerId :
                sparkContext.containerId;
    }

    @Override
    public final View getView() {
        return this.sparkView;
    }

    @Override
    public final void release() {
        SparkView sparkView = this.sparkView;
        if (sparkView != null) {
            // release tears down the container, while destroy below returns the view to the pool;
            // both skip a null view.
            sparkView.destroyContainer(true);
        }
    }

    @Override
    public final void onHide() {
        KitView kitView = getKitView();
        if (kitView != null) {
            kitView.onHide();
        }
    }

    @Override
    public final void close() {
        SparkContext sparkContext = getSparkContext();
        PopupView2 popupView;
        if (sparkContext == null) {
            popupView = null;
        } else {
            // Here the context's host is treated as a popup to close, and in refresh it is treated
            // as something to refresh.
            popupView = sparkContext.getHost();
        }
        if (popupView != null) {
            popupView.close();
        }
    }

    @Override
    public final void refresh() {
        SparkContext sparkContext = this.getSparkContext();

        PageRefreshable refreshable;
        if (sparkContext == null) {
            refreshable = null;
        } else {
            refreshable = sparkContext.getHost();
        }
        if (refreshable != null) {
            refreshable.refresh();
        }
    }

    @Override
    public final void destroy() {
        SparkView sparkView = this.sparkView;
        if (sparkView != null) {
            SparkView.recycleToPool(sparkView);
        }
    }
}
