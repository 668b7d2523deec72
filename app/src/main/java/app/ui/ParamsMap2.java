package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ParamsMap2 {

	public final Map<String, Object> params;

	// Always fails; instances are created through ParamsMap2(int).
	public ParamsMap2() {
		throw null;
	}

	/**
	 * initialCapacity is not used; params keeps keys in insertion order.
	 */
	public ParamsMap2(int initialCapacity) {
		params = new LinkedHashMap<>();
	}
}
