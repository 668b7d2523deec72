/*
 * Guards and forwards events the same way as the non-lite variant: each handler returns early when
 * disabled, or else passes the event to delegate if one is set. The difference is onPageHidden,
 * which has an empty body, so hidden events stop here whatever disabled or delegate hold.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import org.json.JSONException;

public final class GuardedLifeCycleLite extends KitLinkedNode {
    public boolean disabled;
    public KitLinkedNode delegate = null;

    @Override
    public final void onContextEvent(SparkContext service, EntryHolder entry) throws JSONException {
        if (disabled) {
            return;
        }
        // Copied into a local so the null check and the call see the same reference.
        AbsKitHandler delegate = this.delegate;
        if (delegate != null) {
            delegate.onContextEvent(service, entry);
        }
    }

    @Override
    public final void onPageStart(KitView view, String url) {
        if (disabled) {
            return;
        }
        KitEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onPageStart(view,url);
        }
    }

    @Override
    public final void onRender(KitView view) {
        if (disabled) {
            return;
        }
        KitEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onRender(view);
        }
    }

    @Override
    public final void onLoadErrorInfo(KitView view, String url, LoadError error) {
        if (disabled) {
            return;
        }
        KitEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onLoadErrorInfo(view, url, error);
        }
    }

    @Override
    public final void onPageReady() {
        if (this.disabled) {
            return;
        }
        KitEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onPageReady();
        }
    }

    /**
     * Deliberately consumes the event: no disabled check and no forwarding.
     */
    @Override
    public final void onPageHidden() {
    }
}
