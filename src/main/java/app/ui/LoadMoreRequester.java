/*
 * Declares a keyword search load-more call that returns a Flow.
 */
package app.ui;

public interface LoadMoreRequester extends ApiOperator {
    Flow loadMore(String keyword, int searchType, String keywordId, int offset, int count, int adType, String uniqueId);
}
