/*
 * Callback interface that receives a Country through onCountryChanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.changeregion.sdk.model.Country;

public interface RegionChangeListener {
    void onCountryChanged(Country country);
}
