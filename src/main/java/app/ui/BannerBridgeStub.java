/*
 * A KitLinkedNode subclass whose render, page-start and load-error callbacks throw a
 * NullPointerException when called; only the page-hidden callback does nothing.
 */
package app.ui;

public final class BannerBridgeStub extends KitLinkedNode {

    @Override
    public void onRender(KitView kit) { throw null; }

    @Override
    public void onPageStart(KitView kit, String url) { throw null; }

    @Override
    public void onLoadErrorInfo(KitView kit, String url, LoadError error) { throw null; }

    @Override
    public void onPageHidden() { }
}
