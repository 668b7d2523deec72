/*
 * Callback with one no-argument hook; FragmentLoadMoreCallback implements it to retry a failed
 * page load.
 */
package app.ui;

public interface LoadMoreFailedListener {

    public abstract void onLoadMoreFailed();
}
