/*
 * Decides whether an anchor can be shown for a feed item, and builds an anchor view from a
 * pop-card anchor view.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AnchorViewFactory2 {
    AnchorView5 createView(BasePopCardAnchorView basePopCardAnchorView);

    boolean canShow(Aweme aweme, AnchorCommonStruct anchorCommonStruct, boolean z);
}
