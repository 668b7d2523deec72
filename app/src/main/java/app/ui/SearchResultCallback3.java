/*
 * Abstract callback with failure and success hooks, each taking an untyped result.
 */
package app.ui;

public abstract class SearchResultCallback3 {
    public abstract void onFailure(Object obj);

    public abstract void onSuccess(Object obj);
}
