/*
 * Lifecycle callbacks plus search and filter notifications, each carrying one string.
 */
package app.ui;

public interface LifecycleListener5 {
    void onAttach();
    void onDetach();
    void onPause();
    void onFilter(String filter);

    void onResume();

    void onSearch(String query);

    void onStart();

    void onStop();
}
