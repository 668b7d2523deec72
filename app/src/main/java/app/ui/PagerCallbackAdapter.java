/*
 * Abstract callback with two hooks, one for a page-index change and one for a reset.
 */
package app.ui;

public abstract class PagerCallbackAdapter {
    public abstract void onPageChanged(int i);

    public abstract void onReset();
}
