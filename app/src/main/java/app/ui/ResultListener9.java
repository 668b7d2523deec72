/*
 * Callback that receives navigation result data, which callers may pass as null.
 */
package app.ui;

public interface ResultListener9 {
    void onResultReceived(NavigationResultData resultData);
}
