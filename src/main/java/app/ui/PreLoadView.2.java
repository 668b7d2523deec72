/*
 * Binds a FeedLoadingView for preloading and sets a preload flag.
 */
package app.ui;

public interface PreLoadView {

    public void bindPreLoadView(FeedLoadingView view);

    public void setPreLoad(boolean isPreLoad);
}
