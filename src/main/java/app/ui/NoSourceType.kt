/*
 * A ModelStore whose source type is always null; since generics are erased, instances with any
 * type argument compare equal.
 */
package app.ui

class NoSourceType<CURRENT_TYPE> : ModelStore<CURRENT_TYPE> {

    override val sourceType: Class<*>?
        get() = null

    /**
     * Every instance shares one hash, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        if (sourceType != null) return false
        if (sourceType != null) return false

        return true
    }


}
