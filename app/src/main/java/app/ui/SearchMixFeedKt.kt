/*
 * Finds a feed's position in a possibly null list by matching both docId and docType, returning -1
 * when absent.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

fun List<SearchMixFeed>?.indexOfFeed(mixFeed: SearchMixFeed): Int {
    this ?: return -1
    for ((index, currentFeed) in this.withIndex()) {
        if (currentFeed.docId == mixFeed.docId && currentFeed.docType == mixFeed.docType) {
            return index
        }
    }
    return -1
}
