/*
 * Seven orderings for search results, explore tabs, a country list, inbox rows and tab cleanup
 * share one Comparator class. The kind picks a static method, and source supplies that method's
 * lookup data: a rank map, a fragment for string resources, a loader with layout maps and an
 * adapter, a score manager, or a key selector. The priority ordering is the only one that ignores
 * source. The tab-score ordering writes each computed score back onto the items it compares, so
 * sorting also refreshes those fields.
 */
package Y;

import X.CompareUtils;
import X.CountryCode2;
import X.DiffItem2;
import X.InboxLiveNoticeItem;
import X.InboxLoadParams;
import X.InboxMixRankLoader;
import X.PrioritizedItem3;
import X.SearchFeedItem;
import X.TabCleanInfo;
import X.TabMemoryCleanManager;
import X.UserPowerItem;

import com.ss.android.ugc.aweme.component.components.countrylist.MusCountryListSheetFragment;
import com.ss.android.ugc.aweme.explore.topic.IExploreTopicTabProtocol;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.story.inbox.SkylightHighlightsItem;
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

// Comparator that dispatches to one of several orderings selected by `kind`;
// `source` holds the object each ordering reads its data from.
public class InboxSortComparator implements Comparator {

    public final int kind;
    /**
     * Cast per kind: a Map for 0 and 1, a fragment for 2, unused for 3, a loader for 4, a score
     * manager for 5, a Function1 for 6.
     */
    public Object source;

