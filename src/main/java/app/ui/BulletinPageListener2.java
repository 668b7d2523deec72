/*
 * Kit event listener that BulletinPageCreator hands to LynxViewFactory.create, so the views it
 * creates report load, render, page and destroy events to no-op handlers.
 */
package app.ui;

/**
 * 简单说明：Kit view listener that ignores all callbacks.
 */
public final class BulletinPageListener2 extends KitEventListener {
    public BulletinPageListener2() {
        // The base listener receives null as its only constructor argument.
        super(null);
    }

    @Override
    public final void onLoadStart2() {
    }

    /** 简单说明：Forwards to onLoadError. */
    @Override
    public final void onLoadErrorDetail(KitView view, String url, String errorDetail) {
        // The error detail text is dropped; only the view and url reach onLoadError, which is
        // itself empty here.
        this.onLoadError(view, url);
    }

    @Override
    public final void onLoadError(KitView view, String url) {
    }

    @Override
    public final void onLoadErrorInfo(KitView view, String url, LoadError info) {
    }

    @Override
    public final void onRender(KitView view) {
    }

    @Override
    public final void onPageStart(KitView view, String url) {
    }

    @Override
    public final void onPageReady() {
    }

    @Override
    public final void onPageVisible(KitView view) {
    }

    @Override
    public final void onPageHidden() {
    }

    @Override
    public final void onPageEvent(EventType12 event) {
    }

    @Override
    public final void onDestroy() {
    }
}
