/*
 * Re-filters the activity's country list on each edit of the search text, matching the lowercased
 * query against each entry's name, its string resource and its country code. It also classifies
 * the query as a code or a name and logs a typing event once, guarded by the activity's
 * hasTrackedTyping flag. It then toggles the empty-query and no-results views and refreshes the
 * adapter.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ss.android.ugc.aweme.account.login.ui.MusCountryListActivity;

public final class CountrySearchWatcher implements TextWatcher {

    public final MusCountryListActivity activity;
    public final CountryListAdapter3 adapter;

    public CountrySearchWatcher(MusCountryListActivity activity, CountryListAdapter3 adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The filtered list is rebuilt from scratch on every change, so entries dropped by a
        // narrower query come back when the query is widened.
        activity.filteredCountries.clear();
        String query = s.toString().toLowerCase();

        // Determine input type
        String inputType = "country_name";
        // Any single digit marks the query as a code, e.g. "us1" gives "code", while an empty
        // query stays "country_name".
        for (char c : query.toCharArray()) {
            if (Character.isDigit(c)) {
                inputType = "code";
                break;
            }
        }
        activity.inputType = inputType;

        // Track the first typing in the search box
        if (!activity.hasTrackedTyping) {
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
            builder.appendParam("input_type", input);
            EventLogger.logEvent("start_region_code_typing", builder.params);
            activity.hasTrackedTyping = Boolean.TRUE;
        }

        // Filter countries
        for (CountryEntry entry : activity.allCountries) {
            // The country code is compared without lowercasing, and an empty query matches every
            // entry because contains("") is always true.
            boolean matches = entry.name.toLowerCase().contains(query)
                    || activity.getString(entry.nameResId).toLowerCase().contains(query)
                    || entry.countryCode.contains(query);

            if (matches) {
                activity.filteredCountries.add(entry);
            }
        }

        // Show this view only while the query is empty
        View clearButton = activity.emptyQueryView;
        // 0 and 8 are View.VISIBLE and View.GONE.
        int newVisibility = s.length() == 0 ? 0 : 8;
        int oldVisibility = clearButton.getVisibility();
        clearButton.setVisibility(newVisibility);
        AttachInfoRecomputeHelper.afterVisibilityChanged(oldVisibility, newVisibility, clearButton);

        // Show/hide empty view
        ViewUtils5.setVisibility(activity.emptyView, activity.filteredCountries.isEmpty() ? 0 : 8);

        // A full refresh is used because filtering can change any position in the list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
