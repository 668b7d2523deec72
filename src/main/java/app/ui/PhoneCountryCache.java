/*
 * Process-wide static holders: a HashMap of PhoneCountryData lists keyed by string, and a shared
 * Gson instance.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.account.login.model.PhoneCountryData;

import java.util.HashMap;
import java.util.List;

public final class PhoneCountryCache {
   public static final HashMap<String, List<PhoneCountryData>> countryListCache = new HashMap();
   public static final Gson gson = new Gson();
}
