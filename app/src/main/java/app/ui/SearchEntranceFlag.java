/*
 * Reads the search entrance boolean setting afresh on every call and returns false whenever the
 * provider throws or yields null.
 */
package app.ui;

import kotlin.Result;

public final class SearchEntranceFlag {

	public static boolean isSearchEntranceEnabled() {
		Object result;
		try {
			SettingsManager2 provider = SettingsManager2.getPrimaryProvider();
			result = provider.getBoolean(31744, "ttf_pdp_add_search_entrance", true, false);
			Result2.constructor_impl(result);
		} catch (Throwable t) {
			result = new Result.Failure(t);
			Result2.constructor_impl(result);
		}
		// A failed read becomes null, so the fallback below handles both the thrown case and the
		// null case.
		if (Result2.isFailure_impl(result)) {
			result = null;
		}
		Boolean asBoolean = (Boolean) result;
		Boolean defaultVal = Boolean.valueOf(false);
		return asBoolean != null ? asBoolean.booleanValue() : defaultVal.booleanValue();
	}
}
