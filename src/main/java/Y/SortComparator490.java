/*
 * Offers three orderings that depend on an object captured at construction. The captured object's
 * type must match the chosen case: a Set for 0, a Function1 for 1 and a MentionPanelViewModel for
 * 2. compare casts the field on each call, so a mismatched capture fails at the first compare call
 * rather than at construction.
 */
package Y;

import X.CompareUtils;
import X.ListUtils17;

import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel;

import java.util.Comparator;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public class SortComparator490 implements Comparator {
    public final int type;
    /**
     * Shared context read by cases 0 to 2; the constructor stores the reference itself, so changes
     * to that object between calls change the ordering.
     */
    public Object captured;

    public SortComparator490(Object obj, int i) {
        this.type = i;
        this.captured = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                BaseContact baseContact = (BaseContact) obj;
                // Ranks each contact by ListUtils17.positionOf applied to the captured Set and the
                // contact's uid, and compares the two results.
                Integer position = ListUtils17.positionOf((Set) this.captured, baseContact.getUid());
                BaseContact baseContact2 = (BaseContact) obj2;
                return CompareUtils.compareValues(position, ListUtils17.positionOf((Set) this.captured, baseContact2.getUid()));
            }
            case 1:
                // The captured function maps each element to a String key and is invoked twice per
                // comparison, once for each element.
                return CompareUtils.compareValues((String) ((Function1) this.captured).invoke(obj), (String) ((Function1) this.captured).invoke(obj2));
            case 2: {
                // Contacts without a sort order count as 0.
                BaseContact baseContact3 = (BaseContact) obj;
                // Each uid is looked up in the view model's memberSortOrder map at comparison
                // time; a uid with order 3 against a missing one compares as (3, 0).
                Long l = ((MentionPanelViewModel) this.captured).memberSortOrder.get(baseContact3.getUid());
                Long order = l != null ? l.longValue() : 0L;
                BaseContact baseContact4 = (BaseContact) obj2;
                Long l2 = ((MentionPanelViewModel) this.captured).memberSortOrder.get(baseContact4.getUid());
                return CompareUtils.compareValues(order, l2 != null ? l2.longValue() : 0L);
            }
            default:
                return 0;
        }
    }
}
