/*
 * Offers seven orderings in one Comparator, picked by kind: ascending by a Pair's Integer first
 * value, an enum ordinal or an index, and descending by score, sortKey, lowestRank or threshold,
 * where obj2's key is passed first.
 */
package Y;

import X.PriorityItem2;
import X.BulletinStoreItem;
import X.CompareUtils;
import X.EntranceData;

import com.ss.android.ugc.aweme.follow.presenter.FollowFeed;
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateTabCacheAsset;

import java.util.Comparator;

import kotlin.Pair;

public class SortComparator21 implements Comparator {
    // Selects which ordering compare() applies.
    public final int kind;

    public SortComparator21(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // Each Pair's first component must be an Integer, or the cast throws
                // ClassCastException.
                return CompareUtils.compareValues((Integer) ((Pair)(obj)).getFirst(), (Integer) ((Pair)(obj2)).getFirst());
            case 1:
                return CompareUtils.compareValues(((FollowFeed)(obj2)).getScore(), ((FollowFeed)(obj)).getScore());
            case 2:
                // ordinal() follows the enum's declaration order, so priorities declared earlier
                // sort first.
                return CompareUtils.compareValues(((PriorityItem2)(obj)).priority().ordinal(), ((PriorityItem2)(obj2)).priority().ordinal());
            case 3:
                return CompareUtils.compareValues(((BulletinStoreItem)(obj2)).sortKey, ((BulletinStoreItem)(obj)).sortKey);
            case 4:
                return CompareUtils.compareValues(((EntranceData)(obj2)).lowestRank, ((EntranceData)(obj)).lowestRank);
            case 5:
                return CompareUtils.compareValues(((TemplateTabCacheAsset)(obj)).index, ((TemplateTabCacheAsset)(obj2)).index);
            case 6:
                // The arguments are swapped, so ranges with the higher threshold come first.
                return CompareUtils.compareValues(((com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.SocialAlbumColorExtractionConfig.Range)(obj2)).getThreshold(), ((com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.SocialAlbumColorExtractionConfig.Range)(obj)).getThreshold());
            default:
                return 0;
        }
    }
}
