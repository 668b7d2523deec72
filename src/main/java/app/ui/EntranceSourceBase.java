/*
 * Entrance source that exposes its live data state as a copied RegionEntranceInfo snapshot and
 * opens the URL stored in that state.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.changeregion.sdk.model.Country;

public abstract class EntranceSourceBase extends RegionEntranceSourceBase<RegionEntranceInfo> {
    @Override
    public final RegionEntranceInfo getEntranceInfo() {
        RegionEntranceInfo value = this.infoLiveData.getValue();
        Country country2 = null;
        // When no value has been posted yet, callers get a disabled entry with an empty country
        // rather than null.
        if (value == null) {
            return new RegionEntranceInfo(false, new Country("", ""), null, null);
        }
        boolean enabled = value.enabled;
        Country country = value.country;
        String code = country.code;
        String name = country.name;
        Country country3 = new Country(code, name);
        Country otherCountry = value.otherCountry;
        // The other country stays null when absent, while the main country is always copied.
        if (otherCountry != null) {
            country2 = new Country(otherCountry.code, otherCountry.name);
        }
        return new RegionEntranceInfo(enabled, country3, country2, value.url);
    }

    @Override
    public void openEntrance(Context context) {
        RegionEntranceInfo value = this.infoLiveData.getValue();
        String openUrl = value != null ? value.url : null;
        // With no state or no URL, nothing is opened.
        if (openUrl != null) {
            AppServices2.getUrlOpener().open(context, openUrl, null, null);
        }
    }
}
