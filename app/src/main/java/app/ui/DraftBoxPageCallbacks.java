/*
 * Callback interface with three no-argument hooks for page error, page load and page refresh.
 */
package app.ui;

public interface DraftBoxPageCallbacks {

    public abstract void onPageError();

    public abstract void onPageLoaded();

    public abstract void onPageRefresh();
}
