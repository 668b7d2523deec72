/*
 * Handles a picked country by sending it to Pair3 and to the activity's static region listener,
 * then logging a selection event and closing the activity through onBackPressed. A null entry is
 * ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.ui.MusCountryListActivity;

public final class CountrySelectHandler implements CountrySelectListener {

    public final MusCountryListActivity activity;

    public CountrySelectHandler(MusCountryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountrySelected(CountryEntry entry) {
        if (entry != null) {
            // Notify listeners
            Pair3.notifyCountryChanged(entry);
            // The listener is a static field on the activity and may be unset, so it is
            // null-checked before it gets the country and phone codes.
            RegionChangeListener3 playerListener = MusCountryListActivity.regionChangeListener;
            if (playerListener != null) {
                playerListener.onChanged(entry.countryCode, entry.phoneCode);
            }

            // Track region code selected
            String loginPanelType = activity.loginPanelType;
            String page = activity.page;
            String input = activity.inputType;
            EventParamsBuilder builder = new EventParamsBuilder();
            if (loginPanelType != null) {
                builder.appendParam("login_panel_type", loginPanelType);
            }
            if (page != null) {
                builder.appendParam("page", page);
            }
            // input_type carries the last classification written to the activity by the search
            // watcher, so it describes the most recent query.
            builder.appendParam("input_type", input);
            EventLogger.logEvent("select_region_code_result", builder.params);

            // Close activity
            activity.onBackPressed();
        }
    }
}
