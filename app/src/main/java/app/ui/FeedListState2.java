/*
 * Mutable state shared by several list steps. MdpSquarePositionFinder, DividerInserter and
 * MoreItemsInserter write its index fields, FoldedAwemeCollector writes foldedItems, and
 * showAidItems gates PlaceholderInserter and ShowAidItemsAppender.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class FeedListState2 {
    public boolean dividerEnabled;
    public String lastKey;
    public boolean pending;
    /**
     * The lists start empty rather than null, so the isEmpty checks on them need no null guard.
     */
    public List<? extends Aweme> recommendedItems = new ArrayList<>();
    public List<? extends Aweme> pinnedItems = new ArrayList<>();
    public List<? extends Aweme> draftItems = new ArrayList<>();
    public List<? extends Aweme> trailingItems = new ArrayList<>();
    public List<? extends Aweme> showAidItems = new ArrayList<>();
    public List<? extends Aweme> foldedItems = new ArrayList<>();
    public int squarePosition;
    public int hiddenIndex;
    public int dividerIndex;
    public int lastIndex;
    public int showMoreTimes;
}
