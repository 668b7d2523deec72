/*
 * Declares a success callback that receives a typed result.
 */
package app.ui;

public interface ResultCallback49<TResult> {
    void onSuccess(TResult result);
}