    public InboxSortComparator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: return compareByAuthorRank(this, o1, o2);
            case 1: return compareByTabOrder(this, o1, o2);
            case 2: return compareByCountryName(this, o1, o2);
            case 3: return compareByPriority(this, o1, o2);
            case 4: return compareByStoryOrder(this, o1, o2);
            case 5: return compareByTabScore(this, o1, o2);
            case 6: return compareByKey(this, o1, o2);
            // Kinds outside 0 to 6 make every pair tie.
            default: return 0;
        }
    }

    // Ranks by author uid, falling back to the secondary author uid, missing entries count as 0
    public static final int compareByAuthorRank(InboxSortComparator This, Object a, Object b) {
            SearchFeedItem searchFeedItem = (SearchFeedItem) a;
            Aweme aweme = searchFeedItem.getAweme();
            // An item with no aweme yields null for both uids before the map lookups.
            String authorUid = aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null;
            Aweme aweme2 = searchFeedItem.getAweme();
            String secAuthorUid = aweme2 != null ? AwemeExtKt.getSecAuthorUid(aweme2) : null;
            Long au = (Long) ((Map) This.source).get(authorUid);
            if (au == null) {
                // Example: if the map holds only the secondary uid with 12, a1 becomes 12; if
                // neither uid is present, a1 falls to 0.
                au = (Long) ((Map) This.source).get(secAuthorUid);
            }
            long a1 = au != null ? au : 0;
            // The same two-step lookup is repeated for b before both longs go to compareValues.
            SearchFeedItem searchFeedItem2 = (SearchFeedItem) b;
            Aweme aweme3 = searchFeedItem2.getAweme();
            String authorUid2 = aweme3 != null ? AwemeExtKt.getAuthorUid(aweme3) : null;
            Aweme aweme4 = searchFeedItem2.getAweme();
            String secAuthorUid1 = aweme4 != null ? AwemeExtKt.getSecAuthorUid(aweme4) : null;
            Long au1 = (Long) ((Map) This.source).get(authorUid2);
            if (au1 == null) {
                au1 = (Long) ((Map) This.source).get(secAuthorUid1);
            }
            long b1 = au1 != null ? au1 : 0;
            return CompareUtils.compareValues(a1, b1);
    }

    public static final int compareByTabOrder(InboxSortComparator This, Object a, Object b) {
            Integer rankA = (Integer) ((Map) This.source).get(((IExploreTopicTabProtocol) a).getTabId());
            // Tabs whose id has no rank entry count as 0, so they tie with any tab ranked 0.
            int a1 = rankA != null ? rankA : 0;
            Integer rankB = (Integer) ((Map) This.source).get(((IExploreTopicTabProtocol) b).getTabId());
            int b1 = rankB != null ? rankB : 0;
            return CompareUtils.compareValues(a1, b1);
    }

    public static final int compareByCountryName(InboxSortComparator This, Object o1, Object o2) {
            // Both display names are loaded from the fragment's resources on each comparison, then
            // compared with String.compareTo, which goes by UTF-16 char values rather than locale
            // collation.
            return ((MusCountryListSheetFragment) This.source).getResources().getString(((CountryCode2) o1).nameRes).compareTo(((MusCountryListSheetFragment) This.source).getResources().getString(((CountryCode2) o2).nameRes));
    }

    // Orders by item priority, then by sub-priority; items without either use 100000
    public static final int compareByPriority(InboxSortComparator This, Object lhs, Object rhs) {
            DiffItem2 item1 = (DiffItem2) lhs;
            DiffItem2 item2 = (DiffItem2) rhs;
            // Example: a prioritized item returning 5 against a plain item gives 5 - 100000 =
            // -99995, so the prioritized one comes first.
            int priority = item1 instanceof PrioritizedItem3 ? ((PrioritizedItem3) item1).getItemPriority(100000) : 100000;
            int priorityDiff = priority - (item2 instanceof PrioritizedItem3 ? ((PrioritizedItem3) item2).getItemPriority(100000) : 100000);
            if (priorityDiff != 0)
                return priorityDiff;
            double d = item1 instanceof UserPowerItem ? ((UserPowerItem) item1).subPriority : 100000.0d;
            double d2 = item2 instanceof UserPowerItem ? ((UserPowerItem) item2).subPriority : 100000.0d;
            double d3 = d - d2;
            if (d3 == 0.0d)
                return 0;
            // The double difference is reduced to its sign because casting it to int would turn
            // gaps such as 0.4 into 0.
            return d3 > 0.0d ? 1 : -1;
    }

    // Orders items by the position of their mapped key in the loader's list; unknown kinds go last
    public static final int compareByStoryOrder(InboxSortComparator This, Object lhs, Object rhs) {
            DiffItem2 t1 = (DiffItem2) lhs;
            int indexOf;
            if (t1 instanceof StoryInboxItem) {
                // Story items look up their collection's author uid in battleSetting; a missing
                // entry becomes the empty string before the adapter lookup.
                Object obj = ((LinkedHashMap) ((InboxMixRankLoader) This.source).battleSetting).get(AwemeExtKt.getAuthorUid(((StoryInboxItem) t1).getStoryCollection()));
                if (obj == null)
                    obj = "";
                indexOf = ((InboxMixRankLoader) This.source).adapter.indexOf(obj);
            } else if (t1 instanceof InboxLiveNoticeItem) {
                InboxLiveNotice notice = ((InboxLiveNoticeItem) t1).getLiveNotice();
                User user;
                String uid;
                // Any null along notice, user or uid leaves uid as the empty string for the
                // contentLayout lookup.
                if (notice == null || (user = notice.getUser()) == null || (uid = user.getUid()) == null) {
                    uid = "";
                }
                Object obj2 = ((LinkedHashMap) ((InboxMixRankLoader) This.source).contentLayout).get(uid);
                if (obj2 == null)
                    obj2 = "";
                indexOf = ((InboxMixRankLoader) This.source).adapter.indexOf(obj2);
            } else if (t1 instanceof SkylightHighlightsItem) {
                // Highlight items look up the highlight collection's author uid in
                // beginningLayout.
                Object obj3 = ((LinkedHashMap) ((InboxMixRankLoader) This.source).beginningLayout).get(AwemeExtKt.getAuthorUid(((SkylightHighlightsItem) t1).getHighlightCollection()));
                if (obj3 == null)
                    obj3 = "";
                indexOf = ((InboxMixRankLoader) This.source).adapter.indexOf(obj3);
            } else {
                indexOf = Integer.MAX_VALUE;
            }
            Integer valueOf = indexOf;
            DiffItem2 t2 = (DiffItem2) rhs;
            // indexOf2 starts at Integer.MAX_VALUE so that rhs items of any other type keep it,
            // matching the lhs default.
            int indexOf2 = Integer.MAX_VALUE;
            if (t2 instanceof StoryInboxItem) {
                Object obj4 = ((LinkedHashMap) ((InboxMixRankLoader) This.source).battleSetting).get(AwemeExtKt.getAuthorUid(((StoryInboxItem) t2).getStoryCollection()));
                if (obj4 == null)
                    obj4 = "";
                indexOf2 = ((InboxMixRankLoader) This.source).adapter.indexOf(obj4);
            } else if (t2 instanceof InboxLiveNoticeItem) {
                InboxLiveNotice notice2 = ((InboxLiveNoticeItem) t2).getLiveNotice();
                User user2;
                String uid2;
                if (notice2 == null || (user2 = notice2.getUser()) == null || (uid2 = user2.getUid()) == null) {
                    uid2 = "";
                }
                Object obj5 = ((LinkedHashMap) ((InboxMixRankLoader) This.source).contentLayout).get(uid2);
                if (obj5 == null)
                    obj5 = "";
                indexOf2 = ((InboxMixRankLoader) This.source).adapter.indexOf(obj5);
            } else if (t2 instanceof SkylightHighlightsItem) {
                Object obj6 = ((LinkedHashMap) ((InboxMixRankLoader) This.source).beginningLayout).get(AwemeExtKt.getAuthorUid(((SkylightHighlightsItem) t2).getHighlightCollection()));
                if (obj6 == null)
                    obj6 = "";
                indexOf2 = ((InboxMixRankLoader) This.source).adapter.indexOf(obj6);
            }
            // Both positions are then compared as values; two unmatched items, both at MAX_VALUE,
            // tie.
            return CompareUtils.compareValues(valueOf, indexOf2);
    }

    // Computes and stores each item's score before comparing the scores
    public static final int compareByTabScore(InboxSortComparator This, Object o1, Object o2) {
            TabCleanInfo t1 = (TabCleanInfo) o1;
            // computeFinalScore runs for both items on every comparison, and its result is stored
            // in finalScore before comparing, so after a sort each compared item holds the latest
            // score computed for it.
            Float finalScore = ((TabMemoryCleanManager) This.source).computeFinalScore(t1);
            t1.finalScore = finalScore;
            TabCleanInfo t2 = (TabCleanInfo) o2;
            Float finalScore2 = ((TabMemoryCleanManager) This.source).computeFinalScore(t2);
            t2.finalScore = finalScore2;
            return CompareUtils.compareValues(finalScore, finalScore2);
    }

    public static final int compareByKey(InboxSortComparator This, Object o1, Object o2) {
            // The Function1 extracts a Comparable key from each item, and both keys go to
            // compareValues, so the selector must return keys that can be compared with each
            // other.
            return CompareUtils.compareValues((Comparable) ((Function1) This.source).invoke(o1),
                    (Comparable) ((Function1) This.source).invoke(o2));
    }
}
