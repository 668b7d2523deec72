/*
 * Callback that receives one string result; its constant field gives access to the shared
 * SortConfigHolder instance.
 */
package app.ui;

public interface SortCallback {
    SortConfigHolder holder = SortConfigHolder.INSTANCE;

    void onResult(String value);
}
