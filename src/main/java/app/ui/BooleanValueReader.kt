/*
 * Performs the Boolean read for SharedPreferencesDelegate.readValue, which calls invoke with the
 * key and two flags. With the first flag set, it reads store directly. Otherwise it reads the
 * wrapped store. When the second flag is also set, it reads the old entry under the mapped key
 * instead, and copies a non-default value into the wrapped store under the original key.
 */
package app.ui

class BooleanValueReader(
    val delegate: SharedPreferencesDelegate,
    val defaultValue: Boolean
) : LambdaBase(3), ReadFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val key = p1 as String
        val delegated = p2 as Boolean
        val fromOverride = p3 as Boolean
        var defVal: Boolean = defaultValue
        if (delegated) {
            defVal = delegate.store.getBoolean(key, defVal)
        } else {
            if (!fromOverride) {
                defVal = delegate.superGetBoolean(key, defVal)
            } else {
                val newKey = delegate.resolveKey(key)
                // If the old store has no entry under the mapped key, the constructor's default is
                // returned unchanged.
                if (delegate.store.contains(newKey)) {
                    defVal = delegate.store.getBoolean(newKey, defaultValue)
                    // Example: with a default of false and an old value of true, true is returned
                    // and written through superPutBoolean, but only if the wrapped store still
                    // lacks the key. An old false is returned without being copied.
                    if (defVal != defaultValue) {
                        delegate.notifyChanged(key, { changedKey, value -> delegate.superPutBoolean(changedKey, value as Boolean) }, defVal)
                    }
                }
            }
        }
        return defVal
    }
}
