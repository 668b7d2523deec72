package app.ui

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class NonStringFieldExclusion : ExclusionStrategy {

    /**
     * Skips a field unless the field's declared type is exactly String.
     */
    override fun shouldSkipField(f: FieldAttributes): Boolean =
        (String::class.java != f.declaredClass)

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
