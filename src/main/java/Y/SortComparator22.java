/*
 * Gathers eleven orderings behind one Comparator, chosen by the kind given at construction. Each
 * case casts both arguments and compares one key, passing obj2 first where the larger value should
 * lead.
 */
package Y;

import X.ErrorCodeLookup;
import X.FavoriteTabBase;
import X.FlagHolder96;
import X.ClusterItem;
import X.ClusterItem2;
import X.PoiCampaignMarkerModel;
import X.BulletinEmojiDetailItem;
import X.CompareUtils;

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard;

import java.util.Comparator;

public class SortComparator22 implements Comparator {
    // Selects which ordering compare() applies.
    public final int kind;

    public SortComparator22(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return CompareUtils.compareValues(((PoiCampaignMarkerModel)(obj2)).sortOrder, ((PoiCampaignMarkerModel)(obj)).sortOrder);
            case 1:
                return CompareUtils.compareValues(((ClusterItem)(obj2)).priority, ((ClusterItem)(obj)).priority);
            case 2:
                // Compares only element 0 of each int array by subtraction: [3, …] against [5, …]
                // gives -2, so the first array sorts first; each array needs at least one element.
                return ((int[])(obj))[0] - ((int[])(obj2))[0];
            case 3:
                return CompareUtils.compareValues(((BulletinEmojiDetailItem)(obj)).sortKey, ((BulletinEmojiDetailItem)(obj2)).sortKey);
            case 4:
                // The newest creator time comes first, since obj2's value is passed first.
                return CompareUtils.compareValues(((BulletinBaseItem)(obj2)).getCreatorTime(), ((BulletinBaseItem)(obj)).getCreatorTime());
            case 5:
                return CompareUtils.compareValues(((PoiGeneralCard)(obj)).getSortPoiRating(), ((PoiGeneralCard)(obj2)).getSortPoiRating());
            case 6:
                return CompareUtils.compareValues(((PoiGeneralCard)(obj)).getSortDistanceMeter(), ((PoiGeneralCard)(obj2)).getSortDistanceMeter());
            case 7:
                return CompareUtils.compareValues(((PoiGeneralCard)(obj)).getOriginalIndex(), ((PoiGeneralCard)(obj2)).getOriginalIndex());
            case 8:
                return CompareUtils.compareValues(((ClusterItem2)(obj2)).position, ((ClusterItem2)(obj)).position);
            case 9:
                // Orders tabs by the value ErrorCodeLookup.codeOf returns for each tab's mobKey,
                // lowest first.
                return CompareUtils.compareValues(ErrorCodeLookup.codeOf(((FavoriteTabBase)(obj)).getTab().mobKey), ErrorCodeLookup.codeOf(((FavoriteTabBase)(obj2)).getTab().mobKey));
            case 10:
                // Negating the flag makes flagged entries compare as false, which orders before
                // true, so flagged entries lead.
                return CompareUtils.compareValues(!((FlagHolder96)(obj)).flagged, !((FlagHolder96)(obj2)).flagged);
            default:
                return 0;
        }
    }
}
