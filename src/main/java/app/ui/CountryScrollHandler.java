/*
 * Scrolls the country list activity's recycler view to the first filtered entry whose index key
 * equals the given name, so that row sits at the top of the list.
 */
package app.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.account.login.ui.MusCountryListActivity;

public final class CountryScrollHandler implements CountryScrollCallback {

    public final MusCountryListActivity activity;

    public CountryScrollHandler(MusCountryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void scrollToCountry(String countryName) {
        MusCountryListActivity activity = this.activity;
        // Entries are scanned in filtered order and the first match wins; if nothing matches, the
        // scroll position is left as it is.
        for (int i = 0; i < activity.filteredCountries.size(); i++) {
            // An offset of 0 aligns the row with the list's top edge, and the cast requires the
            // recycler view to use a LinearLayoutManager.
            if (TextUtils.equals(
                    ListProtector.get(activity.filteredCountries, i).indexKey, countryName)) {
                ((LinearLayoutManager) activity.recyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
