/*
 * Abstract base carrying a mutable LoadResultCallback that is assigned after construction.
 */
package app.ui;

public abstract class CallbackHolder<R> {

    public LoadResultCallback<R> callback;
}
