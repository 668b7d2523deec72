/*
 * Holds one shared default search bar config, built with false and "0" as its two constructor
 * arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressDistrictPageSearchBarConfig;

public final class AddressDistrictSearchBarHolder {
    public static final AddressDistrictPageSearchBarConfig DEFAULT_CONFIG =
        new AddressDistrictPageSearchBarConfig(false, "0");
}
