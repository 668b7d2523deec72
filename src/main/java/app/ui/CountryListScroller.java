/*
 * Scrolls the country list so the first entry whose name starts with a given prefix sits at the
 * top.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.changeregion.ui.MusCountryListActivity;

public final class CountryListScroller implements CountryScroller {
    public final MusCountryListActivity activity;

    public final void scrollToCountry(String charString) {
        // Linear scan by index with case-sensitive matching, e.g. prefix "Al" over [Albania,
        // Algeria] stops at 0; no match means no scroll, and a non-linear layout manager makes the
        // cast throw.
        for (int c = 0; c < activity.countryList.size(); c++) {
            if (ListProtector.get(activity.countryList, c).name.startsWith(charString)) {
                ((LinearLayoutManager) activity.recyclerView.getLayoutManager()).scrollToPositionWithOffset(c, 0);
                break;
            }
        }
    }

    public CountryListScroller(MusCountryListActivity musCountryListActivity) {
        activity = musCountryListActivity;
    }
}
