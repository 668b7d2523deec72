/*
 * Reporting decorator like the view-based variant, but tagged with a SparkContext fixed at
 * construction: each layout outcome is reported, then passed on to the next callback when present.
 * The constructor accepts only a PreLayoutCallback2 as the next callback, though it is stored
 * under the general interface type.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.zenlafen.tasm.LynxError;

import spark.lynx.view.LiteLynxView;

/**
 * 预布局回调包装器：先上报布局结果，再转发给下一个回调。
 */
public final class LayoutCallbackWrapper implements LayoutCallback5<LiteLynxView> {
    public final LynxAsyncManager manager;
    public final SparkContext sparkContext;
    public final LayoutCallback5<LiteLynxView> callback;
    public final String identify;

    public LayoutCallbackWrapper(LynxAsyncManager manager, SparkContext sparkContext, PreLayoutCallback2 next, String identify) {
        this.manager = manager;
        this.sparkContext = sparkContext;
        this.callback = next;
        this.identify = identify;
    }

    @Override
    public final void onError(AsyncLoadError loadError, LynxError lynxError) {
        LynxAsyncManager outer = this.manager;
        // Throws NullPointerException when the manager is null; reporting is a static call.
        outer.getClass();
        LynxAsyncManager.reportPreLayoutEvent("layout", "error", this.sparkContext, this.identify);

        LayoutCallback5<LiteLynxView> next = this.callback;
        if (next != null) {
            next.onError(loadError, lynxError);
        }
    }

    @Override
    public final void onSuccess(LynxViewProvider provider, String str) {
        LynxAsyncManager outer = this.manager;
        outer.getClass();
        // On success the identifier argument is reported rather than the stored one; onError uses
        // the stored identify.
        LynxAsyncManager.reportPreLayoutEvent("layout", "succeed", this.sparkContext, str);

        LayoutCallback5<LiteLynxView> next = this.callback;
        if (next != null) {
            next.onSuccess(provider, str);
        }
    }
}
