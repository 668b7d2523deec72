/*
 * Entrance state that adds a nullable URL to the enabled flag, the main country and the other
 * country.
 */
package app.ui;

import com.ss.android.ugc.aweme.changeregion.sdk.model.Country;

public final class RegionEntranceInfo extends EntranceState2 {
    public final String url;

    public RegionEntranceInfo(boolean z, Country country, Country country2, String str) {
        super(z, country, country2);
        this.url = str;
    }
}
