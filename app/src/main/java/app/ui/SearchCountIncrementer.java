/*
 * Pass-through function that adds one to the search counter on SearchResultReporter each time it
 * runs, then hands its input on unchanged.
 */
package app.ui;

import java.util.function.Function;

public final class SearchCountIncrementer<T, R> implements Function {
    public static final SearchCountIncrementer INSTANCE = new SearchCountIncrementer();

    @Override
    public final Object apply(Object obj) {
        SearchResultReporter.INSTANCE.getClass();
        SearchResultReporter.searchCount++;
        // The same object is returned, so later stages see the input as it was.
        return obj;
    }
}
