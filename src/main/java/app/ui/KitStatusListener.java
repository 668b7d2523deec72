/*
 * Sits in front of a KitMultiplexer and copies load progress into the LynxKitView's load status
 * before passing each callback on. Page start sets LOADING, and each of the three error hooks sets
 * FAIL; no hook here sets a success status. The other overridden callbacks are passed on
 * unchanged. A null delegate turns forwarding into a no-op, but the status updates still happen.
 */
package app.ui;

import java.util.Map;

public final class KitStatusListener extends KitEventListener {

    /**
     * Must be non-null whenever a page start or an error arrives, because those hooks call it
     * without a check.
     */
    public final LynxKitView lynxView;
    /**
     * Declared with the base listener type, although the constructor accepts only a
     * KitMultiplexer; may be null.
     */
    public final KitEventListener delegate;

    public KitStatusListener(LynxKitView view, KitMultiplexer delegate) {
        // Because of null, this calls the Object constructor of KitEventListener, which ignores
        // its argument.
        super(null);
        lynxView = view;
        this.delegate = delegate;
    }

    @Override
    public final void onData(Map<String, ? extends Object> data) {
        KitEventListener listener = this.delegate;
        if (listener != null) {
            listener.onData(data);
        }
    }

    @Override
    public final void onLoadStart2() {
        KitEventListener listener = this.delegate;
        if (listener != null) {
            listener.onLoadStart2();
        }
    }

    @Override
    public final void onLoadEnd(KitView view) {
        // Load end does not change the status, so whatever page start or an error last set stays
        // in place.
        KitEventListener listener = this.delegate;
        if (listener != null) {
            listener.onLoadEnd(view);
        }

    }

    @Override
    public final void onLoadError(KitView view, String url) {
        LynxKitView lynxKitView = lynxView;
        // The status is set before the delegate is called, so the delegate already sees FAIL.
        lynxKitView.setLoadStatus(LoadState5.FAIL);
        KitEventListener listener = this.delegate;
        if (listener != null) {
            listener.onLoadError(view, url);
        }
    }

    @Override
    public final void onLoadErrorDetail(KitView view, String url, String errorMessage) {
        LynxKitView lynxKitView = lynxView;
        // Every error level sets FAIL on its own, because this override replaces the base cascade
        // that would otherwise have reached onLoadError.
        lynxKitView.setLoadStatus(LoadState5.FAIL);
        KitEventListener listener = this.delegate;
        if (listener != null) {
            listener.onLoadErrorDetail(view, url, errorMessage);
        }
    }

    @Override
    public final void onLoadErrorInfo(KitView view, String url, LoadError errorInfo) {
        LynxKitView lynxKitView = lynxView;
        // Passes the whole LoadError on after marking the failure, leaving the delegate to decide
        // how far down the error levels it cascades.
        lynxKitView.setLoadStatus(LoadState5.FAIL);
        KitEventListener listener = this.delegate;
        if (listener != null) {
            listener.onLoadErrorInfo(view, url, errorInfo);
        }
    }

    @Override
    public final void onRender(KitView kitView) {
        KitEventListener listener = this.delegate;
        if (listener != null) {
            listener.onRender(kitView);
        }
    }

    @Override
    public final void onPageStart(KitView kitView, String url) {
        LynxKitView lynxKitView = lynxView;
        // LOADING is set before the delegate hears about the page start, so the delegate sees the
        // new status.
        lynxKitView.setLoadStatus(LoadState5.LOADING);
        KitEventListener listener = this.delegate;
        if (listener != null) {
            listener.onPageStart(kitView, url);
        }
    }

    @Override
    public final void onPageReady() {
        KitEventListener listener = this.delegate;
        if (listener != null) {
            listener.onPageReady();
        }
    }

    @Override
    public final void onPageVisible(KitView view) {
        KitEventListener listener = this.delegate;
        if (listener != null) {
            listener.onPageVisible(view);
        }
    }

    @Override
    public final void onPageHidden() {
        KitEventListener listener = this.delegate;
        if (listener != null) {
            listener.onPageHidden();
        }
    }

    @Override
    public final void onPageData(String action, byte[] data) {
        KitEventListener listener = this.delegate;
        if (listener != null) {
            listener.onPageData(action, data);
        }
    }

    @Override
    public final void onPageEvent(EventType12 eventType) {
        KitEventListener listener = this.delegate;
        if (listener != null) {
            listener.onPageEvent(eventType);
        }
    }

    @Override
    public final void onDestroy() {
        KitEventListener listener = this.delegate;
        if (listener != null) {
            listener.onDestroy();
        }
    }
}
