/*
 * Turns an AbsKitHandler into a node of a KitNodeBase chain by passing page callbacks through to
 * it one for one. The return value of interceptRequest comes straight from the handler.
 * onLoadStart2 is not passed on, and onLoadIdle and onData are not overridden, so those two keep
 * the empty defaults.
 */
package app.ui;

public final class KitForwarder extends KitNodeBase {

    public final AbsKitHandler handler;

    /**
     * handler must be non-null, because every method here dereferences it without a check.
     */
    public KitForwarder(AbsKitHandler handler) {
        // Goes through the int constructor of KitNodeBase, which ignores the value 0.
        super(0);
        this.handler = handler;
    }

    @Override
    public final void onLoadStart2() {
        // only a null check on the handler
        handler.getClass();
    }

    @Override
    public final void onLoadEnd(KitView kitView) {
        handler.onLoadEnd(kitView);
    }

    @Override
    public final void onLoadError(KitView kitView, String s) {
        handler.onLoadError(kitView, s);
    }

    @Override
    public final void onLoadErrorDetail(KitView kitView, String s, String s1) {
        handler.onLoadErrorDetail(kitView, s, s1);
    }

    @Override
    public final void onLoadErrorInfo(KitView kitView, String s, LoadError e) {
        // The whole LoadError is passed on, so the handler's own cascade down to onLoadErrorDetail
        // and onLoadError runs only if the handler leaves onLoadErrorInfo alone.
        handler.onLoadErrorInfo(kitView, s, e);
    }

    @Override
    public final void onRender(KitView kitView) {
        handler.onRender(kitView);
    }

    @Override
    public final void onPageStart(KitView kitView, String s) {
        handler.onPageStart(kitView, s);
    }

    @Override
    public final AdWebUrlResult interceptRequest(KitView kitView, String s) {
        // A null result from the handler is returned as it is.
        return handler.interceptRequest(kitView, s);
    }

    @Override
    public final void onPageReady() {
        handler.onPageReady();
    }

    @Override
    public final void onPageVisible(KitView kitView) {
        handler.onPageVisible(kitView);
    }

    @Override
    public final void onPageHidden() {
        handler.onPageHidden();
    }

    @Override
    public final void onPageData(String s, byte[] bytes) {
        handler.onPageData(s, bytes);
    }

    @Override
    public final void onPageEvent(EventType12 eventType) {
        handler.onPageEvent(eventType);
    }

    @Override
    public final void onDestroy() {
        handler.onDestroy();
    }
}
