/*
 * Lambda that restores the recorder's chainParams from a JSON string stored under key_btm_chain
 * and then clears that key. Each top-level key is copied with its optString value, so a nested
 * value arrives in its string form. If something was restored, the shared flag is set to false and
 * the call returns true. With no storage or an empty stored string, it returns false and leaves
 * the flag unchanged.
 */
package app.ui;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class BtmChainRestorer extends LambdaBase implements Function0 {
	public final ChainRecorder store;
	public final BooleanRef flagRef;

	@Override
	public final Object invoke() {
		try {
			String storedValue = "";
			SharedPrefsWrapper preferences = this.store.getStorage();
			if (preferences != null) {
				SharedPrefsWrapper prefs = preferences;
				String key = "key_btm_chain";
				String it = prefs.getString(key, storedValue);
				if (it != null) {
					storedValue = it;
				}
			}

			if (storedValue.length() > 0) {
				// A malformed stored string makes this constructor throw, which leaves the method
				// before the key is cleared.
				JSONObject jsonObj = new JSONObject(storedValue);
				Iterator<String> keysIterator = jsonObj.keys();
				ChainRecorder instance = this.store;
				while (keysIterator.hasNext()) {
					String keyName = keysIterator.next();
					String valueStr = jsonObj.optString(keyName);
					instance.chainParams.put(keyName, valueStr);
				}
				this.flagRef.element = false;
			}

			SharedPrefsWrapper nullablePrefs = this.store.getStorage();
			if (nullablePrefs != null) {
				// The key is cleared whether or not anything was restored, so a later call reads
				// an empty string and returns false.
				nullablePrefs.putString("key_btm_chain", "");
			}

			return storedValue.length() > 0;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public BtmChainRestorer(ChainRecorder recorder, BooleanRef flagRef) {
		super(0);
		this.store = recorder;
		this.flagRef = flagRef;
	}

	// Rethrows checked exceptions such as JSONException without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
