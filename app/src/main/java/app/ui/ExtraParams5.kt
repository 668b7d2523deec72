package app.ui

class ExtraParams5(@JvmField val params: MutableMap<String, Any>) {
    // Puts non-null values into the map, skipping the "ad_extra_data" key.
    fun putParam(key: String, value: Any?) {
        // Null values are dropped. A value already stored under a skipped key is left in place.
        if (value == null) return
        when (key) {
            "ad_extra_data" -> return
        }
        params[key] = value
    }
}
