/*
 * Predicate that matches filters by key, where a null filter always yields false.
 */
package app.ui

class PipAwemeKeyMatcher(val key: String) : (PipAwemeFilter?) -> Boolean {
    override fun invoke(filter: PipAwemeFilter?): Boolean {
        return filter?.key == key
    }

}
