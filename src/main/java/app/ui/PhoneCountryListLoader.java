/*
 * Builds the sorted country entry list stored in CountryEntry.entries from the
 * choose_phone_country_list setting. First, only while the shared
 * PhoneCountryCache.phoneCountryMap is empty, it fills that map by converting each setting value
 * to a country list through the cache's Gson and PhoneCountryListToken. It then flattens every
 * group into CountryEntry objects, keeping only countries whose key appears in
 * CountryIndexMap.indexMap. Finally it sorts them with SortComparator(43) and publishes a copy.
 * Once the map holds entries, later calls reuse it instead of rereading the setting.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.account.login.model.PhoneCountryCodeResponse;
import com.ss.android.ugc.aweme.account.login.model.PhoneCountryData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PhoneCountryListLoader {
    public static void loadPhoneCountries() {
        // Nothing to load when the setting is missing or cannot be read.
        try {
            // Returning here leaves CountryEntry.entries unchanged from any earlier call.
            if ((HashMap) SettingsManager.getInstance().getValue("choose_phone_country_list", HashMap.class) == null) {
                return;
            }
        } catch (Throwable ex) {
            return;
        }

        PhoneCountryCodeResponse result;
        try {
            // If a conversion throws partway, the entries already added stay, and because the map
            // is then non-empty, later calls do not refill it.
            if (PhoneCountryCache.phoneCountryMap.isEmpty()) {
                HashMap countryMap = (HashMap) SettingsManager.getInstance().getValue(("choose_phone_country_list"), HashMap.class);
                if (countryMap != null) {
                    for (String key : ((Map<String, Object>) countryMap).keySet()) {
                        Object val = ((Map<String, Object>) countryMap).get(key);
                        if (val != null) {
                            Gson gson = PhoneCountryCache.gson;
                            // Each value goes through gson.LJIILL, then gson.LJII with
                            // PhoneCountryListToken's type, and the resulting list is stored under
                            // the same key.
                            List listResult = (List) gson.LJII(gson.LJIILL(val), new PhoneCountryListToken().getType());
                            PhoneCountryCache.phoneCountryMap.put(key, listResult);
                        }
                    }
                }
            }
            result = new PhoneCountryCodeResponse(PhoneCountryCache.phoneCountryMap);
        } catch (Throwable ex) {
            // A failure still wraps whatever the cache holds, so the entry building below still
            // runs.
            result = new PhoneCountryCodeResponse(PhoneCountryCache.phoneCountryMap);
        }

        HashMap<String, List<PhoneCountryData>> _countryMap = result.getMap();

        List<CountryEntry> _entries = new ArrayList<>();
        if (_countryMap != null && !_countryMap.isEmpty()) {
            for (String _key : _countryMap.keySet()) {
                List<PhoneCountryData> countryList = _countryMap.get(_key);
                if (countryList != null && !countryList.isEmpty()) {
                    for (PhoneCountryData data : countryList) {
                        // An entry needs a non-null display name and key, and at least one of the
                        // two must be non-empty.
                        if (data.getDisplayname() != null
                                && data.getKey() != null
                                && (!TextUtils.isEmpty(data.getDisplayname()) || !TextUtils.isEmpty((CharSequence) data.getKey()))) {
                            LinkedHashMap<String, Integer> _indexMap = (LinkedHashMap<String, Integer>) CountryIndexMap.indexMap;
                            // Countries missing from CountryIndexMap are dropped, and the mapped
                            // integer becomes the entry's index.
                            if (_indexMap.get(data.getKey()) != null) {
                                Integer index = _indexMap.get(data.getKey());
                                // The code is '+' followed by data.getCode(); a code of 44 gives
                                // "+44".
                                String code = StringBuilderPool.release(StringBuilderPool.acquire().append('+').append(data.getCode()));
                                String label = data.getDisplayname();
                                if (label == null) {
                                    label = "";
                                }

                                if (index != null) {
                                    // Arguments are the index, StringUtils2.firstChar of the
                                    // English name upper-cased with Locale.ROOT, the group key,
                                    // the prefixed code and the label.
                                    CountryEntry entry = new CountryEntry(
                                            index,
                                            String.valueOf(StringUtils2.firstChar(data.getEn())).toUpperCase(Locale.ROOT),
                                            _key,
                                            code,
                                            label
                                    );
                                    _entries.add(entry);
                                }
                            }
                        }
                    }
                }
            }

            // With zero or one entry the order is already fixed, so sorting is skipped.
            if (_entries.size() > 1) {
                ListSorter.sortWith(_entries, new SortComparator(43));
            }
        }

        // Every path past the early returns reaches this line, so a null or empty map publishes an
        // empty copy.
        CountryEntry.entries = ArrayCopier.copyOf(_entries);
    }
}
