/*
 * Sorts country list items alphabetically by the display string behind each item's nameRes
 * resource id. That id is resolved through the sheet fragment (kind 0) or the list activity (kind
 * 1) held in target. Strings are looked up again on every comparison.
 */
package Y;

import app.ActivityHost2;
import app.SortableItem;

import com.ss.android.ugc.aweme.account.login.ui.CountryListSheetFragment;
import com.ss.android.ugc.aweme.account.login.ui.MusCountryListActivity;

import java.util.Comparator;

public class AComparatorS508S0100000_22 implements Comparator {
    // Selects which comparison compare() performs.
    public final int kind;
    public Object target;

    public AComparatorS508S0100000_22(Object o, int i) {
        kind = i;
        target = o;
    }

    public static final int compareByCountryName(AComparatorS508S0100000_22 self, Object o, Object o1) {
        SortableItem a = (SortableItem) o;
        SortableItem b = (SortableItem) o1;
        int resA = a.nameRes;
        int resB = b.nameRes;
        // String.compareTo compares UTF-16 code units, so uppercase sorts before lowercase and the
        // order is not locale-aware.
        return ((CountryListSheetFragment) self.target).getString(resA).compareTo(((CountryListSheetFragment) self.target).getString(resB));
    }

    public static final int compareByActivityCountryName(AComparatorS508S0100000_22 self, Object o, Object o1) {
        ActivityHost2 act = (MusCountryListActivity) self.target;
        SortableItem a = (SortableItem) o;
        SortableItem b = (SortableItem) o1;
        String pageId = MusCountryListActivity._pnsPageId;
        // Resolves through the activity's Resources, with the same code-unit ordering as kind 0.
        return act.getResources().getString(a.nameRes).compareTo(act.getResources().getString(b.nameRes));
    }

    @Override
    public final int compare(Object o, Object o1) {
        switch (kind) {
            case 0: return compareByCountryName(this, o, o1);
            case 1: return compareByActivityCountryName(this, o, o1);
            // Unknown kinds treat every pair as equal.
            default: return 0;
        }
    }
}
