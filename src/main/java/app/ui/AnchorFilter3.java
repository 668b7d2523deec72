/*
 * Contract that decides whether an anchor may be shown for an Aweme at an index, and creates the
 * progress layout for a page context.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AnchorFilter3 {
    boolean canShow(Aweme aweme, AnchorCommonStruct anchorCommonStruct, boolean flag, int index);

    ProgressFrameLayout createProgressLayout(MusicPageContext musicPageContext);
}
