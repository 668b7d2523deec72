/*
 * Merges both anchor callback contracts and adds a per-anchor display check.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

public interface AnchorCheckCallback extends AnchorActionCallback3, AnchorCallback{
    boolean canShowAnchor(AnchorCommonStruct anchor);
}
