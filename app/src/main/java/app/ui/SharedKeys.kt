/*
 * Holds two byte-array keys; each is built by its factory the first time its Lazy value is read
 * and reused after that.
 */
package app.ui

object SharedKeys {
    val primaryKey: Lazy<ByteArray> = lazy { createPrimaryKey() }
    val secondaryKey: Lazy<ByteArray> = lazy { createSecondaryKey() }

    private fun createSecondaryKey(): ByteArray {
        return ByteArray(0)
    }

    private fun createPrimaryKey(): ByteArray {
        return ByteArray(0)
    }
}
