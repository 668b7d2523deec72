/*
 * Keys identity on a namespace and key pair; equality needs both to match, while the hash uses key
 * alone, which stays consistent because equal keys share a key.
 */
package app.ui

open class IdentityKey(private val namespace: String, private val key: String) :
    Any() {
    /**
     * Does nothing here; subclasses may override it.
     */
    open fun observe(obs: Observer4<Any>) {

    }

    final override fun hashCode(): Int = key.hashCode()

    final override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (this === other) {
            return true
        }

        return other is IdentityKey && other.namespace == namespace && other.key == key
    }
}
