/*
 * Gives one Comparator class twenty orderings, chosen by the kind fixed at construction, so lists
 * of unrelated types can be sorted without a comparator class per type. Each call casts both
 * arguments to the type its case expects, reads one key from each and compares the keys, mostly
 * through CompareUtils.compareValues. A case that passes obj2's key first gives descending order.
 * Cases 5 and 6 also read static id lists held elsewhere, so their result depends on what those
 * lists hold when the sort runs. The only instance state is the final kind, so one instance can be
 * reused across sorts.
 */
package Y;

import X.ChatMessage3;
import X.CompareUtils;
import X.ConsumeData;
import X.ItemIdOrder;
import X.ListProvider2;
import X.PendingChunk;
import X.PendingChunk2;
import X.PhotoItemHolder;
import X.TabType12;
import X.TagBoundary;
import X.TagBoundaryAlt;
import X.VibeMessageItem;

import com.ss.android.ugc.aweme.commercialize.chatagent.startup.protocol.ICommerceAgentProcessorProtocol;
import com.ss.android.ugc.aweme.friendstab.model.ContentMetadata;
import com.ss.android.ugc.aweme.friendstab.model.FriendsRedDotUser;
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent;
import com.ss.android.ugc.aweme.repostfeed.model.RepostNewContentMeta;
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo;
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoProcessorProtocol;

import java.util.ArrayList;
import java.util.Comparator;

public class SortComparator19 implements Comparator {
    // Selects which ordering compare() applies.
    public final int kind;

    public SortComparator19(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be of the type the chosen case casts to, or the cast throws
        // ClassCastException before any comparison.
        switch (kind) {
            case 0:
                // Orders by the fully qualified name of each runtime class, so instances of the
                // same class end up next to each other.
                return CompareUtils.compareValues(obj.getClass().getName(), obj2.getClass().getName());
            case 1:
                return CompareUtils.compareValues(((PendingChunk2)(obj)).sortKey, ((PendingChunk2)(obj2)).sortKey);
            case 2:
                return CompareUtils.compareValues(((PendingChunk2)(obj)).sortKey, ((PendingChunk2)(obj2)).sortKey);
            case 3:
                // The arguments are swapped here, so conversations with a later latestMessageTime
                // come first.
                return CompareUtils.compareValues(((ConversationInfo)(obj2)).latestMessageTime, ((ConversationInfo)(obj)).latestMessageTime);
            case 4:
                return CompareUtils.compareValues(((VibeMessageItem)(obj2)).messageData.getCreatedAt(), ((VibeMessageItem)(obj)).messageData.getCreatedAt());
            case 5: {
                // Order by position of the item id in the shared id list.
                ArrayList<String> ids = ListProvider2.ids;
                // indexOf returns -1 for an id not in the list, so such items sort ahead of every
                // listed one: with ids ["a","b"], items "b", "x", "a" sort as "x", "a", "b".
                return CompareUtils.compareValues(ids.indexOf(((RepostNewContentMeta)(obj)).itemId), ids.indexOf(((RepostNewContentMeta)(obj2)).itemId));
            }
            case 6: {
                // Follows the same rule as case 5 against a different static list, so unlisted
                // item ids get -1 and sort first.
                ArrayList<String> ids = ItemIdOrder.ids;
                return CompareUtils.compareValues(ids.indexOf(((ContentMetadata)(obj)).getItemId()), ids.indexOf(((ContentMetadata)(obj2)).getItemId()));
            }
            case 7: {
                // Larger expiry sorts first.
                ChatMessage3 first = (ChatMessage3)(obj);
                ChatMessage3 second = (ChatMessage3)(obj2);
                if (first.getExpiry() == second.getExpiry()) {
                    return 0;
                }
                // With expiries 10 and 5 the difference is 5, so the first argument returns -1 and
                // sorts ahead; the equality check above has already returned 0 for ties.
                if (first.getExpiry() - second.getExpiry() > 0L) {
                    return -1;
                }
                return 1;
            }
            case 8:
                return CompareUtils.compareValues(((TagBoundary)(obj)).start, ((TagBoundary)(obj2)).start);
            case 9:
                return CompareUtils.compareValues(((PendingChunk)(obj)).sortKey, ((PendingChunk)(obj2)).sortKey);
            case 10:
                return CompareUtils.compareValues(((PendingChunk)(obj)).sortKey, ((PendingChunk)(obj2)).sortKey);
            case 11:
                return CompareUtils.compareValues(((ITakoProcessorProtocol)(obj)).getPriority(), ((ITakoProcessorProtocol)(obj2)).getPriority());
            case 12:
                return CompareUtils.compareValues(((TabType12)(obj)).getIndex(), ((TabType12)(obj2)).getIndex());
            case 13:
                // A missing user counts as a score of 0.0, and the second argument's score is
                // compared first, so higher affinity sorts first: a user scored 0.5 precedes an
                // entry with no user.
                FriendsRedDotUser user = ((UserNewContent)(obj2)).getUser();
                Float firstScore = null;
                Float secondScore = user != null ? Float.valueOf(user.getAffinityScore()) : null;
                if (secondScore == null) {
                    secondScore = Float.valueOf(0.0f);
                }
                FriendsRedDotUser user2 = ((UserNewContent)(obj)).getUser();
                if (user2 != null) {
                    firstScore = Float.valueOf(user2.getAffinityScore());
                }
                if (firstScore == null) {
                    firstScore = Float.valueOf(0.0f);
                }
                return CompareUtils.compareValues(secondScore, firstScore);
            case 14:
                return CompareUtils.compareValues(((ICommerceAgentProcessorProtocol)(obj)).getPriority(), ((ICommerceAgentProcessorProtocol)(obj2)).getPriority());
            case 15:
                return CompareUtils.compareValues(((TagBoundaryAlt)(obj)).start, ((TagBoundaryAlt)(obj2)).start);
            case 16:
                // Cases 16 to 18 each sort ConsumeData by mainScore from highest to lowest.
                return CompareUtils.compareValues(((ConsumeData)(obj2)).mainScore, ((ConsumeData)(obj)).mainScore);
            case 17:
                return CompareUtils.compareValues(((ConsumeData)(obj2)).mainScore, ((ConsumeData)(obj)).mainScore);
            case 18:
                return CompareUtils.compareValues(((ConsumeData)(obj2)).mainScore, ((ConsumeData)(obj)).mainScore);
            case 19:
                return CompareUtils.compareValues(((PhotoItemHolder)(obj)).getPosition(), ((PhotoItemHolder)(obj2)).getPosition());
            // An unmatched kind reports every pair as equal, so a stable sort such as List.sort
            // keeps the input order.
            default:
                return 0;
        }
    }
}
