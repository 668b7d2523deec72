/*
 * Decorates a layout callback: each outcome is first reported as a layout event tagged with the
 * view's HybridContext, then forwarded to the wrapped callback when one was given. The context is
 * read from the view when the callback fires, not at construction, so it reflects the view's state
 * at that moment.
 */
package app.ui;

import com.zenlafen.tasm.LynxError;

import spark.lynx.view.LiteLynxView;

/**
 * 按视图的 HybridContext 上报布局结果后转发给下一个回调。
 */
public final class ContextLayoutCallback implements LayoutCallback5<LiteLynxView> {
    public final LynxAsyncManager manager;
    public final LiteLynxView view;
    public final LayoutCallback5<LiteLynxView> callback;
    public final String identify;

    public ContextLayoutCallback(LynxAsyncManager manager, LiteLynxView view, LayoutCallback5<LiteLynxView> next, String identify) {
        this.manager = manager;
        this.view = view;
        this.callback = next;
        this.identify = identify;
    }

    @Override
    public final void onError(AsyncLoadError loadError, LynxError lynxError) {
        LynxAsyncManager asyncManager = this.manager;
        HybridContext hybridContext = this.view.getHybridContext();

        // getClass throws NullPointerException if the manager is null; the report call itself is
        // static.
        asyncManager.getClass();
        LynxAsyncManager.reportPreLayoutEvent("layout", "error", hybridContext, this.identify);

        LayoutCallback5<LiteLynxView> next = this.callback;
        if (next != null) {
            next.onError(loadError, lynxError);
        }
    }

    @Override
    public final void onSuccess(LynxViewProvider provider, String identifier) {
        LynxAsyncManager asyncManager = this.manager;
        HybridContext hybridContext = this.view.getHybridContext();

        asyncManager.getClass();
        // Success reports the identifier passed to this call, while onError reports the one stored
        // at construction.
        LynxAsyncManager.reportPreLayoutEvent("layout", "succeed", hybridContext, identifier);

        LayoutCallback5<LiteLynxView> next = this.callback;
        if (next != null) {
            next.onSuccess(provider, identifier);
        }
    }
}
