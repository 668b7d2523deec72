package app.ui

/**
 * Both keys are held as deferred values built by the private functions below.
 */
object SharedKeys {
    val primaryKey: Lazy<ByteArray> = LazyFactory2.createSingle { createPrimaryKey() }
    val secondaryKey: Lazy<ByteArray> = LazyFactory2.createSingle { createSecondaryKey() }

    private fun createSecondaryKey(): ByteArray {
        return ByteArray(0)
    }

    private fun createPrimaryKey(): ByteArray {
        return ByteArray(0)
    }
}
