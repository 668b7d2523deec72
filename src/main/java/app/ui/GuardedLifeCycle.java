/*
 * Forwards page lifecycle and context events to an optional delegate node unless switched off.
 * Each handler checks disabled first and returns early when it is set. Otherwise it reads delegate
 * into a local once and calls it if non-null, so with no delegate the event is dropped.
 * onPageHidden is not overridden, so it keeps KitLinkedNode's behaviour.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import org.json.JSONException;

public final class GuardedLifeCycle extends KitLinkedNode {
    /**
     * When true, every overridden handler returns without forwarding anything.
     */
    public boolean disabled;
    /**
     * Target for forwarded events; null means events are silently dropped.
     */
    public KitLinkedNode delegate = null;

    @Override
    public final void onPageStart(KitView view, String url) {
        if (disabled) {
            return;
        }
        // Read once into a local so the null check and the call use the same reference.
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
        if (this.disabled) {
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

    @Override
    public final void onPageVisible(KitView view) {
        if (this.disabled) {
            return;
        }
        KitEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onPageVisible(view);
        }
    }

    @Override
    public final void onContextEvent(SparkContext service, EntryHolder entry) throws JSONException {
        if (this.disabled) {
            return;
        }
        AbsKitHandler delegate = this.delegate;
        if (delegate != null) {
            delegate.onContextEvent(service,entry);
        }
    }


}
