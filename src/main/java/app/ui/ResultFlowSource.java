package app.ui;

/**
 * Contract for getting a filtered result flow and clearing cached data, each by key.
 */
public interface ResultFlowSource {
    void clearCache(String str);

    FilteredResultFlow getResultFlow(String str);
}
