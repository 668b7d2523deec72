/*
 * Declares a single method that hands one Aweme to its callers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface HighlightCollectionProvider {
   Aweme getHighlightCollection();
}
