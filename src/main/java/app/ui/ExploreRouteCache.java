/*
 * Process-wide mutable static fields, with no synchronization, holding a cell reference, post-mode
 * and video params, and a source tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.model.PostModeDetailParams;

public final class ExploreRouteCache {
    public static ExploreCellRef cellRef;
    public static PostModeDetailParams postModeParams;
    public static VideoItemParams videoParams;
    public static String sourceTag;
}
