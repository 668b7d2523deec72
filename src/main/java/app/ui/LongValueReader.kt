/*
 * Long variant used by SharedPreferencesDelegate.getLong. The flags passed to invoke select a
 * direct store read, a wrapped-store read, or migration of the value stored under the mapped key.
 */
package app.ui

class LongValueReader(
    val defaultValue: Long,
    val delegate: SharedPreferencesDelegate
) : LambdaBase(3), ReadFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val key = p1 as String
        val delegated = p2 as Boolean
        val fromOverride = p3 as Boolean
        var defVal: Long = defaultValue
        if (delegated) {
            defVal = delegate.store.getLong(key, defVal)
        } else {
            if (!fromOverride) {
                defVal = delegate.superGetLong(key, defVal)
            } else {
                // resolveKey falls back to the key itself when keyMapping has no entry for it.
                val newKey = delegate.resolveKey(key)
                if (delegate.store.contains(newKey)) {
                    defVal = delegate.store.getLong(newKey, defaultValue)
                    // A value equal to the default is returned without being written back, so the
                    // wrapped store still lacks the key afterwards.
                    if (defVal != defaultValue) {
                        delegate.notifyChanged(key, { changedKey, value -> delegate.superPutLong(changedKey, value as Long) }, defVal)
                    }
                }
            }
        }
        return defVal
    }
}
