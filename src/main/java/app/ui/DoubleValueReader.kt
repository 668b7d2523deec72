/*
 * Reads a Double for SharedPreferencesDelegate.readValue, choosing by its two Boolean arguments
 * between a store read, a wrapped-store read, and migration from the mapped key. It follows the
 * same pattern as the other typed readers.
 */
package app.ui

class DoubleValueReader(
    val defaultValue: Double,
    val delegate: SharedPreferencesDelegate
) : LambdaBase(3), ReadFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val key = p1 as String
        val delegated = p2 as Boolean
        val fromOverride = p3 as Boolean
        var defVal: Double = defaultValue
        if (delegated) {
            defVal = delegate.store.getDouble(key, defVal)
        } else {
            if (!fromOverride) {
                defVal = delegate.superGetDouble(key, defVal)
            } else {
                val resolved: String = delegate.resolveKey(key)
                // Without an old entry under the mapped key, the default passed to the constructor
                // is returned.
                if (delegate.store.contains(resolved)) {
                    defVal = delegate.store.getDouble(resolved, defaultValue)
                    // The comparison is numeric, so an old -0.0 equals a 0.0 default and is
                    // returned without being copied into the wrapped store.
                    if (defVal != defaultValue) {
                        delegate.notifyChanged(key, { changedKey, value -> delegate.superPutDouble(changedKey, value as Double) }, defVal)
                    }
                }
            }
        }
        return defVal
    }
}
