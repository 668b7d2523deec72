/*
 * Three page lifecycle callbacks: attach with a state, error with error info, and start.
 */
package app.ui;

public interface MixPageLifecycleListener {
    void onPageAttached(SearchTraceStats stats, SearchResultState3 state);

    void onPageError(SearchTraceStats stats, ErrorInfo5 error);

    void onStart();
}
